/*
 * Drives the two layers that turn a server reply into data or an error. converterCodes feeds raw
 * bodies through GsonResponseBodyConverter and expects code 0 to give the parsed envelope, 10000 a
 * TokenException, another code a ServerException, and a body that does not parse a
 * DataFormatException. handleResultUnwrapsDataOrFailsWithMsg parses envelopes itself and passes
 * them through RxSchedulers.handleResult, which emits the data or fails with the envelope's msg.
 * The run helper idles Robolectric's main looper until an event arrives, so a result posted there
 * is seen.
 */
package com.fendato.ddnursing.rules;

import com.fendato.ddnursing.bean.VersionBean;
import com.fendato.ddnursing.http.GsonResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.baserx.DataFormatException;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.ServerException;
import com.jaydenxiao.common.baserx.TokenException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The envelope rules: the converter's codes and RxSchedulers.handleResult. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {
    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson builds a VersionBean
     * for data rather than a generic map, which the casts and getters below depend on.
     */
    private static final Type TYPE = new TypeToken<BaseRespose<VersionBean>>() { }.getType();
    private final GsonResponseBodyConverter converter = new GsonResponseBodyConverter(new Gson(), TYPE);

    @Test
    public void converterCodes() throws Exception {
        BaseRespose ok = convert("{\"code\":0,\"msg\":\"成功\",\"data\":{\"android_version\":\"38\"}}");
        assertEquals("38", ((VersionBean) ok.getData()).getAndroidVersion());
        // Code 10000 gives TokenException rather than ServerException, and the server's msg
        // becomes the exception message.
        assertThrows(TokenException.class, "登录信息已失效", "{\"code\":10000,\"msg\":\"登录信息已失效\"}");
        assertThrows(ServerException.class, "手机号格式不正确", "{\"code\":40001,\"msg\":\"手机号格式不正确\"}");
        assertThrows(DataFormatException.class, "数据格式错误", "<html>502 Bad Gateway</html>");
        // Valid JSON whose data is an array where an object is expected also ends as a format
        // error, not only text that is not JSON.
        assertThrows(DataFormatException.class, "数据格式错误", "{\"code\":0,\"data\":[1,2]}");
    }

    @Test
    public void handleResultUnwrapsDataOrFailsWithMsg() {
        TestSubscriber<VersionBean> ok = run("{\"code\":0,\"msg\":\"成功\",\"data\":{\"android_url\":\"http://x/a.apk\"}}");
        ok.assertNoErrors();
        assertEquals("http://x/a.apk", ok.getOnNextEvents().get(0).getAndroidUrl());

        TestSubscriber<VersionBean> refused = run("{\"code\":40001,\"msg\":\"参数格式错误\"}");
        refused.assertNoValues();
        Throwable e = refused.getOnErrorEvents().get(0);
        assertTrue(e instanceof ServerException);
        assertEquals("参数格式错误", e.getMessage());
    }

    private TestSubscriber<VersionBean> run(String json) {
        BaseRespose<VersionBean> respose = new Gson().fromJson(json, TYPE);
        TestSubscriber<VersionBean> subscriber = new TestSubscriber<>();
        rx.Observable.just(respose).compose(RxSchedulers.<VersionBean>handleResult()).subscribe(subscriber);
        // Waits at most 5 seconds of wall time, idling the main looper each turn, then returns
        // whatever has arrived; on a timeout the callers fail when they look up the first event.
        long end = System.currentTimeMillis() + 5000;
        while (subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return subscriber;
    }

    private BaseRespose convert(String body) throws Exception {
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    /**
     * Compares exact classes rather than instanceof, so a subclass of the expected exception
     * fails. fail sits inside the try, but its AssertionError is an Error, not an Exception, so
     * the catch does not swallow it.
     */
    private void assertThrows(Class<? extends Exception> type, String msg, String body) throws Exception {
        try {
            convert(body);
            fail("no exception for " + body);
        } catch (Exception e) {
            assertEquals(type, e.getClass());
            assertEquals(msg, e.getMessage());
        }
    }
}
