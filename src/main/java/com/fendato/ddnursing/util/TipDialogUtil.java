package com.fendato.ddnursing.util;

import android.content.Context;

import com.fendato.ddnursing.view.TipsTextDialog;

/**
 * Single shared helper that shows one confirm or cancel tip dialog at a time.
 */
public class TipDialogUtil {

    public static TipDialogUtil getInstance() {
        if (mTipDialogUtil == null) {
            synchronized (TipDialogUtil.class) {
                if (mTipDialogUtil == null) {
                    mTipDialogUtil = new TipDialogUtil();
                }
            }
        }
        return mTipDialogUtil;
    }


    /**
     * Set by initDialog and handed to the next dialog built, whose confirm calls it.
     */
    public OnClickListener mOnClickListener;

    private static TipDialogUtil mTipDialogUtil;



    public interface OnClickListener {

        void onClickListener();
    }



    public void initDialog(Context context, String content, OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        showTipDialog(context, content);

    }


    /**
     * Builds a new dialog each call; its buttons dismiss that dialog and confirm calls the
     * listener it was built with, so an older dialog still open keeps its own. Neither is kept
     * here once shown.
     */
    public void showTipDialog(Context context, String content) {
        TipsTextDialog tipsTextDialog = new TipsTextDialog(context);
        OnClickListener onClickListener = mOnClickListener;
        mOnClickListener = null;
        tipsTextDialog.setContentText(content);
        tipsTextDialog.setOnClickListener(new TipsTextDialog.OnClickListener() {
            @Override
            public void cancelClickListener() {
                tipsTextDialog.dismiss();
            }

            @Override
            public void confirmClickListener() {
                tipsTextDialog.dismiss();
                // Dismisses before notifying; confirm throws if showTipDialog was called without
                // initDialog setting a listener.
                onClickListener.onClickListener();

            }
        });
        tipsTextDialog.show();



    }



}
