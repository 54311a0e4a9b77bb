/*
 * Lists ObjectDetailBean.StepsBean steps in item_service_info rows, each showing its item name and
 * a time span.
 */
package com.fendato.ddnursing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.ObjectDetailBean;

import java.util.List;

public class ServiceInfoAdapter extends BaseQuickAdapter<ObjectDetailBean.StepsBean, BaseViewHolder> {

    public ServiceInfoAdapter(List<ObjectDetailBean.StepsBean> data) {
        super(R.layout.item_service_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObjectDetailBean.StepsBean item) {
        // The span is built as in_at, then 至, then out_at, so times 09:00 and 10:00 read 09:00 至
        // 10:00.
        helper.setText(R.id.step_name, item.getItem_name())
                .setText(R.id.step_time, item.getIn_at()+" 至 "+item.getOut_at());

    }
}
