package com.fendato.ddnursing.util;

import android.content.Context;

import com.fendato.ddnursing.view.TipDialog;

public class Dialogutil {

    public interface OnClickListener {
        void onClickListener();

    }

    private static Dialogutil mTipDialogUtil;

    private TipDialog mTipsTextDialog;

    public TipDialogUtil.OnClickListener mOnClickListener;

    public static Dialogutil getInstance() {
        if (mTipDialogUtil == null) {
            // The lock is taken on TipDialogUtil.class rather than this class.
            synchronized (TipDialogUtil.class) {
                if (mTipDialogUtil == null) {
                    mTipDialogUtil = new Dialogutil();
                }
            }
        }
        return mTipDialogUtil;
    }

    public void initDialog(Context context, String message, TipDialogUtil.OnClickListener onClickListener) {
        // The listener is stored on the shared instance, so a later call replaces it for any
        // dialog still open.
        mOnClickListener = onClickListener;
        showTipDialog(context, message);
    }

    public void showTipDialog(Context context, String message) {
        mTipsTextDialog = new TipDialog(context);
        mTipsTextDialog.setContentText(message);
        mTipsTextDialog.setOnClickListener(() -> {
            mTipsTextDialog.dismiss();
            // Throws NullPointerException if showTipDialog was called directly without a listener
            // ever being set.
            mOnClickListener.onClickListener();
        });
        mTipsTextDialog.show();
    }
}
