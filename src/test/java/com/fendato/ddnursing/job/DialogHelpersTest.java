/*
 * Exercises the app's dialog helpers from the main screen. The first test dismisses the update
 * dialog shown on start. It then checks that the loading dialog shows during the mine tab's update
 * check and is gone once the update dialog arrives. It also checks that the customer-service tip's
 * cancel closes without dialing while its confirm dials. Last, Dialogutil's notice and
 * DialogUtils' two-button dialog must close, and call back only on confirm. The second test checks
 * that two open tips keep their own listeners, the out-of-range and custom dialogs' buttons, and
 * that a loading dialog left by a destroyed activity is replaced.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.util.DialogManager;
import com.fendato.ddnursing.util.Dialogutil;
import com.fendato.ddnursing.util.LoadDialog;
import com.fendato.ddnursing.util.TipDialogUtil;
import com.fendato.ddnursing.view.TipsTextDialog;
import com.fendato.ddnursing.view.UpdateDialog;
import com.jaydenxiao.common.commonutils.DialogUtils;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: the loading dialog around a request, the confirm dialogs of TipDialogUtil, Dialogutil and DialogUtils. */
public class DialogHelpersTest extends AppTestBase {

    @Test
    public void loadingAndConfirmDialogs() {
        // Stored before the main screen starts, so the value is already in place when it is
        // created.
        RxSPTool.putBoolean(app, "is_agree", true);
        MainActivity main = start(MainActivity.class);
        // The update dialog comes from a request after start; waiting for it and dismissing it
        // keeps it from standing in for later dialogs.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().dismiss();
        main.findViewById(R.id.navigation_mine).performClick();
        settle();

        // Mine → check update: the loading dialog shows while the request runs and goes with its answer.
        DialogManager.newInstance().dismissLoading(); // its one slot lives as long as the JVM
        main.findViewById(R.id.stv_update).performClick();
        // Read straight after the click, before any idling, so the latest dialog is the loading
        // one and not the answer.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadDialog && loading.isShowing());
        assertEquals("加载中…", ((TextView) loading.findViewById(R.id.tv_msg_load)).getText().toString());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // The same loading dialog is closed once the update answer has produced its dialog.
        assertFalse(loading.isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Mine → customer service: TipDialogUtil's confirm dialog; cancel only closes, confirm dials.
        main.findViewById(R.id.stv_kf).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipsTextDialog);
        assertEquals("确认拨打4005550100", ((TextView) tip.findViewById(R.id.tv)).getText().toString());
        tip.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertFalse(tip.isShowing());
        // Null proves cancel started nothing.
        assertNull(nextStarted());
        // The idle after cancel is what lets this second click through the debouncing.
        main.findViewById(R.id.stv_kf).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550100", dial.getDataString());

        // Dialogutil (the assessment's "incomplete" notice) and DialogUtils' two-button dialog.
        AtomicInteger confirmed = new AtomicInteger();
        Dialogutil.getInstance().initDialog(main, "请完成意识状态的评估内容", confirmed::incrementAndGet);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("请完成意识状态的评估内容", ((TextView) notice.findViewById(R.id.tv)).getText().toString());
        notice.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertFalse(notice.isShowing());
        assertEquals(1, confirmed.get());

        Dialog twoButtons = DialogUtils.create2BtnDialogWithListener(main, "确定删除吗？", confirmed::incrementAndGet);
        assertEquals("确定删除吗？", ((TextView) twoButtons.findViewById(R.id.title_tv)).getText().toString());
        twoButtons.findViewById(R.id.cancel_bt).performClick();
        assertFalse(twoButtons.isShowing());
        assertEquals(1, confirmed.get());
        // A new dialog is created because cancel closed the previous one.
        twoButtons = DialogUtils.create2BtnDialogWithListener(main, "确定删除吗？", confirmed::incrementAndGet);
        twoButtons.findViewById(R.id.confirm_bt).performClick();
        assertFalse(twoButtons.isShowing());
        assertEquals(2, confirmed.get());
    }

    @Test
    public void eachDialogAnswersItsOwnButtons() {
        MainActivity main = start(MainActivity.class);
        // two tips open at once: the first one's confirm closes it and runs its own listener
        List<String> ran = new ArrayList<>();
        TipDialogUtil.getInstance().initDialog(main, "第一", () -> ran.add("第一"));
        Dialog first = ShadowDialog.getLatestDialog();
        TipDialogUtil.getInstance().initDialog(main, "第二", () -> ran.add("第二"));
        Dialog second = ShadowDialog.getLatestDialog();
        // The first dialog is confirmed while the second is the latest, so a listener shared
        // between tips would be caught here.
        first.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertEquals(Arrays.asList("第一"), ran);

        // DialogUtils: the out-of-range dialog's cancel only closes, its confirm calls back;
        // the custom dialog's cancel closes it and tells its cancel listener
        AtomicInteger confirmed = new AtomicInteger();
        Dialog outRange = DialogUtils.createOutRangeDialogWithListener(main, "超出服务范围", "距离过远", "", "", "取消", "继续", confirmed::incrementAndGet);
        outRange.findViewById(R.id.cancel_bt).performClick();
        assertFalse(outRange.isShowing());
        // Zero shows cancel closed the dialog without calling the confirm listener.
        assertEquals(0, confirmed.get());
        outRange = DialogUtils.createOutRangeDialogWithListener(main, "超出服务范围", "距离过远", "", "", "取消", "继续", confirmed::incrementAndGet);
        outRange.findViewById(R.id.confirm_bt).performClick();
        assertFalse(outRange.isShowing());
        assertEquals(1, confirmed.get());
        AtomicInteger cancelled = new AtomicInteger();
        Dialog custom = DialogUtils.createCustomDialoListener(main, "提示", "取消", "确定", confirmed::incrementAndGet, d -> cancelled.incrementAndGet());
        custom.findViewById(R.id.cancel_bt).performClick();
        assertFalse(custom.isShowing());
        // The cancel listener gets the dialog, and the counter shows it ran once.
        assertEquals(1, cancelled.get());

        // a loading dialog left by a destroyed screen gives way to the next screen's
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        DialogManager.newInstance().showLoading(gone.get(), "加载中…");
        Dialog left = ShadowDialog.getLatestDialog();
        // Destroyed while its loading dialog is still held by the shared slot.
        gone.destroy();
        DialogManager.newInstance().showLoading(main, "加载中…");
        // A new dialog shows for the live screen instead of the destroyed screen's one coming
        // back.
        assertNotSame(left, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lets ButterKnife's click debouncing re-enable clicks, as the next frame does on a device. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
