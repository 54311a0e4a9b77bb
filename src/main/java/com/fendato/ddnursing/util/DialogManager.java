package com.fendato.ddnursing.util;

import android.content.Context;

public class DialogManager {

    private LoadDialog mLoadingDialog;

    /**
     * Created eagerly, so every caller shares one loading dialog slot.
     */
    private static DialogManager dialogManager = new DialogManager();

    public static DialogManager newInstance() {
        return dialogManager;
    }

    public void showLoading(Context context, String message) {
        // While a dialog is showing, further calls do nothing, including changing the message or
        // context; one left behind by a screen that has since been destroyed is replaced.
        if (mLoadingDialog == null || mLoadingDialog.getOwnerActivity() != null && mLoadingDialog.getOwnerActivity().isDestroyed()) {
            mLoadingDialog = new LoadDialog(context);
            mLoadingDialog.setMessage(message);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Cleared so the next showLoading builds a fresh dialog.
            mLoadingDialog = null;
        }
    }


}
