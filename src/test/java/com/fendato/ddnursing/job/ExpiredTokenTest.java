/*
 * Seeds a token the test server does not know, opens a screen that requests data with it, and
 * checks the reaction: the expiry toast, the stored token reset to an empty string and a login
 * screen started as a new task.
 */
package com.fendato.ddnursing.job;

import android.content.Intent;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.activity.ServiceObjectActivity;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 10: a screen request answered with code 10000 clears the token and opens login. */
public class ExpiredTokenTest extends AppTestBase {

    @Test
    public void unknownTokenClearsItAndOpensLogin() {
        RxSPTool.putString(app, "token", "expired-token");
        start(ServiceObjectActivity.class);
        waitFor(() -> ShadowToast.showedToast("登录信息已过期，请重新登录"));
        assertEquals("", RxSPTool.getString(app, "token"));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask, so any other flags on the intent do not affect the
        // result.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
