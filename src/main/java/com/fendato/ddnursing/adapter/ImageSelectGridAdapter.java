/*
 * Shows picked LocalMedia entries from the picture selector library as a grid of item_picker_img
 * cells, loading each one from a local file path with ImageLoaderUtils.loadLocalImg.
 */
package com.fendato.ddnursing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageSelectGridAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private Context mContext;

    public ImageSelectGridAdapter(Context context,List<LocalMedia> list) {
        super(R.layout.item_picker_img, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView img = helper.getView(R.id.img);
        // The real path is preferred; when the media has none, the path from getPath is used
        // instead, so an item without a real path still gets a source to load.
        if (item.getRealPath() == null){
            ImageLoaderUtils.loadLocalImg(mContext, item.getPath(),  img,10);
        }else {
            ImageLoaderUtils.loadLocalImg(mContext, item.getRealPath(),  img,10);
        }
    }
}
