package com.fendato.ddnursing.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fendato.ddnursing.R;

/**
 * 请求进行中显示的加载框；提示文字在 show 之前设置。
 */
public class LoadDialog extends Dialog {

    /**
     * Read only in onCreate, which runs on the first show. Calling setMessage after that does not
     * change the text on screen.
     */
    private String message;

    public LoadDialog(Context context) {
        super(context, R.style.common_dialog);
        // The owner activity is recorded only when the dialog is built from an Activity.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_loading);
        TextView tvMessage = findViewById(R.id.tv_msg_load);
        tvMessage.setText(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
