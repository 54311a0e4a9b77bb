/*
 * Logs in, opens the complete tab of the main screen and waits for its first page of ten rows. It
 * then opens the newest finished visit and compares twenty text views against the server's record
 * for that task and fixed seed values. It also checks the star rating and the photo lists for
 * check-in and checkout. Finally it removes the task's attachment on the server and reopens the
 * row, to show that the detail still renders the check-in photo and the rating.
 */
package com.fendato.ddnursing.job;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.FinishTaskActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.fragment.task.FinishFragment;
import com.fendato.ddnursing.view.StarBar;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job 20: a row of the complete tab opens FinishTaskActivity with the task, its step detail, photos and rating. */
public class FinishedDetailTest extends TaskTestBase {
    private static final int NEWEST = 1036;   // the most recent visit, first in the complete tab

    @Test
    public void completeTaskShowsItsDetail() {
        login();
        MainActivity main = startMain();
        FinishFragment complete = tab(main, FinishFragment.class);
        waitFor(() -> rows(complete).size() == 10);
        FinishTaskActivity detail = openRow(complete, NEWEST, FinishTaskActivity.class);
        // The allergy text is filled once the detail arrives, so waiting for it to be non-empty
        // keeps the comparisons below from reading blank views.
        waitFor(() -> !text(detail, R.id.finish_nursing_allergy_tv).isEmpty());

        // Values the server generates, such as the trade number, times and addresses, are read
        // from its task record; the rest of the expected values are fixed seed data.
        JsonObject task = server.task(NEWEST);
        String[] expected = {task.get("trade_no").getAsString(), "100.00元", "张建国", "男", "78", "二级", "导尿护理",
                task.get("plan_at").getAsString().substring(0, 10), "13900000201", "文三路1号3幢201室", "张伟", "13900001201",
                "青霉素过敏", "高血压、糖尿病", task.get("in_at").getAsString(), task.get("in_address").getAsString(),
                task.get("plan_at").getAsString(), "50分钟", task.get("out_at").getAsString(), task.get("out_address").getAsString()};
        // Both arrays hold twenty entries and are paired by index, so a new field needs an entry
        // at the same position in each. For example, index 7 pairs the first ten characters of
        // plan_at with the date view.
        int[] views = {R.id.finish_job_number_tv, R.id.finish_money_tv, R.id.finish_nursing_object_tv, R.id.finish_nursing_sex_tv,
                R.id.finish_nursing_age_tv, R.id.finish_nursing_level_tv, R.id.finish_nursing_project_tv, R.id.finish_nursing_date_tv,
                R.id.finish_nursing_phone_tv, R.id.finish_nursing_address_tv, R.id.main_user, R.id.main_phone,
                R.id.finish_nursing_allergy_tv, R.id.finish_nursing_past_tv, R.id.finish_service_time_tv,
                R.id.finish_service_position_tv, R.id.finish_plan_duration_tv, R.id.finish_actual_duration_tv,
                R.id.finish_sign_off_time, R.id.finish_sign_off_position};
        for (int i = 0; i < views.length; i++) {
            assertEquals(expected[i], text(detail, views[i]));
        }
        // The delta is zero, so the star bar must hold exactly 3.
        assertEquals(3f, ((StarBar) detail.findViewById(R.id.user_star)).getStarMark(), 0f);

        frames();
        RecyclerView in = detail.findViewById(R.id.in_recycle);
        RecyclerView out = detail.findViewById(R.id.out_recycle);
        assertEquals(1, in.getAdapter().getItemCount());
        // The checkout attachment is split on commas and must appear in the out list's preview as
        // the same paths in the same order; the check-in photo is a single path, compared as a
        // one-element list.
        assertEquals(Arrays.asList(task.get("attach").getAsString().split(",")), Photos.paths(Photos.preview(out, 1)));
        assertEquals(Arrays.asList(task.get("in_photo").getAsString()), Photos.paths(Photos.preview(in, 0)));

        // no checkout attachment: the check-in photo and the rating still show
        task.remove("attach");
        // Removing attach from the server's record means this second opening of the same row
        // builds a fresh detail screen from data without an attachment.
        FinishTaskActivity noAttach = openRow(complete, NEWEST, FinishTaskActivity.class);
        waitFor(() -> !text(noAttach, R.id.finish_nursing_allergy_tv).isEmpty());
        assertEquals(1, ((RecyclerView) noAttach.findViewById(R.id.in_recycle)).getAdapter().getItemCount());
        assertEquals(3f, ((StarBar) noAttach.findViewById(R.id.user_star)).getStarMark(), 0f);
    }

    /**
     * The cast assumes the id belongs to a TextView; any other view type throws
     * ClassCastException.
     */
    private static String text(FinishTaskActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
