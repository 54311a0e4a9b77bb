/*
 * Connects BottomListDialog's annotated fields to the views in the layout, wires the close icon's
 * click to onViewClicked, and undoes both on unbind. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content must be set first.
 */
package com.fendato.ddnursing.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

public class BottomListDialog_ViewBinding implements Unbinder {
  private BottomListDialog target;

  private View tvCancelView;

  public BottomListDialog_ViewBinding(BottomListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomListDialog_ViewBinding(final BottomListDialog target, View source) {
    this.target = target;

    View view;
    target.dialogList = Utils.findRequiredViewAsType(source, R.id.dialog_list, "field 'dialogList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    tvCancelView = view;
    // DebouncingOnClickListener filters out repeated clicks arriving together, so a rapid double
    // tap reports a single cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BottomListDialog target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogList = null;
    target.tvCancel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
