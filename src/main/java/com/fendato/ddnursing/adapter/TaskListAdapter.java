/*
 * Binds ListNurse.DataBean.ListBean tasks to item_task_list cards: text fields, tap-to-dial phone
 * numbers, an expedite badge, a sex icon and two status-driven sections shown through the
 * ly_dengji and ly_pinjia rows. Because BaseQuickAdapter reuses view holders, every path through
 * convert sets the badge visibility, the sex icon and the visibility of both section rows, so a
 * recycled card does not keep a previous task's state.
 */
package com.fendato.ddnursing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.view.StarBar;
import com.tamsiree.rxkit.RxDeviceTool;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<ListNurse.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public TaskListAdapter(Context context, List<ListNurse.DataBean.ListBean> data) {
        super(R.layout.item_task_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListNurse.DataBean.ListBean item) {

        // The caregiver name falls back to 暂无 when it is null; the address line joins area name
        // and address with no separator.
        helper.setText(R.id.tv_item_name, item.getItem_name())
                .setText(R.id.tv_item_status, item.getStatus_text())
                .setText(R.id.tv_item_address, item.getArea_name() + item.getAddress())
                .setText(R.id.user_name, item.getPerson_name())
                .setText(R.id.tv_user_phone, item.getPerson_mobile())
                .setText(R.id.tv_main_name, item.getCaregiver_name() == null ? "暂无" : item.getCaregiver_name())
                .setText(R.id.tv_main_phone, item.getCaregiver_mobile())
                .setText(R.id.tv_service_time, item.getPlan_at());
        ImageView img = helper.getView(R.id.iv_rapid);
        TextView tvUserPhone = helper.getView(R.id.tv_user_phone);
        TextView tvMainPhone = helper.getView(R.id.tv_main_phone);
        // Listeners are replaced on each bind and capture the current item, so a recycled card
        // dials the numbers of the task it now shows.
        tvUserPhone.setOnClickListener(v -> {
            RxDeviceTool.dial(mContext,item.getPerson_mobile());
        });
        tvMainPhone.setOnClickListener(v -> {
            RxDeviceTool.dial(mContext,item.getCaregiver_mobile());
        });
        // Only a positive expedite fee shows the iv_rapid badge; zero or a negative fee hides it
        // with GONE.
        if (item.getExpedite_fee() > 0) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

        // Sex 1 shows the man icon; any other value, including 0, shows the women icon.
        if (item.getPerson_sex() == 1) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.man);
        } else {
            helper.setImageResource(R.id.iv_sex, R.mipmap.women);
        }

        LinearLayout llDj = helper.getView(R.id.ly_dengji);
        TextView tvDj = helper.getView(R.id.btn_dengji);
        TextView tvDjtext = helper.getView(R.id.tv_dengji);

        LinearLayout llPj = helper.getView(R.id.ly_pinjia);
        TextView tvPj = helper.getView(R.id.btn_pingjia);
        StarBar star = helper.getView(R.id.star);
        // Both sections apply only from status 10 up; a task at status 9 hides both rows.
        if (item.getStatus() >= 10) {

            // A null garbage status hides the row. A value below 100, such as 50, shows the
            // btn_dengji button; exactly 100 shows tv_dengji with the garbage record; a value
            // above 100 hides the row.
            if (item.getGarbage_status() != null) {
                if (item.getGarbage_status() < 100) {
                    llDj.setVisibility(View.VISIBLE);
                    tvDj.setVisibility(View.VISIBLE);
                    tvDjtext.setVisibility(View.GONE);
                } else if (item.getGarbage_status() == 100) {
                    llDj.setVisibility(View.VISIBLE);
                    tvDj.setVisibility(View.GONE);
                    tvDjtext.setVisibility(View.VISIBLE);
                    tvDjtext.setText(item.getGarbage_record());
                } else {
                    llDj.setVisibility(View.GONE);
                }
            }else {
                llDj.setVisibility(View.GONE);
            }
            // Comment status 0 shows the btn_pingjia button without stars, 100 shows the star bar
            // instead, and null or any other value hides the row.
            if (item.getComment_status() != null) {
                if (item.getComment_status() == 0) {
                    llPj.setVisibility(View.VISIBLE);
                    tvPj.setVisibility(View.VISIBLE);
                    star.setVisibility(View.GONE);
                } else if (item.getComment_status() == 100) {
                    llPj.setVisibility(View.VISIBLE);
                    tvPj.setVisibility(View.GONE);
                    star.setVisibility(View.VISIBLE);
                    // Without a cooperate score the star bar shows no stars.
                    star.setStarMark(item.getCooperate() != null ? item.getCooperate() : 0);
                } else {
                    llPj.setVisibility(View.GONE);
                }
            }else {
                llPj.setVisibility(View.GONE);
            }
        }else {
            llDj.setVisibility(View.GONE);
            llPj.setVisibility(View.GONE);
        }
    }
}
