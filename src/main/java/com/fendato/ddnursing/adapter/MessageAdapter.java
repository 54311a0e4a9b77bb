/*
 * Fills each item_msg_list row from a MsgBean, putting the sender name in tv_name and the message
 * text in tv_msg, with no images, clicks or context involved.
 */
package com.fendato.ddnursing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.MsgBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    public MessageAdapter(List<MsgBean> list) {
        super(R.layout.item_msg_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        helper.setText(R.id.tv_name,item.getSender_name())
                .setText(R.id.tv_msg,item.getMsg());

    }
}
