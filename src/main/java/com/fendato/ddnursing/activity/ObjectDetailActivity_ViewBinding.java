/*
 * Wires ObjectDetailActivity's annotated fields by hand. The constructor finds each view by id
 * under a root view, casts it to the field's type and stores it in the activity, and it attaches
 * click listeners to the back button and the service row. unbind undoes both steps by nulling
 * every field and detaching the two listeners, and it may run only once per binding.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds ObjectDetailActivity views; back and the service row go to onViewClicked(View).
 */
public class ObjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null here is how a second unbind is detected.
   */
  private ObjectDetailActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can still reach them after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  private View lyServiceView;

  public ObjectDetailActivity_ViewBinding(ObjectDetailActivity target) {
    // Defaults the search root to the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ObjectDetailActivity_ViewBinding(final ObjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception ButterKnife raises if iv_back is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so rapid repeat taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_service, "field 'lyService' and method 'onViewClicked'");
    target.lyService = Utils.castView(view, R.id.ly_service, "field 'lyService'", LinearLayout.class);
    lyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ObjectDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvId = null;
    target.lyService = null;

    // Clearing the listeners drops the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lyServiceView.setOnClickListener(null);
    lyServiceView = null;
  }
}
