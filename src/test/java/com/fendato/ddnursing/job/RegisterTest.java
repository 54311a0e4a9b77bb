/*
 * Registers a new mobile through the register screen, using the SMS code the fake server records
 * for it. A password that starts with a digit is refused, and no account is created. A valid
 * password finishes the screen and creates a nurse with status 1. A password login with it then
 * returns a non-empty token.
 */
package com.fendato.ddnursing.job;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.RegisterActivity;
import com.fendato.ddnursing.http.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: RegisterActivity creates an uncertified nurse whose password the server then accepts. */
public class RegisterTest extends AppTestBase {
    private static final String NEW_MOBILE = "13900000009";

    @Test
    public void registerWithSmsCodeThenLoginWorks() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_phone, NEW_MOBILE);
        tap(reg.findViewById(R.id.btn_get_code));
        // The code is sent asynchronously; wait until the server holds one for this mobile under
        // the "register" purpose.
        waitFor(() -> server.smsCode(NEW_MOBILE, "register") != null);
        type(reg, R.id.et_code, server.smsCode(NEW_MOBILE, "register"));

        type(reg, R.id.et_pwd, "123456");
        tap(reg.findViewById(R.id.btn_register));
        settle();
        // "123456" breaks the leading-letter rule, so the toast must show and the server must
        // still have no such user.
        assertTrue(ShadowToast.showedToast("密码须以字母开头，6~18位字母、数字或下划线"));
        assertNull(server.user(NEW_MOBILE));

        type(reg, R.id.et_pwd, "nurse_01");
        tap(reg.findViewById(R.id.btn_register));
        // Finishing marks a completed registration; the success toast is checked after it.
        waitFor(reg::isFinishing);
        assertTrue(ShadowToast.showedToast("注册成功，请登录"));
        assertEquals(1, server.user(NEW_MOBILE).getAsJsonObject("nurse").get("status").getAsInt());
        // Logging in through the API with the new password proves the server stored that password.
        assertFalse(Api.getDefault(1).pwdLogin(NEW_MOBILE, "nurse", "nurse_01", "", "android")
                .toBlocking().first().getData().getToken().isEmpty());
    }

    private static void type(RegisterActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks and idles the main looper, which also lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
