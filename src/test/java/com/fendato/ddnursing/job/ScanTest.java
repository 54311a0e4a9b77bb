/*
 * Checks the scan path: a broadcast carrying a mobile number opens the record screen for the first
 * matching task of the tab on show. The second test checks MainActivity while it is alive: it
 * takes held sticky scan events and keeps exactly one AuditScan receiver registered. After
 * destroy, that receiver must be gone. scanReceivers counts such receivers in the shadow
 * application.
 */
package com.fendato.ddnursing.job;

import android.content.Intent;
import android.util.Log;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.ExcetingRecordActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.broadcast.AuditScan;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.fragment.task.ExcuteFragment;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: a scanned phone number opens the first task of the shown tab whose person has that mobile. */
public class ScanTest extends TaskTestBase {

    @Test
    public void scanOpensFirstMatchingTaskOfCurrentTab() {
        login();
        MainActivity main = startMain();
        ExcuteFragment doing = tab(main, ExcuteFragment.class);
        // Ten rows mean the doing list has fully loaded before the tab switch.
        waitFor(() -> rows(doing).size() == 10);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Lets the tab change lay out before the scan arrives.
        frames();

        // 孙志明's mobile: the doing tab holds his tasks 1025 (clocked in), 1030 and 1035; the audit tab has 1005.
        app.sendBroadcast(new Intent("android.provider.sdlMessage").putExtra("msg", "13900000205"));
        settle();
        Intent opened = nextStarted();
        assertEquals(ExcetingRecordActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1025, ((ListNurse.DataBean.ListBean) opened.getSerializableExtra("task")).getStep_id());
        // Exactly one screen is started even though several tasks match the number.
        assertNull(nextStarted());
    }

    @Test
    public void mainScreenTakesHeldScansAndReleasesItsReceiver() {
        login();
        // Flags 0 to 3 each get a fresh MainActivity, so every flag value passes through the
        // sticky handler.
        for (int flag = 0; flag < 4; flag++) {
            EventBus.getDefault().postSticky(new MsgEvent.ScanEvent("13900000205", flag));
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            settle();
            assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == Log.ERROR));   // no handler failed
            // One receiver while the screen is alive and none after destroy; a leaked receiver
            // would make the next round count 2.
            assertEquals(1, scanReceivers());
            main.destroy();
            assertEquals(0, scanReceivers());
        }
    }

    private long scanReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.getBroadcastReceiver() instanceof AuditScan).count();
    }
}
