/*
 * Binds LessonActivity's back button, title and course list, and attaches a debounced listener
 * only to back, which calls the no-argument onViewClicked(). The back view is kept in ivBackView
 * so that unbind() can detach its listener after clearing the three fields. A second unbind()
 * throws.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds LessonActivity views; only back has a click listener, course taps go through the adapter.
 */
public class LessonActivity_ViewBinding implements Unbinder {
  private LessonActivity target;

  private View ivBackView;

  public LessonActivity_ViewBinding(LessonActivity target) {
    // The decor view serves as the lookup root for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  public LessonActivity_ViewBinding(final LessonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonActivity target = this.target;
    // A null target signals that the bindings are already cleared. It is nulled before the fields,
    // so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.recycleList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
