/*
 * Lists LessonListBean.ListBean lessons in item_layout_lesson rows as a numbered schedule showing
 * title, teacher and live start time.
 */
package com.fendato.ddnursing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.LessonListBean;

import java.util.List;

public class LiveLessonAdapter extends BaseQuickAdapter<LessonListBean.ListBean, BaseViewHolder> {

    public LiveLessonAdapter(List<LessonListBean.ListBean> list) {
        super(R.layout.item_layout_lesson, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonListBean.ListBean item) {
        // Numbering is 1-based from the adapter position, so position 0 shows 1; String.valueOf
        // keeps the int from being read by setText as a string resource id. The teacher name goes
        // into the tv_lesson_price view.
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_lesson_item_name, item.getTitle())
                .setText(R.id.tv_lesson_price, item.getTeacher())
                .setText(R.id.tv_lesson_time, item.getLive_start_at());
    }
}
