/*
 * Attaches a PrivacyDialog's content text view and its cancel and confirm buttons to the dialog's
 * fields, and sends clicks on both buttons to the dialog's onViewClicked through debouncing
 * listeners. The two View fields keep the button references so that unbind can later detach those
 * listeners. Unbinding clears the dialog fields and throws if it is called a second time.
 */
package com.fendato.ddnursing.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View view7f09009d;

  private View view7f09009f;

  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // The single-argument form searches the dialog window's decor view, so the dialog's content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // One lookup serves both the cast field and the click listener, and the description names both
    // uses so that an error for a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.btn_cancel, "field 'cancel'", TextView.class);
    view7f09009d = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been processed, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.btn_confirm, "field 'confirm'", TextView.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above and throw rather
    // than work on released views.
    this.target = null;

    target.content = null;
    target.cancel = null;
    target.confirm = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // dialog.
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
