/*
 * Binds each ImageItemBean in a RecyclerView list to the item_image layout, loading the bean's URL
 * into the row's image view through ImageLoaderUtils.loadRoundImg.
 */
package com.fendato.ddnursing.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.ImageItemBean;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageItemBean, BaseViewHolder> {

    /**
     * Context passed to the image loader on every bind; it is kept for the adapter's whole
     * lifetime.
     */
    private Context mContext;

    public ImageAdapter(Context context, List<ImageItemBean> data) {
        super(R.layout.item_image, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItemBean item) {
        AppCompatImageView img = helper.getView(R.id.img);
        ImageLoaderUtils.loadRoundImg(mContext,item.getUrl(),img,10);
    }
}
