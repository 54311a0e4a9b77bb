/*
 * Connects ServiceInfoActivity's annotated fields to the views with matching ids under a root
 * view. Only the back icon gets a click listener, and that listener calls the activity's
 * no-argument onViewClicked. The list, status view and refresh layout are looked up and cast in
 * one call each. unbind nulls every field and removes the one listener, and it rejects a second
 * call.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind detectable.
   */
  private ServiceInfoActivity target;

  /**
   * Held so that unbind can detach the back icon's listener.
   */
  private View ivBackView;

  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceInfoActivity_ViewBinding(final ServiceInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops rapid repeat taps, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not forwarded because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // This call does the lookup and the cast together, and it throws if the id is missing or the
    // view has the wrong type.
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceInfoActivity target = this.target;
    // Calling unbind twice throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.recycleList = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class that holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
