package com.fendato.ddnursing.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fendato.ddnursing.R;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * 图片选择器的界面样式：白色标题栏、深色文字。
 */
public class PicStyleUtil {

    /**
     * Builds a new style on every call. The status, title and navigation bars are white, with
     * black title and cancel text. The complete and preview labels use the fa632d color when
     * active and 9b otherwise.
     */
    public static PictureParameterStyle setStyle(Context context) {
        PictureParameterStyle style = new PictureParameterStyle();
        // Pairs with the white status bar so that its icons switch to a dark color.
        style.isChangeStatusBarFontColor = true;
        style.pictureStatusBarColor = ContextCompat.getColor(context, R.color.picture_color_white);
        style.pictureTitleBarBackgroundColor = ContextCompat.getColor(context, R.color.picture_color_white);
        style.pictureTitleUpResId = R.drawable.picture_icon_orange_arrow_up;
        style.pictureTitleDownResId = R.drawable.picture_icon_orange_arrow_down;
        style.pictureLeftBackIcon = R.drawable.picture_icon_back_arrow;
        style.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_black);
        style.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_black);
        style.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_fa);
        style.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        style.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        style.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        style.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        style.pictureNavBarColor = ContextCompat.getColor(context, R.color.picture_color_white);
        return style;
    }
}
