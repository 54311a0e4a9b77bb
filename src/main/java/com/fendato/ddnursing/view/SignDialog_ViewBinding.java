/*
 * Looks up the signature view and the two buttons in SignDialog's window and assigns them to its
 * fields. No click handlers are attached here, so unbind only nulls the fields. A second unbind
 * throws.
 */
package com.fendato.ddnursing.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  public SignDialog_ViewBinding(SignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(SignDialog target, View source) {
    this.target = target;

    // The typed lookup fails if the view with this id is missing or is not a SignView.
    target.svSign = Utils.findRequiredViewAsType(source, R.id.sv_sign, "field 'svSign'", SignView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw.
    this.target = null;

    target.svSign = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
