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
     * Replaced on every initDialog; confirm calls whatever listener was set last.
     */
    public OnClickListener mOnClickListener;

    private static TipDialogUtil mTipDialogUtil;

    private TipsTextDialog mTipsTextDialog;



    public interface OnClickListener {

        void onClickListener();
    }



    public void initDialog(Context context, String content, OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        showTipDialog(context, content);

    }


    /**
     * Builds a new dialog each call, so a second call drops the reference to the first one, and
     * dismiss then only reaches the newest.
     */
    public void showTipDialog(Context context, String content) {
        mTipsTextDialog = new TipsTextDialog(context);
        mTipsTextDialog.setContentText(content);
        mTipsTextDialog.setOnClickListener(new TipsTextDialog.OnClickListener() {
            @Override
            public void cancelClickListener() {
                mTipsTextDialog.dismiss();
            }

            @Override
            public void confirmClickListener() {
                mTipsTextDialog.dismiss();
                // Dismisses before notifying; confirm throws if showTipDialog was called without
                // initDialog setting a listener.
                mOnClickListener.onClickListener();

            }
        });
        mTipsTextDialog.show();



    }



}
