/*
 * Attaches TipDialog's title, message and confirm views to its fields and sends confirm clicks to
 * the dialog's onViewClicked through a debouncing listener. The stored button reference lets
 * unbind detach that listener. A second unbind throws.
 */
package com.fendato.ddnursing.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View view7f09009f;

  public TipDialog_ViewBinding(TipDialog target) {
    // The lookups search the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // A single lookup serves both the field and the click target, and the message names both so
    // that a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f09009f = view;
    // A debounced click that arrives before the previous one is processed is dropped, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind throw at the check above.
    this.target = null;

    target.title = null;
    target.tv = null;
    target.btnConfirm = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the dialog.
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
