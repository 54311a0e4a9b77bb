package com.fendato.ddnursing.util;

import android.content.Context;

import com.fendato.ddnursing.view.TipDialog;

public class Dialogutil {

    public interface OnClickListener {
        void onClickListener();

    }

    private static Dialogutil mDialogutil;

    public TipDialogUtil.OnClickListener mOnClickListener;

    public static Dialogutil getInstance() {
        if (mDialogutil == null) {
            // The lock is taken on TipDialogUtil.class rather than this class.
            synchronized (TipDialogUtil.class) {
                if (mDialogutil == null) {
                    mDialogutil = new Dialogutil();
                }
            }
        }
        return mDialogutil;
    }

    public void initDialog(Context context, String message, TipDialogUtil.OnClickListener onClickListener) {
        // The listener is stored on the shared instance until showTipDialog hands it to the
        // dialog it builds.
        mOnClickListener = onClickListener;
        showTipDialog(context, message);
    }

    public void showTipDialog(Context context, String message) {
        TipDialog tipDialog = new TipDialog(context);
        TipDialogUtil.OnClickListener onClickListener = mOnClickListener;
        mOnClickListener = null;
        tipDialog.setContentText(message);
        tipDialog.setOnClickListener(() -> {
            tipDialog.dismiss();
            // Throws NullPointerException if showTipDialog was called directly without a listener
            // being set first.
            onClickListener.onClickListener();
        });
        tipDialog.show();
    }
}
