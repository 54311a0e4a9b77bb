/*
 * Checks MainActivity's bottom navigation and its back-button exit. The tab test switches between
 * home, message and mine, comparing the fragments and icon resources. It then taps the call tab
 * three times: each tap must send one warn report with the faked location and open a CallDialog,
 * whose buttons cancel, dial 110 or dial the platform line, while the selection stays on mine. The
 * back test checks that two presses more than two seconds apart do not exit, and that two quick
 * presses finish both the main screen and an earlier one.
 */
package com.fendato.ddnursing.job;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.AboutActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.fragment.HomeFragment;
import com.fendato.ddnursing.fragment.MineFragment;
import com.fendato.ddnursing.fragment.MsgFragment;
import com.fendato.ddnursing.view.CallDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: the bottom tabs (the call tab reports the location) and leaving with back twice. */
public class MainShellTest extends AppTestBase {

    @Before
    public void agreed() {
        // Consent is stored before each test, so MainActivity's consent-gated work runs without a
        // dialog step.
        RxSPTool.putBoolean(app, "is_agree", true);
    }

    @Test
    public void tabsSwapFragmentsAndCallTabReportsLocation() {
        MainActivity main = start(MainActivity.class);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertShown(main, HomeFragment.class);
        // Icons are compared by the resource they were created from; the light variant marks the
        // selected item and the gray variant the others.
        assertEquals(R.mipmap.homelight, icon(navigation, R.id.navigation_home));

        tap(main, R.id.navigation_message);
        assertShown(main, MsgFragment.class);
        assertEquals(R.mipmap.messagelight, icon(navigation, R.id.navigation_message));
        assertEquals(R.mipmap.homegray, icon(navigation, R.id.navigation_home));
        tap(main, R.id.navigation_mine);
        assertShown(main, MineFragment.class);
        assertEquals(R.mipmap.messagegray, icon(navigation, R.id.navigation_message));

        // The permissions are granted before the call tab is used, so locating and direct calling
        // can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        locateDeviceAt("32.0603", "118.7969", "江苏省南京市玄武区中山路1号");
        int[] buttons = {R.id.cancel, R.id.call_110, R.id.call_pt};
        // Index 0 is the cancel button, which starts nothing, hence null. The other entries are
        // compared as the action followed by the tel: data.
        String[] dialed = {null, Intent.ACTION_CALL + "tel:110", Intent.ACTION_CALL + "tel:4000000000"};
        for (int i = 0; i < buttons.length; i++) {
            // The counter is copied into an effectively final local so the lambda can read it. Tap
            // i+1 must raise the report count to i+1; for example, the third tap raises it to 3.
            int sent = i + 1;
            tap(main, R.id.navigation_call);
            waitFor(() -> server.warns().size() == sent);
            Dialog call = ShadowDialog.getLatestDialog();
            assertTrue(call instanceof CallDialog && call.isShowing());
            call.findViewById(buttons[i]).performClick();
            settle();
            assertFalse(call.isShowing());
            Intent next = nextStarted();
            assertEquals(dialed[i], next == null ? null : next.getAction() + next.getDataString());
            // The call tab never stays selected: after each dialog the bar still shows mine as
            // chosen.
            assertEquals(R.id.navigation_mine, navigation.getSelectedItemId());
            assertEquals(R.mipmap.mylight, icon(navigation, R.id.navigation_mine));
            assertEquals(R.mipmap.callgray, icon(navigation, R.id.navigation_call));
            assertShown(main, MineFragment.class);
        }
        assertEquals(3, server.warns().size());
        JsonObject warn = server.warns().get(0);
        assertEquals("32.0603", warn.get("lat").getAsString());
        assertEquals("118.7969", warn.get("lng").getAsString());
        assertEquals("江苏省南京市玄武区中山路1号", warn.get("address").getAsString());
        assertEquals("nurse", warn.get("app").getAsString());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesAll() throws InterruptedException {
        AboutActivity about = start(AboutActivity.class);
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Waiting past two seconds makes the next press count as a first press again, so it only
        // repeats the toast.
        Thread.sleep(2100);
        // Clearing the recorded toasts ensures the next assertion sees a toast shown by this
        // press, not by the earlier one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The earlier AboutActivity is finished as well, so leaving closes both screens, not just
        // the main one.
        assertTrue(about.isFinishing());
    }

    private void tap(MainActivity main, int itemId) {
        main.findViewById(itemId).performClick();
        settle();
    }

    private static int icon(BottomNavigationView navigation, int itemId) {
        Menu menu = navigation.getMenu();
        // getCreatedFromResId gives the resource the drawable was loaded from, which lets icons be
        // compared by id.
        return shadowOf(menu.findItem(itemId).getIcon()).getCreatedFromResId();
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the R.id.tb container are checked. The given class must be added
            // and not hidden, and every other fragment there must be hidden or not added.
            if (f.getId() == R.id.tb) {
                assertEquals(f.getClass().getSimpleName(), cls.isInstance(f), f.isAdded() && !f.isHidden());
            }
        }
    }
}
