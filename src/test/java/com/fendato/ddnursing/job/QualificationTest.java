/*
 * Walks from the mine page through settings to the qualification screen. It checks that submit is
 * refused until cert number, level and certificate image are all given; confirmRefused expects the
 * same toast for each gap. After the full submit the button disables. The server's user record
 * must then hold the cert number, level 2, hospital 1, realname, status 10 and a stored
 * certificate file.
 */
package com.fendato.ddnursing.job;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.IdentityActivity;
import com.fendato.ddnursing.activity.UserSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: settings → identification → IdentityActivity: level, fee and one certificate image, then upload and submitInfo. */
public class QualificationTest extends MineRowsTestBase {

    @Test
    public void qualificationNeedsAllThreeThenUploadsAndSubmits() {
        login();
        View mine = openMine();
        // Waits for the name to load, so the user info has arrived before settings open.
        waitFor(() -> ((TextView) mine.findViewById(R.id.tv_name)).getText().toString().equals("王丽"));
        mine.findViewById(R.id.stv_setting).performClick();
        follow(UserSettingActivity.class).findViewById(R.id.ly_identification).performClick();
        IdentityActivity identity = follow(IdentityActivity.class);

        // First refusal: nothing has been filled in yet.
        confirmRefused(identity);
        ((EditText) identity.findViewById(R.id.et_hand_fee)).setText("ZJ2024000888");
        identity.findViewById(R.id.ly_identity).performClick();
        settle();
        // Picking item 1, the second entry of the level list, gives the label checked below and
        // the server level "2".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("中级护理员", ((TextView) identity.findViewById(R.id.tv_zl)).getText().toString());
        // Cert number and level are given but there is no image yet, so submit is still refused.
        confirmRefused(identity);
        Photos.pick(identity.findViewById(R.id.iv_cert_img), 1);
        View button = identity.findViewById(R.id.btn_confirm);
        button.performClick();
        // The button disabling marks the submit as taken; the server is read only after that.
        waitFor(() -> !button.isEnabled());

        JsonObject user = server.user(MOBILE);
        JsonObject nurse = user.getAsJsonObject("nurse");
        assertEquals("ZJ2024000888", nurse.get("cert_no").getAsString());
        assertEquals("2", nurse.get("level").getAsString());
        assertEquals(1, nurse.get("hospital_id").getAsInt());
        assertEquals("王丽", user.get("realname").getAsString());
        assertEquals(10, nurse.get("status").getAsInt());
        assertNotNull(server.file(nurse.get("cert_pic").getAsString()));
        // Settles so the success toast has been shown before it is read.
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(button.isEnabled());
    }

    private void confirmRefused(IdentityActivity identity) {
        identity.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("请补全认证信息", ShadowToast.getTextOfLatestToast());
    }
}
