/*
 * Attaches RateDialog's cancel and confirm text views to its fields and sends their clicks to the
 * dialog's onViewClicked through debouncing listeners. The stored view references let unbind
 * remove those listeners. A second unbind throws.
 */
package com.fendato.ddnursing.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View view7f09032d;

  private View view7f09032e;

  public RateDialog_ViewBinding(RateDialog target) {
    // The decor view is searched, so the dialog's content must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup fills both the field and the click target, and the message names both so
    // that a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.star_cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.star_cancel, "field 'cancel'", TextView.class);
    view7f09032d = view;
    // A debounced click that arrives before the previous one is processed is dropped, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.star_confirm, "field 'confirm'", TextView.class);
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat unbind throw at the check above.
    this.target = null;

    target.cancel = null;
    target.confirm = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the dialog.
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
  }
}
