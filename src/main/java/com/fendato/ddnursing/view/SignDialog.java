/*
 * Presents a SignView drawing area with cancel and confirm buttons. The buttons only notify the
 * caller's listener and do not dismiss the dialog. isSign and getSignImage pass straight through
 * to the SignView's isSign and getBitmapFromView, so a caller typically checks them from
 * confirmClick. The views are bound in onCreate, so these methods need the dialog to have been
 * created first.
 */
package com.fendato.ddnursing.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendato.ddnursing.R;

public class SignDialog extends Dialog {
    @BindView(R.id.sv_sign)
    SignView svSign;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private Bitmap bitmap;
    private OnClickListener onClickListener;

    public SignDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_dialog);
        // Binding must follow setContentView because the binding searches the window's decor view
        // for the three ids.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initData();
        initEvent();
    }

    /**
     * svSign stays null until onCreate has bound it.
     */
    public boolean isSign(){return svSign.isSign();}

    public Bitmap getSignImage(){return svSign.getBitmapFromView();}

    private void initEvent() {
        // The listener is read when the click happens, so setOnClickListener can be called before
        // or after show.
        btnCancel.setOnClickListener(v -> {
            if(onClickListener!=null){
                onClickListener.cancelListener();
            }
        });

        btnConfirm.setOnClickListener(v -> {
            if(onClickListener!=null){
                onClickListener.confirmClick();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    private void initData() {

    }

    public interface OnClickListener{
        void cancelListener();
        void confirmClick();
    }
}
