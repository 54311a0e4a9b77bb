/*
 * Logs in, opens the main screen and checks that each of the four task tab fragments shows a first
 * page of ten rows that all match that tab's status rule. The audit tab's SmartRefreshLayout is
 * then driven through several cases in turn: load-more, refresh after the server data changes, an
 * empty list, a stopped server and a retry. A second test opens the tabs without logging in and
 * checks the login prompt. Rows, the list view and the fragments are reached through
 * TaskTestBase's tab, list and rows helpers.
 */
package com.fendato.ddnursing.job;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.fragment.task.AuditFragment;
import com.fendato.ddnursing.fragment.task.ExcuteFragment;
import com.fendato.ddnursing.fragment.task.FinishFragment;
import com.fendato.ddnursing.fragment.task.WaitFragment;
import com.fendato.ddnursing.server.ApiServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.net.URI;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 13: the four task tabs page through their server tabs; logged out they ask for a login. */
public class TaskListsTest extends TaskTestBase {

    @Test
    public void tabsPageThroughTheirServerTabs() {
        login();
        // Posting it as sticky before the main screen exists keeps the event available to
        // subscribers that register after it is posted.
        EventBus.getDefault().postSticky(new MsgEvent.LoginEvent(true));   // as the login screen leaves it
        MainActivity main = startMain();
        assertFirstPage(tab(main, AuditFragment.class), t -> t.getStatus() == 1);
        assertFirstPage(tab(main, WaitFragment.class), t -> t.getStatus() == 2);
        // A row counts as executing if its status is 5 or 8, or if garbage_status is below 100, or
        // if comment_status is anything but 100.
        assertFirstPage(tab(main, ExcuteFragment.class), t -> t.getStatus() == 5 || t.getStatus() == 8
                || t.getGarbage_status() < 100 || t.getComment_status() != 100);
        // A row counts as finished only when status is at least 10 and both garbage_status and
        // comment_status are exactly 100.
        assertFirstPage(tab(main, FinishFragment.class), t -> t.getStatus() >= 10 && t.getGarbage_status() == 100
                && t.getComment_status() == 100);

        AuditFragment audit = tab(main, AuditFragment.class);
        SmartRefreshLayout refresh = audit.getView().findViewById(R.id.refresh_layout);
        // The first row's step id is kept so the next steps can tell whether load-more appended
        // rows or replaced the list.
        int first = rows(audit).get(0).getStep_id();
        pull(refresh, true);
        // Page 2 adds two rows, giving 12 in all. The unchanged first row shows they were appended
        // after page 1.
        waitFor(() -> rows(audit).size() == 12);
        assertEquals(first, rows(audit).get(0).getStep_id());
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());   // page 2 was the last
        // Setting status to 2 moves this task out of the audit tab. A refresh then reloads page 1,
        // which still has ten rows but no longer starts with this task.
        server.tasks().get(0).addProperty("status", 2);
        pull(refresh, false);
        waitFor(() -> rows(audit).size() == 10 && rows(audit).get(0).getStep_id() != first);

        // With every status-1 task gone, the audit tab gets no rows and must show its empty text.
        server.tasks().removeIf(t -> t.get("status").getAsInt() == 1);
        pull(refresh, false);
        waitFor(() -> texts(audit.getView()).contains("暂无数据"));

        // The port is kept so the new server can start at the same URL the app already calls.
        int port = URI.create(server.url()).getPort();
        server.stop();
        pull(refresh, false);
        waitFor(() -> texts(audit.getView()).contains("加载失败"));
        // A new ApiServer is started on the old port and the login is repeated before the retry is
        // tapped.
        server = ApiServer.start(port);
        login();
        View retry = audit.getView().findViewById(R.id.multiple_status_view);
        clickText(retry, "点击重试");
        // The retry must load page 1 again (ten rows) and make the list visible instead of the
        // status view.
        waitFor(() -> rows(audit).size() == 10 && list(audit).isShown());
    }

    /** Pulls down (refresh) or up (load more) once the layout is idle again, as a user would. */
    private void pull(SmartRefreshLayout refresh, boolean more) {
        // autoRefresh and autoLoadMore report whether they started, so the code waits for the idle
        // state first. That way the assert fails only if the layout really refused to start.
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(more ? refresh.autoLoadMore() : refresh.autoRefresh());
    }

    @Test
    public void loggedOutTabsAskForLogin() {
        // Nothing logs in here, so every tab must show the login prompt in place of its list.
        MainActivity main = startMain();
        for (Class<? extends Fragment> cls : java.util.Arrays.asList(AuditFragment.class, WaitFragment.class,
                ExcuteFragment.class, FinishFragment.class)) {
            assertTrue(texts(tab(main, cls).getView()).contains("您还未登录，登录后查看"));
        }
        // The Wait tab's login button must start LoginActivity.
        tab(main, WaitFragment.class).getView().findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Page 1 of the tab: ten rows, all of the tab's kind, the first one on screen. */
    private static void assertFirstPage(Fragment tab, Predicate<ListNurse.DataBean.ListBean> kind) {
        // Each call to rows reads the adapter's data again, so all three checks look at the same
        // current list.
        assertEquals(10, rows(tab).size());
        assertTrue(rows(tab).stream().allMatch(kind));
        // The first row's person name must be among the list's shown texts, which proves the rows
        // were bound to views and not just loaded.
        assertTrue(texts(list(tab)).contains(rows(tab).get(0).getPerson_name()));
    }

    /**
     * Walks the whole tree depth-first and clicks every shown TextView whose text matches, not
     * only the first. Hidden views are skipped even if their text matches.
     */
    private static void clickText(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown()
                && ((android.widget.TextView) root).getText().toString().equals(text)) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
