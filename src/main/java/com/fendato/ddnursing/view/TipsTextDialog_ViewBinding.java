package com.fendato.ddnursing.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds the title, the text and both buttons; the buttons are routed to onViewClicked, which tells
 * them apart by view id.
 */
public class TipsTextDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private TipsTextDialog target;

  /**
   * These two fields are kept only so that unbind can remove the click listeners.
   */
  private View view7f09009d;

  private View view7f09009f;

  public TipsTextDialog_ViewBinding(TipsTextDialog target) {
    // The layout must already be set on the window for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public TipsTextDialog_ViewBinding(final TipsTextDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view7f09009d = view;
    // The debounce flag is static. After one click, every bound button ignores clicks until the
    // re-enable message runs on the main looper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a repeated unbind fails fast.
    TipsTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
