/*
 * A dialog with a cancel area and two call buttons that forwards each tap to the OnClickListener;
 * it neither dials nor dismisses on its own. Touches outside the dialog do not close it.
 */
package com.fendato.ddnursing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendato.ddnursing.R;

public class CallDialog extends Dialog {


    private CallDialog.OnClickListener mOnClickListener;
    private String titleStr;
    private String messageStr;

    private LinearLayout cancelLayout;

    private ImageButton call_110;
    private ImageButton call_pt;

    private TextView titleTv;
    private TextView messageTv;


    public interface OnClickListener {

        void CancelClick();

        void CallPoliceClick();

        void CallPtClick();
    }

    public CallDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call);
        setCanceledOnTouchOutside(false);
        // initView has to run before initEvent, which attaches click handlers to the views it
        // finds.
        initView();

        initData();
        initEvent();

    }

    private void initView() {
        cancelLayout = findViewById(R.id.cancel);
        call_110 = findViewById(R.id.call_110);
        call_pt = findViewById(R.id.call_pt);
    }

    private void initEvent() {
        cancelLayout.setOnClickListener(view -> {
            // The null checks let buttons be tapped with no listener set. The listener is read at
            // click time, so it can also be set after show.
            if (mOnClickListener != null) {
                mOnClickListener.CancelClick();
            }
        });

        // call_110 reports CallPoliceClick and call_pt reports CallPtClick.
        call_110.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.CallPoliceClick();
            }
        });


        call_pt.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.CallPtClick();
            }
        });


    }

    private void initData() {

    }



    public void setOnClickListener(CallDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
