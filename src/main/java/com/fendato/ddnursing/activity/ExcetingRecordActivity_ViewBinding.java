/*
 * Assigns ExcetingRecordActivity's five bound view fields from the layout and attaches debounced
 * listeners to the back and submit views. Those two views are also kept here so that unbind() can
 * remove their listeners. unbind() clears every field and throws if called a second time.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds ExcetingRecordActivity views and routes back and submit clicks to onViewClicked(View).
 */
public class ExcetingRecordActivity_ViewBinding implements Unbinder {
  private ExcetingRecordActivity target;

  private View ivBackView;
  private View btnSubView;

  public ExcetingRecordActivity_ViewBinding(ExcetingRecordActivity target) {
    // Binds against the window's decor view, so the ids resolve anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExcetingRecordActivity_ViewBinding(final ExcetingRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.etRecord = Utils.findRequiredViewAsType(source, R.id.et_record, "field 'etRecord'", EditText.class);
    // The photo grid is bound only as a field; its item clicks are set up through the activity's
    // adapter, not here.
    target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExcetingRecordActivity target = this.target;
    // A null target means unbind() already ran. The target is nulled before the fields are
    // cleared, so this check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.etRecord = null;
    target.photoRecycle = null;
    target.btnSub = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;
  }
}
