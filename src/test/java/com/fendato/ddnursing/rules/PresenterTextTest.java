/*
 * Checks text built by several presenters, each given a proxy view that records every callback as
 * its method name plus its first argument. getUserForm turns a saved JSON record into "key：value"
 * lines, or 暂无数据 when the record is empty. nurseAudit's error text for an unassessed task is
 * checked in the same way. Three upload methods are each run with one file and then with none, to
 * check how the URLs are joined.
 */
package com.fendato.ddnursing.rules;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.presenter.AssessPresenter;
import com.fendato.ddnursing.presenter.ExcetingRecordPresenter;
import com.fendato.ddnursing.presenter.ExcutingPresenter;
import com.fendato.ddnursing.presenter.WaitExcutePresenter;
import com.jaydenxiao.common.base.BasePresenter;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The presenters' "key：value" lines from a saved JSON record and their comma join of uploaded URLs. */
public class PresenterTextTest extends AppTestBase {
    /**
     * Each entry is a method name, a space, and the first argument, or nothing after the space
     * when there are no arguments.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void savedRecordsBecomeKeyValueLines() {
        login();
        AssessPresenter assess = presenter(new AssessPresenter(), AssessPresenter.View.class);
        // The record mixes numbers and text. The expected lines show 2 coming back as "2.0", so
        // whole numbers are printed as decimals.
        server.task(1001).addProperty("self_audit", "{\"体温\":36.5,\"意识\":\"清楚\",\"次数\":2}");
        answer(() -> assess.getUserForm(server.task(1001).get("order_id").getAsInt()));
        server.task(1002).addProperty("self_audit", "");
        answer(() -> assess.getUserForm(server.task(1002).get("order_id").getAsInt()));
        WaitExcutePresenter wait = presenter(new WaitExcutePresenter(), WaitExcutePresenter.View.class);
        answer(() -> wait.nurseAudit(server.task(1001).get("order_id").getAsInt()));   // not assessed yet
        // Each line ends with "\r\n", including the last, and uses a full-width colon between key
        // and value.
        assertEquals(Arrays.asList("responseUserForm 体温：36.5\r\n意识：清楚\r\n次数：2.0\r\n",
                "responseUserForm 暂无数据", "responseNurseAudit 未查询到对应自评信息"), calls);
    }

    @Test
    public void uploadedUrlsAreJoinedWithoutTrailingComma() {
        WaitExcutePresenter wait = presenter(new WaitExcutePresenter(), WaitExcutePresenter.View.class);
        ExcetingRecordPresenter record = presenter(new ExcetingRecordPresenter(), ExcetingRecordPresenter.View.class);
        ExcutingPresenter signOut = presenter(new ExcutingPresenter(), ExcutingPresenter.View.class);
        Map<String, String> cate = Collections.singletonMap("cate", "test");
        // The first round sends one part to each upload method, and the second round sends none,
        // giving six calls in that order.
        for (int n = 1; n >= 0; n--) {
            List<MultipartBody.Part> files = parts(n);
            answer(() -> wait.uploadMultiFile(cate, files));
            answer(() -> record.uploadOutImg(cate, files));
            answer(() -> signOut.uploadMedicalImg(cate, files));
        }
        String[] names = {"responseFile ", "responseOutImg ", "responseMedicalImg "};
        for (int i = 0; i < 3; i++) {
            // The first three calls come from the one-file round. Each must carry a single stored
            // URL with no comma.
            String url = calls.get(i).substring(names[i].length());
            assertFalse(url, url.contains(","));
            assertNotNull(url, server.file(url));
            // The matching call from the empty round must have nothing after the method name and
            // space.
            assertEquals(names[i], calls.get(i + 3));
        }
    }

    /** Runs the request and waits for the view's answer. */
    private void answer(Runnable request) {
        // Waits for at least one new call after the count taken before the request, so an earlier
        // call is not counted again.
        int before = calls.size();
        request.run();
        waitFor(() -> calls.size() > before);
    }

    private static List<MultipartBody.Part> parts(int n) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            parts.add(MultipartBody.Part.createFormData("file" + i, "p" + i + ".png",
                    RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) i})));
        }
        return parts;
    }

    /** The presenter with a view that notes each call as "method argument". */
    @SuppressWarnings("unchecked")
    private <P extends BasePresenter<V>, V> P presenter(P presenter, Class<V> view) {
        presenter.mContext = app;
        // The proxy answers every view method the same way. It records the call and returns null.
        presenter.setVM((V) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
            calls.add(method.getName() + " " + (args == null ? "" : args[0]));
            return null;
        }));
        return presenter;
    }
}
