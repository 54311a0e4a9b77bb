/*
 * Fills LoginActivity's ten bound view fields from the layout and attaches debounced listeners to
 * four of them: back, get-code, login and switch. All four call onViewClicked(View), which tells
 * them apart by id. The four clickable views are also held here so that unbind() can remove their
 * listeners after nulling the fields. The bindings are one-shot: after unbind() the target is gone
 * and a second call throws IllegalStateException.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds LoginActivity views; back, code, login and switch taps go to onViewClicked(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind() has run.
   */
  private LoginActivity target;

  private View ivBackView;

  private View btnGetCodeView;

  private View btnLoginView;

  private View tvSwitchView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root for every lookup, so the ids must be present in the activity's
    // own layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so rapid repeat taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Both input rows, lyPwd and lyCode, are bound whatever the mode; the activity shows one and
    // hides the other.
    target.lyPwd = Utils.findRequiredViewAsType(source, R.id.ly_pwd, "field 'lyPwd'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.lyCode = Utils.findRequiredViewAsType(source, R.id.ly_code, "field 'lyCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Each clickable view is fetched untyped, kept for unbind(), and then cast for the activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_switch is a TextView, yet it is clickable and goes through the same debounced path as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Checked before anything is cleared, so a repeat call fails without touching the already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.etPhone = null;
    target.lyPwd = null;
    target.etPwd = null;
    target.lyCode = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.tvSwitch = null;

    // Clearing the listeners drops the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Each listener is removed before its view reference is dropped, since afterwards there would
    // be no handle left to remove it.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
