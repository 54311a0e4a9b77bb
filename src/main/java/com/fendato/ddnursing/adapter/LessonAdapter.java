/*
 * Renders CourseListBean.ListBean course entries in the item_lesson_list layout as a Glide-loaded
 * cover image plus title, teacher, price, lesson count and intro text; the context is kept only
 * for Glide.with during binding.
 */
package com.fendato.ddnursing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.CourseListBean;

import java.util.List;

public class LessonAdapter extends BaseQuickAdapter<CourseListBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public LessonAdapter(Context context, List<CourseListBean.ListBean> list) {
        super(R.layout.item_lesson_list, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_lesson_img);
        // Options are built fresh on each bind: the zw drawable shows while loading, and
        // RoundedCorners(10) rounds the bitmap corners with a 10-pixel radius.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.zw);
        options.apply(RequestOptions.bitmapTransform(new RoundedCorners(10)));
        Glide.with(mContext).load(item.getImg()).apply(options).into(imageView);
        // Teacher and lesson count get the fixed prefixes 讲师： and 课程数量：, so a lesson count of 5
        // shows 课程数量：5; price and intro are shown as returned.
        helper.setText(R.id.tv_lesson_name, item.getTitle())
                .setText(R.id.tv_lesson_teacher, "讲师：" + item.getTeacher())
                .setText(R.id.tv_lesson_price, item.getPrice())
                .setText(R.id.tv_lesson_num, "课程数量：" + item.getLesson_num())
                .setText(R.id.tv_lesson_intro, item.getIntro());
    }
}
