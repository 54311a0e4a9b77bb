/*
 * Connects the activity's annotated fields and click handlers to the views of its layout, and
 * later disconnects them. The constructor looks up each view by id, casting it where a field needs
 * a specific type. It attaches a debouncing click listener that forwards to onViewClicked or
 * checkChange, and it gathers the six checkboxes into mCheckBoxes. unbind reverses this by
 * clearing the target's fields and every listener set here, and it may run only once per instance.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class ExecutingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ExecutingActivity target;

  /**
   * Every view that received a listener is kept here so unbind can remove the listener; the six
   * checkbox views are held individually only in these fields.
   */
  private View ivBackView;
  private View lySignView;
  private View ivSignView;
  private View btnSignView;
  private View checkbox1View;
  private View checkbox2View;
  private View checkbox3View;
  private View checkbox4View;
  private View checkbox5View;
  private View checkbox6View;

  /**
   * Binds against the window's decor view, so it must run after the content view is set, or the
   * required views will not be found.
   */
  public ExecutingActivity_ViewBinding(ExecutingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecutingActivity_ViewBinding(final ExecutingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the given description if the id is absent, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that follow immediately after one already dispatched,
    // so a quick double tap on submit does not start two upload chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are looked up and typed in a single call.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.etWaste = Utils.findRequiredViewAsType(source, R.id.et_waste, "field 'etWaste'", EditText.class);
    target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ly_sign, "field 'lySign' and method 'onViewClicked'");
    target.lySign = Utils.castView(view, R.id.ly_sign, "field 'lySign'", LinearLayout.class);
    lySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checkbox clicks pass the clicked view, cast to CheckBox, into checkChange, which reads the
    // whole list rather than the argument.
    view = Utils.findRequiredView(source, R.id.checkbox1, "method 'checkChange'");
    checkbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange(Utils.castParam(p0, "doClick", 0, "checkChange", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "method 'checkChange'");
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange(Utils.castParam(p0, "doClick", 0, "checkChange", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox3, "method 'checkChange'");
    checkbox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange(Utils.castParam(p0, "doClick", 0, "checkChange", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox4, "method 'checkChange'");
    checkbox4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange(Utils.castParam(p0, "doClick", 0, "checkChange", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox5, "method 'checkChange'");
    checkbox5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange(Utils.castParam(p0, "doClick", 0, "checkChange", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox6, "method 'checkChange'");
    checkbox6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange(Utils.castParam(p0, "doClick", 0, "checkChange", 0, CheckBox.class));
      }
    });
    // The same six checkboxes are collected into mCheckBoxes in id order, one to six, with null
    // entries filtered out.
    target.mCheckBoxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'mCheckBoxes'", CheckBox.class));
  }

  @Override
  public void unbind() {
    ExecutingActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to these views.
    target.ivBack = null;
    target.barTitle = null;
    target.etWaste = null;
    target.photoRecycle = null;
    target.lySign = null;
    target.ivSign = null;
    target.tvLocation = null;
    target.btnSign = null;
    target.mCheckBoxes = null;

    // Listeners are removed through the saved views because the target no longer holds them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lySignView.setOnClickListener(null);
    lySignView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    checkbox3View.setOnClickListener(null);
    checkbox3View = null;
    checkbox4View.setOnClickListener(null);
    checkbox4View = null;
    checkbox5View.setOnClickListener(null);
    checkbox5View = null;
    checkbox6View.setOnClickListener(null);
    checkbox6View = null;
  }
}
