/*
 * Follows the service-object list from the mine page: five persons load, and the first row's
 * detail shows name, sex, age and id. That person's visit list holds five steps. Before any visits
 * open, the last person's tasks that have in_at are removed from the fake server, so that person's
 * list is empty and shows the empty view. detail scrolls a row into view before clicking it.
 */
package com.fendato.ddnursing.job;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.ObjectDetailActivity;
import com.fendato.ddnursing.activity.ServiceInfoActivity;
import com.fendato.ddnursing.activity.ServiceObjectActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 31: mine → service objects → one person's detail → the visits made to them, or the empty view. */
public class ServiceObjectsTest extends MineRowsTestBase {

    @Test
    public void serviceObjectsOpenDetailAndVisits() {
        login();
        openMine().findViewById(R.id.stv_object).performClick();
        ServiceObjectActivity objects = follow(ServiceObjectActivity.class);
        RecyclerView persons = objects.findViewById(R.id.recycle_list);
        // Five persons must load before any row is touched.
        waitFor(() -> persons.getAdapter().getItemCount() == 5);
        frames();
        assertTrue(screen(objects), screen(objects).contains("张建国"));
        // 孙志明 (the last row) has not been visited yet.
        server.tasks().removeIf(t -> t.get("person_id").getAsInt() == 205 && t.has("in_at"));

        ObjectDetailActivity detail = detail(persons, 0);
        // Joined with | so a single assertion reports all four fields when it fails.
        assertEquals("张建国|男|78|330106194601011111", text(detail, R.id.tv_name) + "|" + text(detail, R.id.tv_sex)
                + "|" + text(detail, R.id.tv_age) + "|" + text(detail, R.id.tv_id));
        ServiceInfoActivity visits = visits(detail);
        RecyclerView steps = visits.findViewById(R.id.recycle_list);
        assertEquals(5, steps.getAdapter().getItemCount());   // 1026, 1031, 1036, 1041 and 1046
        frames();
        assertTrue(screen(visits), screen(visits).contains("导尿护理"));

        // Row 4 is the last of the five persons.
        visits = visits(detail(persons, 4));
        assertEquals(0, ((RecyclerView) visits.findViewById(R.id.recycle_list)).getAdapter().getItemCount());
        assertTrue(screen(visits), screen(visits).contains("暂无数据"));
    }

    private ObjectDetailActivity detail(RecyclerView persons, int row) {
        // Scrolling and a frame first, because findViewHolderForAdapterPosition returns null for a
        // row that is not bound.
        persons.scrollToPosition(row);
        frames();
        persons.findViewHolderForAdapterPosition(row).itemView.performClick();
        return follow(ObjectDetailActivity.class);   // person/detail has answered once started
    }

    private ServiceInfoActivity visits(ObjectDetailActivity detail) {
        detail.findViewById(R.id.ly_service).performClick();
        return follow(ServiceInfoActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
