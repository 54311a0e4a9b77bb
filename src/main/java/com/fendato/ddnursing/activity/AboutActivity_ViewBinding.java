/*
 * Connects AboutActivity's annotated fields and its click handler to the inflated layout, and
 * undoes that link on unbind. The constructors look up each required view under a root view and
 * assign the fields. They give every clickable view a debouncing listener that forwards to
 * onViewClicked, and keep those views here so unbind can later detach their listeners. Binding
 * must happen after the layout is set, and unbind may run only once.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fendato.ddnursing.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivBackClickView;

  private View stvHelpClickView;

  private View stvPrivacyClickView;

  private View stvXieyiClickView;

  private View stvKfClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous click has
    // been handled, so a quick double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_help, "field 'stvHelp' and method 'onViewClicked'");
    target.stvHelp = Utils.castView(view, R.id.stv_help, "field 'stvHelp'", SuperTextView.class);
    stvHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_privacy, "field 'stvPrivacy' and method 'onViewClicked'");
    target.stvPrivacy = Utils.castView(view, R.id.stv_privacy, "field 'stvPrivacy'", SuperTextView.class);
    stvPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_xieyi, "field 'stvXieyi' and method 'onViewClicked'");
    target.stvXieyi = Utils.castView(view, R.id.stv_xieyi, "field 'stvXieyi'", SuperTextView.class);
    stvXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stv_kf is looked up only to attach its listener; the activity has no field for it, so
    // nothing is assigned.
    view = Utils.findRequiredView(source, R.id.stv_kf, "method 'onViewClicked'");
    stvKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The first unbind clears target, so a second call throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.tvVersion = null;
    target.stvHelp = null;
    target.stvPrivacy = null;
    target.stvXieyi = null;

    // Detaching the listeners removes the anonymous classes' captured reference to the activity,
    // which nulling the fields above does not do.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    stvHelpClickView.setOnClickListener(null);
    stvHelpClickView = null;
    stvPrivacyClickView.setOnClickListener(null);
    stvPrivacyClickView = null;
    stvXieyiClickView.setOnClickListener(null);
    stvXieyiClickView = null;
    stvKfClickView.setOnClickListener(null);
    stvKfClickView = null;
  }
}
