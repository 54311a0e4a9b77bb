/*
 * Drives the about screen under Robolectric: it checks the version label, taps each of the three
 * page rows and reads the intent each one starts, then taps the customer-service row and follows
 * the confirm dialog to the dial intent. Each tap idles the main looper, so posted work finishes
 * before the next assertion or click.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.BuildConfig;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.AboutActivity;
import com.fendato.ddnursing.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: AboutActivity shows the version, opens its three pages and dials after confirm. */
public class AboutTest extends AppTestBase {

    @Test
    public void versionPagesAndDial() {
        AboutActivity about = start(AboutActivity.class);
        assertTrue(screen(about).contains("版本：" + BuildConfig.VERSION_NAME));
        // The two arrays pair by index, so the row at position i must open a page titled
        // titles[i].
        int[] rows = {R.id.stv_help, R.id.stv_privacy, R.id.stv_xieyi};
        String[] titles = {"用户帮助", "隐私政策", "用户协议"};
        for (int i = 0; i < rows.length; i++) {
            tap(about.findViewById(rows[i]));
            Intent page = nextStarted();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            // Only the scheme is checked, so any https address passes.
            assertTrue(page.getStringExtra("url").startsWith("https://"));
        }

        tap(about.findViewById(R.id.stv_kf));
        // Null shows the call row starts nothing by itself; the dial intent only follows the
        // dialog's confirm button.
        assertNull(nextStarted());
        Dialog tip = ShadowDialog.getLatestDialog();
        // The dialog text and the tel: URI below carry the same number, so changing it means
        // changing both assertions.
        assertEquals("确认拨打4000000000", ((TextView) tip.findViewById(R.id.tv)).getText().toString());
        tap(tip.findViewById(R.id.btn_confirm));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** Clicks and idles the main looper, which also lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
