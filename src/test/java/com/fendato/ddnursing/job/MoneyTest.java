/*
 * Logs in, opens the money tab and checks the total bonus, this month's bonus computed from the
 * server's tasks, and the four-star level. It then loads a second page, growing the list from 10
 * rows to 13, opens the last row and checks that FinishTaskActivity receives that visit as its
 * "task" extra. Finally it stops the server to show that a failed refresh leads to the error text
 * and an idle refresh layout.
 */
package com.fendato.ddnursing.job;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.FinishTaskActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.adapter.ServiceListAdapter;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.fragment.MoneyFragment;
import com.fendato.ddnursing.view.StarBar;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** Job 23: the money tab shows the bonus totals and star level, pages the completed visits and opens one. */
public class MoneyTest extends TaskTestBase {

    @Test
    public void moneyTabShowsBonusStarsAndCompletedList() {
        login();
        MainActivity main = startMain();
        main.findViewById(R.id.navigation_money).performClick();
        settle();
        MoneyFragment tab = tab(main, MoneyFragment.class);
        View view = tab.getView();
        ServiceListAdapter adapter = (ServiceListAdapter) ((RecyclerView) view.findViewById(R.id.recycle_list)).getAdapter();
        // Both conditions are waited on together, so the assertions below see the totals and the
        // first page already loaded.
        waitFor(() -> text(view, R.id.tv_all_money).equals("1380.00") && adapter.getData().size() == 10);
        assertEquals(monthBonus(), text(view, R.id.tv_month_money));
        assertEquals("4星", text(view, R.id.tv_star_level));
        assertEquals(4f, ((StarBar) view.findViewById(R.id.star)).getStarMark(), 0f);

        ((SmartRefreshLayout) view.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> adapter.getData().size() == 13);
        // The second page adds three rows, and the last of them is step 1048.
        assertEquals(1048, adapter.getData().get(12).getStep_id());   // the oldest visit comes last

        RecyclerView list = view.findViewById(R.id.recycle_list);
        // Scrolling first gives row 12 a view holder; an off-screen row has none, and the lookup
        // would return null.
        list.scrollToPosition(12);
        frames();
        list.findViewHolderForAdapterPosition(12).itemView.performClick();
        Intent opened = nextStarted();
        assertEquals(FinishTaskActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1048, ((ListNurse.DataBean.ListBean) opened.getSerializableExtra("task")).getStep_id());

        // a failed refresh shows the error view and closes the spinner
        server.stop();
        SmartRefreshLayout refresh = view.findViewById(R.id.refresh_layout);
        // With the server stopped, the test first waits for any load still running to end, so
        // autoRefresh starts from an idle layout.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitFor(() -> texts(view).contains("加载失败"));
        // The layout must return to None after the error, which shows the spinner was closed on
        // failure.
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    /** The bonus of this month's finished visits: the item's bonus plus the expedite fee. */
    private String monthBonus() {
        // LocalDate.toString is ISO format, so the first seven characters give the year and month,
        // for example "2024-05".
        String month = LocalDate.now().toString().substring(0, 7);
        double sum = 0;
        for (JsonObject t : server.tasks()) {
            // A status of 10 or above counts as finished, and only visits whose out_at starts with
            // this month are added.
            if (t.get("status").getAsInt() >= 10 && t.get("out_at").getAsString().startsWith(month)) {
                String item = t.get("item_sn").getAsString();
                // The item price is 80 for HL001, 60 for HL002 and 100 for any other item, plus
                // the expedite fee; for example, HL002 with a fee of 5 adds 65.
                sum += (item.equals("HL001") ? 80 : item.equals("HL002") ? 60 : 100) + t.get("expedite_fee").getAsDouble();
            }
        }
        // Two decimals match the tab's text, so a sum of 65.0 becomes "65.00".
        return String.format("%.2f", sum);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
