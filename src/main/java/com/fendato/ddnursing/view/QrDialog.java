/*
 * Shows an image loaded from a URL by Glide inside a dialog and reports taps on the confirm layout
 * to a listener supplied by the caller. The URL is read only in onCreate, so setImageView has to
 * run before the dialog is first shown for the image to load. The listener is read when the tap
 * happens, so it can be set either before or after showing.
 */
package com.fendato.ddnursing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fendato.ddnursing.R;

public class QrDialog extends Dialog {
    private LinearLayout confirmLayout;
    private OnClickListener onClickListener;
    private String imageUrl;
    private ImageView imageView;


    public QrDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches this content.
        setContentView(R.layout.dialog_code);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // A null URL skips loading, which leaves the image view as the layout defines it.
        if(imageUrl!=null) {
            Glide.with(getContext())
                    .load(imageUrl)
                    .into(imageView);
        }

    }

    public void setImageView(String data) {
        // This only stores the URL. initData loads it once during onCreate, so a call made after
        // that does not change the shown image.
        imageUrl=data;
    }

    private void initView() {
        confirmLayout = findViewById(R.id.confirm);
        imageView = findViewById(R.id.qr_img);
    }

    private void initEvent() {
        confirmLayout.setOnClickListener(view -> {
            // With no listener set, a tap on the confirm layout does nothing, and the dialog does
            // not dismiss itself here.
            if (onClickListener != null) {
                onClickListener.ClickListener();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void ClickListener();
    }
}
