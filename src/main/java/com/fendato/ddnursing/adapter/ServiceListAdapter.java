/*
 * Binds ListNurse.DataBean.ListBean orders into item_money rows showing trade number, status text,
 * person, service item, bonus and planned time; it uses the same item type as TaskListAdapter but
 * shows only these text fields.
 */
package com.fendato.ddnursing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.ListNurse;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ListNurse.DataBean.ListBean, BaseViewHolder> {

    public ServiceListAdapter(List<ListNurse.DataBean.ListBean> data) {
        super(R.layout.item_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListNurse.DataBean.ListBean item) {
        // The bonus gets a ¥ prefix by string concatenation, so a bonus of 30 shows ¥30.
        helper.setText(R.id.job_number_tv, item.getTrade_no())
                .setText(R.id.service_status, item.getStatus_text())
                .setText(R.id.service_name_tv, item.getPerson_name())
                .setText(R.id.service_project_tv, item.getItem_name())
                .setText(R.id.service_money_tv, "¥"+item.getBonus())
                .setText(R.id.service_time_tv, item.getPlan_at());

    }
}
