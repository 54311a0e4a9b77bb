/*
 * Checks MsgPresenter.getMsg against a database that already holds one message. Fetched messages
 * are saved through LitePal and the last id is stored under msg_id. The view then gets every
 * stored message, old ones first. A repeat fetch with the current id adds nothing, and a fetch
 * while the server is down reports an error and leaves the store alone.
 */
package com.fendato.ddnursing.rules;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.bean.MsgBean;
import com.fendato.ddnursing.presenter.MsgPresenter;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** MsgPresenter's storing: fetched messages are saved, the last id kept, and the view gets every stored message. */
public class MsgPresenterTest extends AppTestBase {
    /**
     * One entry per responseMsg call, each with the full list passed.
     */
    private final List<List<MsgBean>> shown = new ArrayList<>();
    /**
     * Counts error callbacks.
     */
    private int errors;

    @Test
    public void storesNewMessagesKeepsLastIdAndShowsAllStored() {
        login();
        MsgBean earlier = new MsgBean();
        earlier.setMsg("本地已有的消息");
        // This message is saved before any fetch, so it must come first in what the view is shown.
        earlier.save();
        MsgPresenter presenter = presenter();

        presenter.getMsg(0);
        waitFor(() -> shown.size() == 1);
        assertEquals(Arrays.asList("本地已有的消息", "欢迎使用护理服务平台，请完善个人资料。", "您有新的待评估任务，请及时处理。",
                "明日有3个上门护理任务，请合理安排时间。"), texts(shown.get(0)));
        // The server returns three messages, so the stored last id becomes 3 and the database
        // holds four rows.
        assertEquals(3, RxSPTool.getInt(app, "msg_id"));
        assertEquals(4, LitePal.findAll(MsgBean.class).size());

        presenter.getMsg(3);   // nothing newer: the id stays, the stored ones are shown again
        waitFor(() -> shown.size() == 2);
        assertEquals(texts(shown.get(0)), texts(shown.get(1)));
        assertEquals(3, RxSPTool.getInt(app, "msg_id"));

        // With the server stopped, the fetch must call error once, show nothing new and add no
        // rows.
        server.stop();
        presenter.getMsg(3);
        waitFor(() -> errors == 1);
        assertEquals(2, shown.size());
        assertEquals(4, LitePal.findAll(MsgBean.class).size());
    }

    private MsgPresenter presenter() {
        MsgPresenter presenter = new MsgPresenter();
        presenter.mContext = app;
        presenter.setVM(new MsgPresenter.View() {
            @Override
            public void responseMsg(List<MsgBean> msgList) {
                shown.add(msgList);
            }

            @Override
            public void error() {
                errors++;
            }
        });
        return presenter;
    }

    private static List<String> texts(List<MsgBean> messages) {
        List<String> texts = new ArrayList<>();
        for (MsgBean m : messages) {
            texts.add(m.getMsg());
        }
        return texts;
    }
}
