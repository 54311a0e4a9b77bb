/*
 * Drives LoginActivity through both ways of logging in against the test server. Password login
 * first hits the empty-field checks, then a wrong password that leaves the screen open with no
 * token, then the right one. SMS login switches the form, requests a code, reads that code from
 * the server and submits it. Both paths end in assertLoggedIn, which checks the stored token and
 * name, the sticky login event, and that a user-info request accepts the token.
 */
package com.fendato.ddnursing.job;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.http.Api;
import com.tamsiree.rxkit.RxSPTool;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: LoginActivity logs in by password (a wrong one is refused) or by SMS code. */
public class LoginTest extends AppTestBase {

    @Test
    public void passwordLoginStoresTokenAndCloses() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());   // refused before any request
        type(login, R.id.et_phone, MOBILE);
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "wrong123");
        tap(login.findViewById(R.id.btn_login));
        waitFor(() -> ShadowToast.showedToast("密码错误"));
        // A refused password must neither close the screen nor store a token.
        assertFalse(login.isFinishing());
        assertEquals("", RxSPTool.getString(app, "token"));

        type(login, R.id.et_pwd, PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        // The screen finishing is the sign of success, so the test waits for that rather than for
        // a toast.
        waitFor(login::isFinishing);
        assertLoggedIn();
        // the five values reach the server's fields in order (device_platform is the last)
        assertEquals("android", server.user(MOBILE).get("device_platform").getAsString());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.tv_switch));
        // The switch shows the code row and hides the password row.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ly_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ly_pwd).getVisibility());
        type(login, R.id.et_phone, MOBILE);
        tap(login.findViewById(R.id.btn_get_code));
        waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        // The code comes from the server's record for this number and the login purpose, so no
        // real SMS is needed.
        type(login, R.id.et_code, server.smsCode(MOBILE, "login"));
        tap(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertLoggedIn();
        assertNull("the code was used up", server.smsCode(MOBILE, "login"));
    }

    private void assertLoggedIn() {
        assertFalse(RxSPTool.getString(app, "token").isEmpty());
        assertEquals("王丽", RxSPTool.getString(app, "realname"));
        // The LoginEvent is sticky, so it can still be read after the activity has finished.
        assertTrue(EventBus.getDefault().getStickyEvent(MsgEvent.LoginEvent.class).isBoolean());
        // the stored token is one the server knows
        assertEquals(MOBILE, Api.getDefault(1).getUserInfo().toBlocking().first().getData().getMobile());
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks and idles the main looper, which also lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
