/*
 * Takes the first wait-tab task through clock-in. The test opens the task from its row, waits for
 * the nurse's assessment text, and checks it and the location. It picks two photos and signs in.
 * It then checks the stored task on the test server, the sticky task event, and that the row moved
 * from the wait tab to the doing tab.
 */
package com.fendato.ddnursing.job;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.activity.WaitExcuteActivity;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.fragment.task.ExcuteFragment;
import com.fendato.ddnursing.fragment.task.WaitFragment;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 15: a wait row opens the clock-in screen; photos and the location move the task to doing. */
public class ClockInTest extends TaskTestBase {

    @Test
    public void clockInFromWaitRowMovesTaskToDoing() {
        login();
        MainActivity main = startMain();
        WaitFragment wait = tab(main, WaitFragment.class);
        int step = rows(wait).get(0).getStep_id();
        WaitExcuteActivity screen = openRow(wait, step, WaitExcuteActivity.class);
        // The assessment text loads after the screen opens; waiting for a non-empty text keeps the
        // assertion from running too early.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_nurse_audit)).length() > 0);
        assertEquals("一般情况：神志清楚，生命体征平稳\r\n皮肤情况：骶尾部压红\r\n是否适合上门护理：适合\r\n",
                ((TextView) screen.findViewById(R.id.tv_nurse_audit)).getText().toString());
        assertEquals("浙江省杭州市西湖区文三路1号", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());

        Photos.pick(screen.findViewById(R.id.add), 2);
        // Two picked photos give three adapter items, while the server stores exactly two photo
        // names below, so one item is not a photo.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.photo_recycle)).getAdapter().getItemCount());
        tap(screen.findViewById(R.id.btn_sign));
        waitFor(screen::isFinishing);

        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        JsonObject t = server.task(step);
        assertEquals(5, t.get("status").getAsInt());
        assertEquals("30.2741", t.get("in_lat").getAsString());
        assertEquals("120.1551", t.get("in_lng").getAsString());
        assertEquals("浙江省杭州市西湖区文三路1号", t.get("in_address").getAsString());
        String[] photos = t.get("in_photo").getAsString().split(",");
        assertEquals(2, photos.length);
        for (String photo : photos) {
            // Each stored name must resolve to a file the test server received.
            assertNotNull(photo, server.file(photo));
        }
        // The sticky task event read here carries flag 2 after a successful clock-in.
        assertEquals(2, EventBus.getDefault().getStickyEvent(MsgEvent.TaskEvent.class).getFlag());
        // Polled until both tab lists have reloaded, since each refreshes on its own.
        waitFor(() -> !shows(wait, step) && shows(tab(main, ExcuteFragment.class), step));
    }
}
