/*
 * Takes a doing-tab task at status 8 through the sign-out screen. signOutRefusal presses sign and
 * returns the latest toast, so each missing input is checked in order: waste category, weight,
 * photos, then signature. A full sign-out sets the server task to status 10 with the waste fields,
 * four stored photos, a stored signature and the sign-out latitude. The rating dialog then sets
 * comment_status and cooperate and finishes the screen. It opens the waste screen for the same
 * task and posts a sticky task event with flag 3.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.ExecutingActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.activity.MedicalTreatmentActivity;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.fragment.task.ExcuteFragment;
import com.fendato.ddnursing.view.RateDialog;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 17: a doing row at status 8 opens the sign-out; waste, photos and signature complete the visit. */
public class SignOutTest extends TaskTestBase {

    @Test
    public void signOutFromDoingRowThenRateAndOpenWasteScreen() {
        login();
        MainActivity main = startMain();
        ExcuteFragment doing = tab(main, ExcuteFragment.class);
        // A row at status 8 opens the sign-out screen rather than the record screen.
        int step = firstWithStatus(doing, 8).getStep_id();
        ExecutingActivity screen = openRow(doing, step, ExecutingActivity.class);

        assertEquals("请选择医疗废物分类", signOutRefusal(screen));
        tap(screen.findViewById(R.id.checkbox1));
        // Checking both boxes gives a classification made of their two labels joined by ", ", as
        // asserted below.
        tap(screen.findViewById(R.id.checkbox2));
        assertEquals("请填写医疗废物重量或数量", signOutRefusal(screen));
        ((EditText) screen.findViewById(R.id.et_waste)).setText("0.5kg");
        assertEquals("请对医疗废物拍照", signOutRefusal(screen));
        Photos.pick(screen.findViewById(R.id.add), 4);
        // Four picks must give four cells in the photo grid.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.photo_recycle)).getAdapter().getItemCount());
        assertEquals("请签字确认", signOutRefusal(screen));
        sign(screen);
        tap(screen.findViewById(R.id.btn_sign));
        // The rating dialog appearing marks a completed sign-out submit, so the server is read
        // only after it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RateDialog);

        JsonObject t = server.task(step);
        assertEquals(10, t.get("status").getAsInt());
        assertEquals("感染性废物, 损伤性废物", t.get("garbage_classification").getAsString());
        assertEquals("0.5kg", t.get("garbage_record").getAsString());
        // Photo names are joined by commas; each one must be a file the server stored.
        String[] photos = t.get("garbage_photo").getAsString().split(",");
        assertEquals(4, photos.length);
        for (String photo : photos) {
            assertNotNull(photo, server.file(photo));
        }
        assertNotNull(server.file(t.get("sign").getAsString()));
        assertEquals("30.2741", t.get("out_lat").getAsString());

        Dialog rate = ShadowDialog.getLatestDialog();
        // A frame lays out the dialog, so the star view has a measured width to aim at.
        frames();
        android.view.View stars = rate.findViewById(R.id.star_rate);
        // A down event at 70% of the star bar's width; the assertion below expects it to give a
        // rating of 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getMeasuredWidth() * 0.7f, 5, 0));
        tap(rate.findViewById(R.id.star_confirm));
        waitFor(screen::isFinishing);
        assertEquals(100, t.get("comment_status").getAsInt());
        assertEquals(4, t.get("cooperate").getAsInt());
        Intent next = nextStarted();
        assertEquals(MedicalTreatmentActivity.class.getName(), next.getComponent().getClassName());
        // The waste screen receives the same task, identified by its step id.
        assertEquals(step, ((ListNurse.DataBean.ListBean) next.getSerializableExtra("task")).getStep_id());
        assertEquals(3, EventBus.getDefault().getStickyEvent(MsgEvent.TaskEvent.class).getFlag());
    }

    private String signOutRefusal(ExecutingActivity screen) {
        // tap idles the looper, so the refusal toast is already shown when it is read.
        tap(screen.findViewById(R.id.btn_sign));
        return ShadowToast.getTextOfLatestToast();
    }
}
