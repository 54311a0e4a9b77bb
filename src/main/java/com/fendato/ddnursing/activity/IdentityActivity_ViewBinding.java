/*
 * Binds IdentityActivity's fields to views in its layout, and routes clicks on the back button,
 * certificate image, confirm button and level row to the activity's single onViewClicked(View),
 * which switches on the view id. unbind clears the fields, detaches all four listeners, and throws
 * if called a second time.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class IdentityActivity_ViewBinding implements Unbinder {
    private IdentityActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View ivBackView;
    private View ivCertImgView;
    private View btnConfirmView;
    private View lyIdentityView;

    @UiThread
    public IdentityActivity_ViewBinding(IdentityActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Passes the clicked view on so onViewClicked can tell which of the four was pressed; a
        // repeat click in quick succession is dropped by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        // Views without a click handler need only the lookup and type check, which fail at bind
        // time if the id is missing or the type differs.
        target.etHandFee = Utils.findRequiredViewAsType(source, R.id.et_hand_fee, "field 'etHandFee'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_cert_img, "field 'ivCertImg' and method 'onViewClicked'");
        target.ivCertImg = Utils.castView(view, R.id.iv_cert_img, "field 'ivCertImg'", ImageView.class);
        ivCertImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_identity, "field 'lyIdentity' and method 'onViewClicked'");
        target.lyIdentity = Utils.castView(view, R.id.ly_identity, "field 'lyIdentity'", LinearLayout.class);
        lyIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZl = Utils.findRequiredViewAsType(source, R.id.tv_zl, "field 'tvZl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.barTitle = null;
        target.etHandFee = null;
        target.ivCertImg = null;
        target.btnConfirm = null;
        target.lyIdentity = null;
        target.tvZl = null;

        // Each listener is removed so a later click cannot reach the unbound activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCertImgView.setOnClickListener(null);
        ivCertImgView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        lyIdentityView.setOnClickListener(null);
        lyIdentityView = null;
    }
}
