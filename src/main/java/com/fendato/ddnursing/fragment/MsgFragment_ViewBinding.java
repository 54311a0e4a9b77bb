/*
 * Wires MsgFragment's toolbar, message list, status view and refresh layout to its fields when the
 * fragment's view is created, and clears them again on unbind.
 */
package com.fendato.ddnursing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of MsgFragment by id; it sets no click listeners, so unbind() only clears
 * fields.
 */
public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the layout lacks the id or the view has another
    // type, so the layout must keep all five ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recycleMsg = Utils.findRequiredViewAsType(source, R.id.recycle_msg, "field 'recycleMsg'", SwipeRecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.recycleMsg = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;
  }
}
