/*
 * Binds LessonListBean.ListBean lessons to the item_lesson layout with a title, a fixed free price
 * label, a live or recorded tag and a cover image loaded through ImageLoaderUtils.loadRoundImg.
 */
package com.fendato.ddnursing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.LessonListBean;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.List;

public class LessonListAdapter extends BaseQuickAdapter<LessonListBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public LessonListAdapter(Context context, List<LessonListBean.ListBean> list) {
        super(R.layout.item_lesson, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonListBean.ListBean item) {

        // Price always reads 免费 whatever the item holds; is_live equal to 1 gives 直播, and any
        // other value, such as 0, gives 录播.
        helper.setText(R.id.tv_lesson_item_name, item.getTitle())
                .setText(R.id.tv_lesson_price,  "免费")
                .setText(R.id.tv_lesson_state, item.getIs_live() == 1 ? "直播" : "录播" );
        ImageView img = helper.getView(R.id.iv_lesson);
        ImageLoaderUtils.loadRoundImg(mContext,item.getImg(),img,10);
    }
}
