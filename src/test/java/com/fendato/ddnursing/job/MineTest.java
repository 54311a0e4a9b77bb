/*
 * Tests the mine tab in three states against the test server. Logged out, the login and register
 * buttons start their screens. Logged in, the profile, star and commission values load; the QR
 * button opens a QrDialog; the service row asks for confirmation before an ACTION_DIAL; and
 * settings starts with the user info as an extra. The last test edits the nurse record on the
 * server and posts a sticky updateEvent to reload. A changed hospital id leaves no QR code, and
 * each status value shows its own status line, which opens certification, review or nothing.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.CertificationActivity;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.activity.RegisterActivity;
import com.fendato.ddnursing.activity.ReviewActivity;
import com.fendato.ddnursing.activity.UserSettingActivity;
import com.fendato.ddnursing.bean.UserInfoBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.fragment.MineFragment;
import com.fendato.ddnursing.http.Api;
import com.fendato.ddnursing.view.QrDialog;
import com.tamsiree.rxkit.RxSPTool;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: the mine tab of MainActivity, logged out and logged in. */
public class MineTest extends AppTestBase {

    @Test
    public void loggedOutOffersLoginAndRegister() {
        // No login happens here, so MainActivity starts without a token.
        View mine = openMine();
        assertTrue(mine.findViewById(R.id.login_btn).isShown());
        assertTrue(mine.findViewById(R.id.register_btn).isShown());
        assertFalse(mine.findViewById(R.id.ly_login).isShown());
        assertEquals(LoginActivity.class.getName(), clickStarts(mine, R.id.login_btn).getComponent().getClassName());
        assertEquals(RegisterActivity.class.getName(), clickStarts(mine, R.id.register_btn).getComponent().getClassName());
    }

    @Test
    public void loggedInShowsProfileQrCodeAndDialsAfterConfirm() {
        login();
        View mine = openMine();
        waitFor(() -> "王丽".equals(text(mine, R.id.tv_name)));
        assertEquals("10001", text(mine, R.id.tv_id));
        assertEquals("高级护理员", text(mine, R.id.user_identity));
        assertEquals("4", text(mine, R.id.user_star));
        // The expected commission is read from the bonus endpoint itself, so the test follows
        // whatever value the server computes.
        String total = Api.getDefault(1).getBonus().toBlocking().first().getData().getTotal();
        waitFor(() -> total.equals(text(mine, R.id.user_commission)));
        assertTrue(mine.findViewById(R.id.ly_user).isShown());
        // With an approved profile the status line is hidden and the user row is shown.
        assertFalse(mine.findViewById(R.id.tv_level).isShown());

        tap(mine.findViewById(R.id.iv_qrcode));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QrDialog && ShadowDialog.getLatestDialog().isShowing());

        // The service row starts nothing directly; it only opens a confirmation dialog, which is
        // then read as the latest dialog.
        assertNull(clickStarts(mine, R.id.stv_kf));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("确认拨打4005550100", ((TextView) tip.findViewById(R.id.tv)).getText().toString());
        tap(tip.findViewById(R.id.btn_confirm));
        Intent dial = nextStarted();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550100", dial.getDataString());

        Intent settings = clickStarts(mine, R.id.stv_setting);
        assertEquals(UserSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen receives the loaded UserInfoBean as a serializable extra under
        // "intents".
        assertEquals(MOBILE, ((UserInfoBean) settings.getSerializableExtra("intents")).getMobile());
    }

    @Test
    public void statusLineAndMissingQrCode() {
        login();
        View mine = openMine();
        waitFor(() -> "王丽".equals(text(mine, R.id.tv_name)));
        // After hospital_id changes to 2 and updateEvent is posted, the stored hospitalid reaching
        // 2 shows the tab has reloaded; after that, no QR code is found.
        setNurse("hospital_id", 2);
        EventBus.getDefault().postSticky(new MsgEvent.updateEvent());
        waitFor(() -> RxSPTool.getInt(app, "hospitalid") == 2);
        tap(mine.findViewById(R.id.iv_qrcode));
        waitFor(() -> ShadowToast.showedToast("未查询到收款码"));

        // Each case holds a status code, the expected status text and the screen a tap should
        // start, or null when nothing should start, as for status 10.
        Object[][] cases = {{1, "未认证，前往认证", CertificationActivity.class},
                {10, "正在审核", null}, {50, "审核未通过,前往查看详情", ReviewActivity.class}};
        for (Object[] c : cases) {
            setNurse("status", (Integer) c[0]);
            EventBus.getDefault().postSticky(new MsgEvent.updateEvent());
            waitFor(() -> c[1].equals(text(mine, R.id.tv_level)));
            assertTrue(mine.findViewById(R.id.tv_level).isShown());
            assertFalse(mine.findViewById(R.id.ly_user).isShown());
            Intent next = clickStarts(mine, R.id.tv_level);
            if (c[2] == null) {
                assertNull(next);
            } else {
                assertEquals(((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            }
            // Only the certification case passes 1 under "intents"; the default of 0 would show
            // that the extra was missing.
            if (c[2] == CertificationActivity.class) {
                assertEquals(1, next.getIntExtra("intents", 0));
            }
        }
    }

    private View openMine() {
        RxSPTool.putBoolean(app, "is_agree", true);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.navigation_mine));
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the mine tab did not open");
    }

    private void setNurse(String field, int value) {
        // The server object is locked while its user record changes, so code that holds the same
        // lock never sees a half-done edit.
        synchronized (server) {
            server.user(MOBILE).getAsJsonObject("nurse").addProperty(field, value);
        }
    }

    /** Clicks the view and answers the activity it started, or null. */
    private Intent clickStarts(View root, int id) {
        // Every intent already recorded is drained, so the value returned after the click belongs
        // to that click, or is null if it started nothing.
        while (nextStarted() != null) {
            continue;
        }
        tap(root.findViewById(id));
        return nextStarted();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks and idles the main looper, which also lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
