/*
 * Shows PersonsBean.ListBean people in item_service_object rows with name, sex, age, card number
 * and a circle-cropped avatar loaded by Glide, which falls back to a bundled picture when no
 * avatar URL is present.
 */
package com.fendato.ddnursing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.PersonsBean;

import java.util.List;

public class ObjectAdapter extends BaseQuickAdapter<PersonsBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public ObjectAdapter(Context context, List<PersonsBean.ListBean> list) {
        super(R.layout.item_service_object, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonsBean.ListBean item) {
        // Sex 1 maps to 男 and any other value to 女; the age is turned into a string before it
        // reaches setText.
        helper.setText(R.id.tv_name, item.getRealname())
                .setText(R.id.tv_sex,  item.getSex() == 1 ? "男" : "女")
                .setText(R.id.tv_age, String.valueOf(item.getAge()))
                .setText(R.id.tv_id, item.getCard_no());

        ImageView img = helper.getView(R.id.iv_avatar);
        RequestOptions options = RequestOptions.circleCropTransform();
        // A null or an empty avatar string loads the people drawable instead, and the same circle
        // crop is applied in both branches so the avatars look alike.
        if (item.getAvatar() != null && !item.getAvatar().equals("")) {
            Glide.with(mContext).load(item.getAvatar()).apply(options).into(img);
        } else {
            Glide.with(mContext).load(R.drawable.people).apply(options).into(img);
        }
    }
}
