/*
 * Binds GuideActivity's start button and forwards its clicks to the no-argument onViewClicked(),
 * so the clicked view is dropped rather than passed on. unbind() nulls the field and removes the
 * listener, and it may be called only once.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds GuideActivity's start button to onViewClicked().
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnStartView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the decor view as the root, so btn_start is found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // A layout without btn_start makes this call throw, so the guide cannot bind without its
    // button.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    // Debounced so rapid repeat taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;

    // Clearing the listeners drops the views' references to the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
