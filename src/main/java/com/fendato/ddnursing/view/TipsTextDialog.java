/*
 * Shows a title and a message with cancel and confirm buttons, using the text_dialog layout.
 * setTitle and setContentText only store strings, and onCreate applies them once, so both must be
 * called before the dialog is first shown. ButterKnife binds the four text views and sends both
 * button clicks to onViewClicked, which calls the matching listener method. Dismissing the dialog
 * is left to the listener.
 */
package com.fendato.ddnursing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendato.ddnursing.R;

public class TipsTextDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private String message;
    private String tiltes;
    private TipsTextDialog.OnClickListener onClickListener;

    public TipsTextDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_dialog);
        setCanceledOnTouchOutside(true);
        // Binding has to follow setContentView because the views are searched for in the window's
        // decor view.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initEvent() {

    }

    private void initData() {
        // A null message or title keeps whatever text the layout defines.
        if (message != null) {
            tv.setText(message);
        }
        if (tiltes != null) {
            title.setText(tiltes);
        }
    }

    public void setContentText(String message) {
        this.message = message;
    }

    /**
     * String arguments resolve to this overload. It only stores the text for initData and does not
     * change the window title through Dialog's setTitle.
     */
    public void setTitle(String title) {
        this.tiltes = title;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }


    public interface OnClickListener {
        void cancelClickListener();
        void confirmClickListener();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Each branch does nothing when no listener has been set.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if(onClickListener!=null){
                    onClickListener.cancelClickListener();
                }
                break;
            case R.id.btn_confirm:
                if(onClickListener!=null){
                    onClickListener.confirmClickListener();
                }
                break;
        }
    }
}
