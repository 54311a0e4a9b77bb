package com.fendato.ddnursing.job;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.fragment.task.AuditFragment;
import com.fendato.ddnursing.fragment.task.ExcuteFragment;
import com.fendato.ddnursing.fragment.task.FinishFragment;
import com.fendato.ddnursing.fragment.task.WaitFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: the four task tabs page through their server tabs. */
public class TaskListsTest extends TaskTestBase {

    @Test
    public void probe() {
        login();
        MainActivity main = startMain();
        AuditFragment audit = tab(main, AuditFragment.class);
        System.out.println("PROBE rows " + rows(audit).size() + " " + rows(tab(main, WaitFragment.class)).size()
                + " " + rows(tab(main, ExcuteFragment.class)).size() + " " + rows(tab(main, FinishFragment.class)).size());
        System.out.println("PROBE children " + list(audit).getChildCount() + " screen " + screen(main));
        SmartRefreshLayout refresh = audit.getView().findViewById(R.id.refresh_layout);
        System.out.println("PROBE autoLoad " + refresh.autoLoadMore());
        frames();
        settle();
        frames();
        System.out.println("PROBE rows " + rows(audit).size() + " loading " + refresh.isLoading() + " h " + refresh.getHeight()+ " " + list(audit).getHeight());
        for (int i = 0; i < 20; i++) frames();
        settle();
        System.out.println("PROBE rows2 " + rows(audit).size() + " loading " + refresh.isLoading());
        tapRow(audit, rows(audit).get(1).getStep_id());
        System.out.println("PROBE started " + nextStarted());
    }
}
