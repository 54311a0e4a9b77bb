/*
 * Tests two buttons on doing-tab rows, which are found by fixed step ids from the server fixture.
 * The waste test taps the row's register button and starts the waste screen from the captured
 * intent. It checks the loaded fields, shows that a submission without new photos is refused, then
 * that one with two photos stores the department, location and photo names. It then opens the
 * finish screen for the same task. The rating test taps the rate button, touches the star bar at
 * seventy percent of its width and confirms. It then waits for the server to record the rating and
 * for the complete tab to list that step first.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.FinishTaskActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.activity.MedicalTreatmentActivity;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.fragment.task.ExcuteFragment;
import com.fendato.ddnursing.fragment.task.FinishFragment;
import com.fendato.ddnursing.view.RateDialog;
import com.fendato.ddnursing.view.StarBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The buttons of a signed-out row in the doing tab: 登记 (job 18) and 评价 (job 19). */
public class DoingRowButtonsTest extends TaskTestBase {
    private static final int SIGNED_OUT = 1033;   // signed out, waste record and rating still open
    private static final int WASTE_DONE = 1034;   // signed out, waste recorded, rating open

    @Test
    public void wasteGoesIntoDepartmentWithRoomAndPhotos() {
        login();
        MainActivity main = startMain();
        ExcuteFragment doing = tab(main, ExcuteFragment.class);
        // Ten rows means the tab has loaded; tapChild only searches rows already loaded.
        waitFor(() -> rows(doing).size() == 10);
        tapChild(doing, SIGNED_OUT, R.id.btn_dengji);
        Intent opened = nextStarted();
        assertEquals(MedicalTreatmentActivity.class.getName(), opened.getComponent().getClassName());

        // Started with the captured intent so its extras reach the waste screen.
        MedicalTreatmentActivity waste = start(MedicalTreatmentActivity.class, opened);
        // The weight text is filled only when the detail has loaded, so an empty text means not
        // ready yet.
        waitFor(() -> !((TextView) waste.findViewById(R.id.tv_weight)).getText().toString().isEmpty());
        assertTrue(screen(waste), screen(waste).contains("医废入科|"));
        assertEquals("0.3kg", ((TextView) waste.findViewById(R.id.tv_weight)).getText().toString());
        assertEquals("浙江省杭州市西湖区文三路1号", ((TextView) waste.findViewById(R.id.address)).getText().toString());
        // One item before any pick; after two picks it becomes three, as on the clock-in screen.
        assertEquals(1, ((RecyclerView) waste.findViewById(R.id.recycle_photo)).getAdapter().getItemCount());

        ((EditText) waste.findViewById(R.id.et_room)).setText("护理部");
        waste.findViewById(R.id.btn_medical).performClick();
        settle();
        assertEquals("医废入科请拍照", ShadowToast.getTextOfLatestToast());
        // The refused submission did not set the garbage status to 100 on the server.
        assertNotEquals(100, server.task(SIGNED_OUT).get("garbage_status").getAsInt());
        // No finish screen was started by the refusal.
        assertNull(nextStarted());

        Photos.pick(waste.findViewById(R.id.add), 2);
        assertEquals(3, ((RecyclerView) waste.findViewById(R.id.photo_recycle)).getAdapter().getItemCount());
        waste.findViewById(R.id.btn_medical).performClick();
        waitFor(() -> server.task(SIGNED_OUT).get("garbage_status").getAsInt() == 100);

        JsonObject task = server.task(SIGNED_OUT);
        assertEquals("护理部", task.get("dept").getAsString());
        assertEquals("30.2741", task.get("in_dept_lat").getAsString());
        String[] photos = task.get("in_dept_photo").getAsString().split(",");
        assertEquals(2, photos.length);
        for (String photo : photos) {
            assertNotNull(photo, server.file(photo));
        }
        // Lets the success handler run so the finish screen intent has been started.
        settle();
        Intent finished = nextStarted();
        assertEquals(FinishTaskActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals(SIGNED_OUT, ((ListNurse.DataBean.ListBean) finished.getSerializableExtra("task")).getStep_id());
        assertTrue(waste.isFinishing());
    }

    @Test
    public void ratesFromTheListAndCompleteTabReloads() {
        login();
        MainActivity main = startMain();
        ExcuteFragment doing = tab(main, ExcuteFragment.class);
        FinishFragment complete = tab(main, FinishFragment.class);
        waitFor(() -> rows(doing).size() == 10 && rows(complete).size() == 10);
        // The step must not already be first in the complete list, or the final wait would pass
        // without a reload.
        assertNotEquals(WASTE_DONE, rows(complete).get(0).getStep_id());
        tapChild(doing, WASTE_DONE, R.id.btn_pingjia);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog && dialog.isShowing());
        // Frames lay out the dialog so the star bar has a measured width to compute the touch
        // point.
        frames();
        StarBar stars = dialog.findViewById(R.id.star_rate);
        // Worked example: 0.7 of the width is 3.5 stars, rounded up to 4, which matches the
        // cooperate value asserted below.
        float x = stars.getMeasuredWidth() * 0.7f;   // 3.5 stars, whole stars round up
        // A single down event at y 5 inside the bar sets the rating; no up event is sent.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        dialog.findViewById(R.id.star_confirm).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> server.task(WASTE_DONE).get("comment_status").getAsInt() == 100);
        assertEquals(4, server.task(WASTE_DONE).get("cooperate").getAsInt());
        waitFor(() -> rows(complete).get(0).getStep_id() == WASTE_DONE);
    }

    private void tapChild(ExcuteFragment doing, int stepId, int childId) {
        for (int i = 0; i < rows(doing).size(); i++) {
            if (rows(doing).get(i).getStep_id() == stepId) {
                // Scrolling and then a frame lay the row out, so findViewHolderForAdapterPosition
                // does not return null for an off-screen row.
                list(doing).scrollToPosition(i);
                frames();
                list(doing).findViewHolderForAdapterPosition(i).itemView.findViewById(childId).performClick();
                return;
            }
        }
        // Reached only when the step is not among the loaded rows.
        throw new AssertionError("no row for step " + stepId);
    }
}
