/*
 * Shows a star rating bar that takes whole-star marks from touch. The confirm button hands the
 * current mark to the listener, and the cancel button calls the listener's cancel callback.
 * ButterKnife binds the two buttons and routes their clicks to onViewClicked, and the StarBar is
 * looked up directly. Dismissing the dialog is left to the listener.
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

public class RateDialog extends Dialog {
    @BindView(R.id.star_cancel)
    TextView cancel;
    @BindView(R.id.star_confirm)
    TextView confirm;
    public RateDialog.OnClickListener mOnClickListener;
    private StarBar mStarBar;

    public RateDialog(Context context) { super(context, R.style.common_dialog); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        // Binding has to come after setContentView because the lookup searches the window's decor
        // view. It also installs the click handlers for both buttons.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mStarBar = findViewById(R.id.star_rate);
        mStarBar.setClickAble(true);
        // With integer marks on, a touch that maps to 2.3 stars is rounded up by Math.ceil to 3.
        mStarBar.setIntegerMark(true);
    }

    @OnClick({R.id.star_cancel, R.id.star_confirm})
    public void onViewClicked(View view) {
        // When no listener is set, both cases do nothing.
        switch (view.getId()) {
            case R.id.star_cancel:
                if (mOnClickListener != null) {
                    mOnClickListener.cancelClick();
                }
                break;
            case R.id.star_confirm:
                if (mOnClickListener != null) {
                    // The score is the bar's mark at the moment of the click. It is 0 if the user
                    // never touched the bar.
                    mOnClickListener.confirmClick(mStarBar.getStarMark());
                }
                break;
        }

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener{
        void cancelClick();
        void confirmClick(float score);
    }
}
