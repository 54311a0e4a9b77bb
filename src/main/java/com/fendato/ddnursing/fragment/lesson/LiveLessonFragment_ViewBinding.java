/*
 * Finds LiveLessonFragment's lesson list and its refresh layout by id when the view is created,
 * and nulls both fields on unbind.
 */
package com.fendato.ddnursing.fragment.lesson;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the lesson list and its load-more layout of LiveLessonFragment by id.
 */
public class LiveLessonFragment_ViewBinding implements Unbinder {
  private LiveLessonFragment target;

  public LiveLessonFragment_ViewBinding(LiveLessonFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the layout lacks the id or the view has another type.
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveLessonFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these fields after this until it is bound again.
    target.recycleList = null;
    target.refreshLayout = null;
  }
}
