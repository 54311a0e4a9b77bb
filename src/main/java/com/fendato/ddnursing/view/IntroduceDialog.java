/*
 * A dialog for editing an introduction text. It opens with the text from setIntroduce in the edit
 * box. Cancel closes it, and confirm passes the edit box's current text to the OnClickListener
 * without closing.
 */
package com.fendato.ddnursing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendato.ddnursing.R;

public class IntroduceDialog extends Dialog {

    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private OnClickListener mOnClickListener;

    private String introduce;

    public IntroduceDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_introduce);
        ButterKnife.bind(this);
        // setIntroduce must be called before the first show, because the text is placed only here;
        // a null introduce leaves the box empty.
        etIntroduce.setText(introduce);
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Confirm leaves dismissing to the listener; with no listener set it does nothing.
                if (mOnClickListener != null) {
                    mOnClickListener.confirmClick(etIntroduce.getText().toString());
                }

                break;

        }
    }

    public interface OnClickListener {



        void confirmClick(String introduce);

    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

}
