/*
 * Connects UserInfoActivity's annotated fields to the views with matching ids under a root view.
 * The back icon, the avatar and the job row each get a debouncing listener that calls
 * onViewClicked(View), and that method branches on the clicked id. The other rows are looked up
 * and cast in one step. unbind nulls all ten fields and detaches the three listeners, and it
 * throws if it is called a second time.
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
import com.fendato.ddnursing.view.StarBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null value is what makes a second unbind throw.
   */
  private UserInfoActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View ivBackView;

  private View ivAvatarView;

  private View stvJobView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when no view has this id or it has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps so that one gesture produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded because onViewClicked needs its id to choose the branch.
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // Without debouncing, a double tap on the avatar could open the image picker twice.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows without click handling combine the lookup and the cast in a single call.
    target.stvName = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'stvPhone'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_job, "field 'stvJob' and method 'onViewClicked'");
    // The job row is cast to SuperTextView, so the layout's view with this id must be that type.
    target.stvJob = Utils.castView(view, R.id.stv_job, "field 'stvJob'", SuperTextView.class);
    stvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userStar = Utils.findRequiredViewAsType(source, R.id.user_star, "field 'userStar'", StarBar.class);
    target.stvCardNo = Utils.findRequiredViewAsType(source, R.id.stv_card_no, "field 'stvCardNo'", SuperTextView.class);
    target.stvHospital = Utils.findRequiredViewAsType(source, R.id.stv_hospital, "field 'stvHospital'", SuperTextView.class);
    target.stvAddress = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A repeated unbind throws instead of dereferencing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.ivBack = null;
    target.barTitle = null;
    target.ivAvatar = null;
    target.stvName = null;
    target.stvPhone = null;
    target.stvJob = null;
    target.userStar = null;
    target.stvCardNo = null;
    target.stvHospital = null;
    target.stvAddress = null;

    // Removing each listener releases the anonymous class that captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    stvJobView.setOnClickListener(null);
    stvJobView = null;
  }
}
