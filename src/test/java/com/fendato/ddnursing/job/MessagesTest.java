/*
 * Logs in, opens the message tab and waits for the three seed messages, checking that they are
 * stored with LitePal and that msg_id holds the highest id. It then adds message 7 on the server
 * and refreshes, expecting only that message to be appended and msg_id to move to 7. Finally it
 * taps the first row's swipe-menu item and checks that the message is gone from the adapter, the
 * screen and the local store.
 */
package com.fendato.ddnursing.job;

import android.view.View;
import android.view.ViewGroup;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.adapter.MessageAdapter;
import com.fendato.ddnursing.bean.MsgBean;
import com.fendato.ddnursing.fragment.MsgFragment;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxSPTool;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.litepal.LitePal;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 22: the message tab stores new messages locally, shows all stored, refreshes since the last id, swipe-deletes. */
public class MessagesTest extends TaskTestBase {

    @Test
    public void messagesAreStoredRefreshedAndDeleted() {
        login();
        MainActivity main = startMain();
        main.findViewById(R.id.navigation_message).performClick();
        settle();
        MsgFragment tab = tab(main, MsgFragment.class);
        SwipeRecyclerView list = tab.getView().findViewById(R.id.recycle_msg);
        MessageAdapter adapter = (MessageAdapter) list.getOriginAdapter();
        waitFor(() -> adapter.getData().size() == 3);
        // msg_id holds the largest id received so far, which is 3 after the seed messages.
        assertEquals(3, RxSPTool.getInt(app, "msg_id"));
        assertEquals(3, LitePal.findAll(MsgBean.class).size());
        frames();
        assertTrue(screen(main), screen(main).contains("调度中心|明日有3个上门护理任务，请合理安排时间。"));

        // Message 7 skips ids 4 to 6, yet the list grows by exactly one and msg_id jumps straight
        // to 7.
        server.messages().add(JsonParser.parseString("{\"id\":7,\"to_uid\":10001,\"code\":\"order\",\"title\":\"新任务\","
                + "\"msg\":\"您有新的待执行任务。\",\"flag\":1,\"sender_uid\":1,\"sender_name\":\"调度中心\","
                + "\"created_at\":\"2024-05-05 08:00:00\"}").getAsJsonObject());
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        frames();
        waitFor(() -> adapter.getData().size() == 4);   // only message 7 is new
        assertEquals(7, RxSPTool.getInt(app, "msg_id"));
        // The new message is appended at index 3, after the three already stored.
        assertEquals("您有新的待执行任务。", adapter.getData().get(3).getMsg());

        frames();
        // The first row's text is read before deleting, so it can be searched for afterwards.
        String first = adapter.getData().get(0).getMsg();
        deleteMenu(list.findViewHolderForAdapterPosition(0).itemView).performClick();
        frames();
        List<MsgBean> stored = LitePal.findAll(MsgBean.class);
        // Deleting removes the message from the local database as well as from the list: both go
        // from 4 to 3.
        assertEquals(3, stored.size());
        assertEquals(3, adapter.getData().size());
        assertFalse(screen(main).contains(first));
        for (MsgBean msg : stored) {
            assertFalse(first.equals(msg.getMsg()));
        }
    }

    /** The delete item of a row's swipe menu. */
    private static View deleteMenu(View view) {
        // The search is depth-first: the first SwipeMenuView that has children returns its first
        // child, and null comes back when the tree has none.
        if (view instanceof SwipeMenuView && ((SwipeMenuView) view).getChildCount() > 0) {
            return ((SwipeMenuView) view).getChildAt(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = deleteMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
