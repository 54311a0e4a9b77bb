/*
 * Connects UserSettingActivity to its layout. The constructor finds each required view by id under
 * the given root, type-checks it and stores it in the activity's fields. For the nine clickable
 * ids it also sets a debouncing listener that forwards the click to onViewClicked. Those nine
 * views are kept here as well, so unbind can remove their listeners after it has cleared the
 * activity's fields. unbind may run only once.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.view.StarBar;

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private UserSettingActivity target;

  /**
   * The clickable views are held separately from the activity's fields, so their listeners can
   * still be removed after those fields are set to null.
   */
  private View ivBackView;
  private View settingIconImgView;
  private View lyIdentificationView;
  private View changePasswordView;
  private View clearCacheView;
  private View changeAccountBtnView;
  private View outLoginBtnView;
  private View loginOffView;
  private View lyIntroduceView;

  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the text given here to name the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails with that field name when the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call and are not kept
    // in this class.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_icon_img, "field 'settingIconImg' and method 'onViewClicked'");
    target.settingIconImg = Utils.castView(view, R.id.setting_icon_img, "field 'settingIconImg'", ImageView.class);
    settingIconImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingNameTv = Utils.findRequiredViewAsType(source, R.id.setting_name_tv, "field 'settingNameTv'", TextView.class);
    target.settingPhoneTv = Utils.findRequiredViewAsType(source, R.id.setting_phone_tv, "field 'settingPhoneTv'", TextView.class);
    target.settingLevelTv = Utils.findRequiredViewAsType(source, R.id.setting_level_tv, "field 'settingLevelTv'", TextView.class);
    // StarBar is the app's own view type and is checked like the platform widgets.
    target.settingStar = Utils.findRequiredViewAsType(source, R.id.setting_star, "field 'settingStar'", StarBar.class);
    target.settingIdNumberTv = Utils.findRequiredViewAsType(source, R.id.setting_id_number_tv, "field 'settingIdNumberTv'", TextView.class);
    target.settingServiceJgTv = Utils.findRequiredViewAsType(source, R.id.setting_service_jg_tv, "field 'settingServiceJgTv'", TextView.class);
    target.settingServiceAddress = Utils.findRequiredViewAsType(source, R.id.setting_service_address, "field 'settingServiceAddress'", TextView.class);
    // Layout rows that act as buttons are cast to LinearLayout; a different container type in the
    // layout would fail here.
    view = Utils.findRequiredView(source, R.id.ly_identification, "field 'lyIdentification' and method 'onViewClicked'");
    target.lyIdentification = Utils.castView(view, R.id.ly_identification, "field 'lyIdentification'", LinearLayout.class);
    lyIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onViewClicked'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", LinearLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two action buttons are cast to Button, while the rows around them stay LinearLayout.
    view = Utils.findRequiredView(source, R.id.change_account_btn, "field 'changeAccountBtn' and method 'onViewClicked'");
    target.changeAccountBtn = Utils.castView(view, R.id.change_account_btn, "field 'changeAccountBtn'", Button.class);
    changeAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_login_btn, "field 'outLoginBtn' and method 'onViewClicked'");
    target.outLoginBtn = Utils.castView(view, R.id.out_login_btn, "field 'outLoginBtn'", Button.class);
    outLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account cancellation row is wired like the others; the confirmation dialog lives in the
    // activity, not here.
    view = Utils.findRequiredView(source, R.id.login_off, "field 'loginOff' and method 'onViewClicked'");
    target.loginOff = Utils.castView(view, R.id.login_off, "field 'loginOff'", LinearLayout.class);
    loginOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_introduce, "field 'lyIntroduce' and method 'onViewClicked'");
    target.lyIntroduce = Utils.castView(view, R.id.ly_introduce, "field 'lyIntroduce'", LinearLayout.class);
    lyIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // A second call to unbind fails here instead of running into views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a call that re-enters unbind also hits the
    // guard above.
    this.target = null;

    // Dropping the field references leaves the activity holding no views from this layout.
    target.ivBack = null;
    target.barTitle = null;
    target.settingIconImg = null;
    target.settingNameTv = null;
    target.settingPhoneTv = null;
    target.settingLevelTv = null;
    target.settingStar = null;
    target.settingIdNumberTv = null;
    target.settingServiceJgTv = null;
    target.settingServiceAddress = null;
    target.lyIdentification = null;
    target.changePassword = null;
    target.cacheTv = null;
    target.clearCache = null;
    target.changeAccountBtn = null;
    target.outLoginBtn = null;
    target.loginOff = null;
    target.lyIntroduce = null;

    // Listeners are detached through the stored copies, because the activity's fields are already
    // null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    settingIconImgView.setOnClickListener(null);
    settingIconImgView = null;
    lyIdentificationView.setOnClickListener(null);
    lyIdentificationView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    changeAccountBtnView.setOnClickListener(null);
    changeAccountBtnView = null;
    outLoginBtnView.setOnClickListener(null);
    outLoginBtnView = null;
    loginOffView.setOnClickListener(null);
    loginOffView = null;
    lyIntroduceView.setOnClickListener(null);
    lyIntroduceView = null;
  }
}
