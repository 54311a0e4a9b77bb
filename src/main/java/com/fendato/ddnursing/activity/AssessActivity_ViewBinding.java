/*
 * Ties AssessActivity's nineteen annotated fields and its shared click handler to the inflated
 * layout, and releases them on unbind. The constructor looks up each view by id under a root view
 * and casts it to the declared type. It gives the five clickable views a debouncing listener that
 * forwards to onViewClicked, which switches on the view id. Those five views are also held here so
 * that unbind can detach their listeners after clearing the fields.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class AssessActivity_ViewBinding implements Unbinder {
  private AssessActivity target;

  private View ivBackClickView;

  private View btnExpandClickView;

  private View lySignClickView;

  private View ivSignClickView;

  private View btnSubClickView;

  /**
   * Binds against the window's decor view, so the activity's layout must be set first.
   */
  public AssessActivity_ViewBinding(AssessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssessActivity_ViewBinding(final AssessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, which helps
    // keep a double tap on submit from starting the submission chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.usersex = Utils.findRequiredViewAsType(source, R.id.usersex, "field 'usersex'", TextView.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.userForm = Utils.findRequiredViewAsType(source, R.id.user_form, "field 'userForm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_expand, "field 'btnExpand' and method 'onViewClicked'");
    target.btnExpand = Utils.castView(view, R.id.btn_expand, "field 'btnExpand'", LinearLayout.class);
    btnExpandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBox = Utils.findRequiredViewAsType(source, R.id.view_box, "field 'viewBox'", LinearLayout.class);
    // The radio buttons are bound as fields only; result changes reach the activity through the
    // group listener it registers itself, not through this class.
    target.resultYes = Utils.findRequiredViewAsType(source, R.id.result_yes, "field 'resultYes'", RadioButton.class);
    target.resultNo = Utils.findRequiredViewAsType(source, R.id.result_no, "field 'resultNo'", RadioButton.class);
    target.resultGroup = Utils.findRequiredViewAsType(source, R.id.result_group, "field 'resultGroup'", RadioGroup.class);
    // ly_sign and iv_sign both forward to the same handler, where either one opens the signature
    // dialog.
    view = Utils.findRequiredView(source, R.id.ly_sign, "field 'lySign' and method 'onViewClicked'");
    target.lySign = Utils.castView(view, R.id.ly_sign, "field 'lySign'", LinearLayout.class);
    lySignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    ivSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    btnSubClickView = view;
    // btn_sub is the entry point of the submission chain; unbind removes its listener along with
    // the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainPerson = Utils.findRequiredViewAsType(source, R.id.main_person, "field 'mainPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessActivity target = this.target;
    // target is cleared before anything else, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.username = null;
    target.usersex = null;
    target.userphone = null;
    target.time = null;
    target.address = null;
    target.itemName = null;
    target.userForm = null;
    target.btnExpand = null;
    target.viewBox = null;
    target.resultYes = null;
    target.resultNo = null;
    target.resultGroup = null;
    target.lySign = null;
    target.ivSign = null;
    target.tvLocation = null;
    target.btnSub = null;
    target.mainPerson = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity,
    // which the field nulling above does not reach.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnExpandClickView.setOnClickListener(null);
    btnExpandClickView = null;
    lySignClickView.setOnClickListener(null);
    lySignClickView = null;
    ivSignClickView.setOnClickListener(null);
    ivSignClickView = null;
    btnSubClickView.setOnClickListener(null);
    btnSubClickView = null;
  }
}
