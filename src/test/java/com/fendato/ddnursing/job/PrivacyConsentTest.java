/*
 * Checks the first-run privacy dialog both ways. The confirm test follows the policy link and then
 * confirms. It expects the version-check UpdateDialog next and the is_agree preference set. It
 * then restarts the main screen to see that the dialog does not come back. The cancel test starts
 * a second activity first, so it can check that cancelling finishes both, stores no consent and
 * shows no update dialog.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.AboutActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.activity.WebViewActivity;
import com.fendato.ddnursing.view.PrivacyDialog;
import com.fendato.ddnursing.view.UpdateDialog;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the privacy dialog on first run; confirm stores consent and checks the version, cancel closes the app. */
public class PrivacyConsentTest extends AppTestBase {

    @Test
    public void confirmStoresConsentChecksVersionAndIsNotAskedAgain() {
        MainActivity main = start(MainActivity.class);
        Dialog privacy = privacyDialog();
        assertTrue(privacy.isShowing());
        // Not cancelable, so back or an outside tap cannot close it without a choice.
        assertFalse(shadowOf(privacy).isCancelable());

        TextView content = privacy.findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        // Only the scheme of the policy address is checked.
        assertTrue(web.getStringExtra("url").startsWith("https://"));

        privacy.findViewById(R.id.btn_confirm).performClick();
        // The update dialog appearing shows that confirm went on to the version check.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertFalse(privacy.isShowing());
        assertTrue(RxSPTool.getBoolean(main, "is_agree"));

        // Clearing the record of shown dialogs makes the check below see only what the second
        // start shows.
        ShadowDialog.reset();
        start(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof PrivacyDialog));
    }

    @Test
    public void cancelFinishesEveryActivity() {
        // AboutActivity is started first so that an activity other than the dialog's host exists
        // when cancel is pressed.
        AboutActivity about = start(AboutActivity.class);
        MainActivity main = start(MainActivity.class);
        privacyDialog().findViewById(R.id.btn_cancel).performClick();
        // Lets the finish calls triggered by cancel run before the flags are read.
        settle();
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
        assertFalse(RxSPTool.getBoolean(app, "is_agree"));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));
    }

    private static Dialog privacyDialog() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).findFirst().get();
    }
}
