/*
 * Fills WaitExcuteActivity's six view fields from the layout and attaches debounced click
 * listeners to the back and clock-in buttons, both calling onViewClicked(View) with the tapped
 * view. The two clickable views are also kept privately so unbind can detach their listeners after
 * nulling the activity's fields; the binding can be unbound once.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds WaitExcuteActivity views and routes back and clock-in clicks to onViewClicked(View).
 */
public class WaitExcuteActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  private WaitExcuteActivity target;

  private View ivBackView;
  private View btnSignView;

  public WaitExcuteActivity_ViewBinding(WaitExcuteActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WaitExcuteActivity_ViewBinding(final WaitExcuteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.tvNurseAudit = Utils.findRequiredViewAsType(source, R.id.tv_nurse_audit, "field 'tvNurseAudit'", TextView.class);
    // Only the RecyclerView is bound here; its adapter and layout manager are set by the activity
    // in initView.
    target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    // btn_sign must be a Button in the layout, or castView throws an error naming btnSign.
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitExcuteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.tvNurseAudit = null;
    target.photoRecycle = null;
    target.tvLocation = null;
    target.btnSign = null;

    // Detaching the listeners stops a late tap from reaching an activity whose fields are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
