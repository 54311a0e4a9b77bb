/*
 * Shows a tip with a title, a message and a single confirm button. setTitle and setContentText
 * only store strings, and onCreate applies them once, so they must be called before the dialog is
 * first shown. A confirm click reaches the listener through the ButterKnife-bound onViewClicked.
 * The dialog does not dismiss itself.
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

public class TipDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private String message;
    private String tiltes;
    private TipDialog.OnClickListener onClickListener;

    public TipDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView. It fills the three text view fields and attaches the
        // confirm click handler.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initEvent() {

    }

    private void initData() {
        // A null message or title leaves the text that the layout defines.
        if(message!=null){
            tv.setText(message);
        }
        if(tiltes!=null){
            title.setText(tiltes);
        }
    }

    public void setContentText(String message){
        this.message = message;
    }

    /**
     * This overload takes a String, so String arguments resolve here. It stores the text for
     * initData and does not pass it to Dialog's own setTitle.
     */
    public void setTitle(String title){
        this.tiltes = title;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }


    public interface OnClickListener {
        void confirmClickListener();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // With no listener set, the click does nothing.
                if(onClickListener!=null){
                    onClickListener.confirmClickListener();
                }
                break;
        }
    }
}
