/*
 * Drives one doing-tab task from status 5 through the nursing record screen. A submit with no text
 * is refused with a toast; then a record text and two picked photos are submitted, and the fake
 * server's task and the refreshed list are checked. The row's step id ties together the list row,
 * the opened screen and the server record.
 */
package com.fendato.ddnursing.job;

import android.widget.EditText;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.ExcetingRecordActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.fragment.task.ExcuteFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Job 16: a doing row below status 8 opens the nursing record; text and photos bring the task to 8. */
public class NursingRecordTest extends TaskTestBase {

    @Test
    public void recordFromDoingRowBringsTaskToStatus8() {
        login();
        MainActivity main = startMain();
        ExcuteFragment doing = tab(main, ExcuteFragment.class);
        // A row at status 5 is below 8, so the list opens the record screen for it; its step id
        // keys every server lookup below.
        int step = firstWithStatus(doing, 5).getStep_id();
        ExcetingRecordActivity screen = openRow(doing, step, ExcetingRecordActivity.class);

        tap(screen.findViewById(R.id.btn_sub));
        assertEquals("请填写护理记录", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_record)).setText("翻身拍背，骶尾部换药。");
        Photos.pick(screen.findViewById(R.id.add), 2);
        tap(screen.findViewById(R.id.btn_sub));
        // The screen finishing marks the end of the submit round trip, so the toast and the server
        // state are only read after it.
        waitFor(screen::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject t = server.task(step);
        assertEquals(8, t.get("status").getAsInt());
        assertEquals("翻身拍背，骶尾部换药。", t.get("remark").getAsString());
        // attach holds the uploaded file names joined by commas. Two picks must give two names,
        // and the server must have stored a file under each one.
        String[] photos = t.get("attach").getAsString().split(",");
        assertEquals(2, photos.length);
        for (String photo : photos) {
            assertNotNull(photo, server.file(photo));
        }
        // The list refreshes asynchronously, so wait for the row to show 8 before checking that no
        // copy of it remains at 5.
        waitFor(() -> rows(doing).stream().anyMatch(r -> r.getStep_id() == step && r.getStatus() == 8));
        assertFalse(rows(doing).stream().anyMatch(r -> r.getStep_id() == step && r.getStatus() == 5));
    }
}
