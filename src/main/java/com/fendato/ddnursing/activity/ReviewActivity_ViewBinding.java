/*
 * Connects ReviewActivity's annotated fields to the views with matching ids inside a root view. It
 * also sends clicks on the back icon and the status row to the activity's onViewClicked(View),
 * which branches on the clicked id. unbind undoes both steps. It nulls the fields and detaches the
 * listeners so that the views no longer point back into the activity.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value is how a second unbind call is detected.
   */
  private ReviewActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View lyStatueView;

  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Searches the window's decor view, so the layout must already be inflated into the window
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when no view has this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_statue, "field 'lyStatue' and method 'onViewClicked'");
    target.lyStatue = Utils.castView(view, R.id.ly_statue, "field 'lyStatue'", LinearLayout.class);
    lyStatueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    // A second unbind fails at this point instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.lyStatue = null;
    target.tvReason = null;

    // Detaching the listener releases the anonymous class, which captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lyStatueView.setOnClickListener(null);
    lyStatueView = null;
  }
}
