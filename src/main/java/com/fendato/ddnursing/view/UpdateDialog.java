package com.fendato.ddnursing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fendato.ddnursing.R;

/**
 * 新版本提示框；两个按钮都只通知监听器，由监听器关闭对话框。
 */
public class UpdateDialog extends Dialog {

    /**
     * May stay null. The buttons then do nothing and the dialog stays open.
     */
    private OnClickListener onClickListener;

    public UpdateDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // The listener is read at click time, so it can be set before or after show.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.cancelClickListener();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.confirmClickListener();
            }
        });
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {
        void cancelClickListener();

        void confirmClickListener();
    }
}
