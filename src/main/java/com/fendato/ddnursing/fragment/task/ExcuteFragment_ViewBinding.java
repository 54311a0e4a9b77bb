/*
 * Binds and releases the three views that ExcuteFragment marks with @BindView: the constructor
 * finds each id in the inflated source view and assigns the field, and unbind sets those fields
 * back to null.
 */
package com.fendato.ddnursing.fragment.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExcuteFragment_ViewBinding implements Unbinder {
  private ExcuteFragment target;

  @UiThread
  public ExcuteFragment_ViewBinding(ExcuteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // class; the string names the field in that error.
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcuteFragment target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleList = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;
  }
}
