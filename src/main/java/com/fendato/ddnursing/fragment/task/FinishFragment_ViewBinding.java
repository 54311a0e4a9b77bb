/*
 * Binds the inflated FinishFragment layout by id and fills the fragment's list, status view and
 * refresh layout fields, then nulls them again in unbind. The constructor must run on the inflated
 * root. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.fendato.ddnursing.fragment.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FinishFragment_ViewBinding implements Unbinder {
  private FinishFragment target;

  public FinishFragment_ViewBinding(FinishFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or has another type, and
    // names the field in that error.
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleList = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;
  }
}
