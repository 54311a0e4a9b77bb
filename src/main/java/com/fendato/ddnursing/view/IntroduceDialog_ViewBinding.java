/*
 * Looks up IntroduceDialog's edit box and two buttons in the given view and routes both button
 * clicks to the same onViewClicked, which tells them apart by view id. Everything is cleared again
 * on unbind.
 */
package com.fendato.ddnursing.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class IntroduceDialog_ViewBinding implements Unbinder {
  private IntroduceDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  public IntroduceDialog_ViewBinding(IntroduceDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceDialog_ViewBinding(final IntroduceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout.
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIntroduce = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Removing the listeners stops later clicks from reaching the cleared target.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
