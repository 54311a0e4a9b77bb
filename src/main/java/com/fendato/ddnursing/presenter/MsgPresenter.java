/*
 * Pulls messages for a given lastId from NetBiz and saves each one with LitePal. It records the
 * last received id in shared preferences under msg_id, then hands the view every stored message.
 * On failure it shows the server message as an RxToast and calls error.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.MsgBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

import org.litepal.LitePal;

public class MsgPresenter extends BasePresenter<MsgPresenter.View> {

    public interface View {
        void responseMsg(List<MsgBean> msgList);

        void error();

    }

    public void getMsg(int lastId) {
        mRxManage.add(new NetBiz().getMsg(lastId).subscribe(new RxSubscriber<List<MsgBean>>(mContext) {

            @Override
            protected void _onNext(List<MsgBean> list) {
                saveMsg(list);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.error();
            }
        }));
    }

    /**
     * The id of the reply's last element is stored as msg_id, so a reply ending with id 42 stores
     * 42; an empty reply leaves the stored value as it was. Each message is copied field by field
     * into a fresh MsgBean before save. The view then gets every row from LitePal.findAll,
     * including earlier batches, not only this reply.
     */
    private void saveMsg(List<MsgBean> list) {
        if (list.size() > 0) {
            RxSPTool.putInt(mContext, "msg_id", list.get(list.size() - 1).getId());
        }
        for (int i = 0; i < list.size(); i++) {
            MsgBean msgBean = new MsgBean();
            msgBean.setCode(list.get(i).getCode());
            msgBean.setCreated_at(list.get(i).getCreated_at());
            msgBean.setData(list.get(i).getData());
            msgBean.setFlag(list.get(i).getFlag());
            msgBean.setSender_name(list.get(i).getSender_name());
            msgBean.setSender_uid(list.get(i).getSender_uid());
            msgBean.setTitle(list.get(i).getTitle());
            msgBean.setMsg(list.get(i).getMsg());
            msgBean.save();
        }
        List<MsgBean> allMessage = LitePal.findAll(MsgBean.class);
        mView.responseMsg(allMessage);

    }

}
