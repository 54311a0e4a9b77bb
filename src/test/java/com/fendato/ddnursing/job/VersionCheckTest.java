/*
 * Checks the update prompt against the version the test server reports. The server's private
 * version object is changed through reflection, and MainActivity is then started or Mine's update
 * row is tapped. An UpdateDialog must appear only when the server's android_version is newer than
 * the app's. Confirm must start a VIEW intent for the server's apk URL, and cancel must start
 * nothing.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.content.Intent;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.view.UpdateDialog;
import com.google.gson.JsonObject;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 3: a newer server version (38 > versionCode 37) brings UpdateDialog, from the main screen and from Mine. */
public class VersionCheckTest extends AppTestBase {

    /**
     * Sets the consent flag before each test, as TaskTestBase.startMain does before opening the
     * main screen.
     */
    @Before
    public void agreed() {
        RxSPTool.putBoolean(app, "is_agree", true);
    }

    @Test
    public void mainScreenOffersUpdateOnlyForNewerVersionAndConfirmOpensUrl() {
        // "37" equals the app's own version, so starting the main screen must not show any
        // UpdateDialog.
        serverVersion().addProperty("android_version", "37");
        start(MainActivity.class);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));

        serverVersion().addProperty("android_version", "38");
        start(MainActivity.class);
        Dialog update = updateDialog();
        update.findViewById(R.id.btn_confirm).performClick();
        assertFalse(update.isShowing());
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The apk URL is built from the server's base URL plus the files path. It is compared as a
        // whole string.
        assertEquals(server.url() + "/files/ddnursing-2.2.5.apk", view.getDataString());
    }

    @Test
    public void mineCheckUpdateCancelClosesAndSameVersionShowsNothing() {
        // No version is set first, so this test relies on the server's default version being
        // newer, which brings the dialog on start.
        MainActivity main = start(MainActivity.class);
        updateDialog().dismiss();
        // Clearing the shadow's dialog record makes updateDialog wait for a new dialog from the
        // Mine row rather than return the one just dismissed.
        ShadowDialog.reset();
        main.findViewById(R.id.navigation_mine).performClick();
        settle();
        main.findViewById(R.id.stv_update).performClick();
        Dialog update = updateDialog();
        update.findViewById(R.id.btn_cancel).performClick();
        assertFalse(update.isShowing());
        // Cancel must close the dialog without starting any activity.
        assertNull(nextStarted());

        serverVersion().addProperty("android_version", "37");
        ShadowDialog.reset();
        main.findViewById(R.id.stv_update).performClick();
        settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));
    }

    private Dialog updateDialog() {
        // Waits until the newest dialog is an UpdateDialog, then checks that it is actually
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Field.get returns the server's own JsonObject, so properties added to it change the version
     * data held by the running server.
     */
    private JsonObject serverVersion() {
        try {
            java.lang.reflect.Field f = server.getClass().getDeclaredField("version");
            f.setAccessible(true);
            return (JsonObject) f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
