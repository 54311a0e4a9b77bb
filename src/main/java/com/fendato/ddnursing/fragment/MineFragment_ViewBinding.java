/*
 * Binds the views of MineFragment's layout into the fragment's fields, routes twelve clickable
 * views to the fragment's single onViewClicked handler, and undoes both in unbind. The constructor
 * looks up each view by id under source and fails at once if a required view is missing or is of
 * the wrong class. Clickable views are also kept in this class's own fields so unbind can still
 * reach them to detach their listeners. The target field doubles as the bound state: it is
 * non-null from construction until the first unbind, and null afterwards.
 */
package com.fendato.ddnursing.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fendato.ddnursing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; the constructor sets it and unbind clears it, which is how unbind
   * detects a second call.
   */
  private MineFragment target;

  /**
   * Each ...ClickView field keeps the clicked view apart from the fragment's own field, so unbind
   * can remove its listener after the fragment fields are nulled; stvUpdateClickView has no
   * matching fragment field at all.
   */
  private View tvLevelClickView;

  private View stvObjectClickView;

  private View stvLessonClickView;

  private View stvSettingClickView;

  private View stvHelpClickView;

  private View stvPrivacyClickView;

  private View stvXieyiClickView;

  private View stvKfClickView;

  private View loginBtnClickView;

  private View registerBtnClickView;

  private View ivQrcodeClickView;

  private View stvUpdateClickView;

  /**
   * Must run on the UI thread with source as the inflated root of the fragment's layout; a missing
   * id or a view of another class throws with the description string, naming the field or method,
   * so a layout that drops one of these ids fails here rather than later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch holder reused for every view that has both a field and a click listener: it is found
    // once, cast into the fragment field, remembered for unbind, then given its listener.
    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Looked up untyped first because the same view object is needed both for the typed field and
    // for the listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    tvLevelClickView = view;
    // The debouncing listener drops further clicks on any debounced view until a re-enable step,
    // posted after the first click, has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to this same onViewClicked, so the passed view is the
        // only thing that tells the handler which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_object, "field 'stvObject' and method 'onViewClicked'");
    target.stvObject = Utils.castView(view, R.id.stv_object, "field 'stvObject'", SuperTextView.class);
    stvObjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_lesson, "field 'stvLesson' and method 'onViewClicked'");
    target.stvLesson = Utils.castView(view, R.id.stv_lesson, "field 'stvLesson'", SuperTextView.class);
    stvLessonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_setting, "field 'stvSetting' and method 'onViewClicked'");
    target.stvSetting = Utils.castView(view, R.id.stv_setting, "field 'stvSetting'", SuperTextView.class);
    stvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_help, "field 'stvHelp' and method 'onViewClicked'");
    target.stvHelp = Utils.castView(view, R.id.stv_help, "field 'stvHelp'", SuperTextView.class);
    stvHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_privacy, "field 'stvPrivacy' and method 'onViewClicked'");
    target.stvPrivacy = Utils.castView(view, R.id.stv_privacy, "field 'stvPrivacy'", SuperTextView.class);
    stvPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_xieyi, "field 'stvXieyi' and method 'onViewClicked'");
    target.stvXieyi = Utils.castView(view, R.id.stv_xieyi, "field 'stvXieyi'", SuperTextView.class);
    stvXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_kf, "field 'stvKf' and method 'onViewClicked'");
    target.stvKf = Utils.castView(view, R.id.stv_kf, "field 'stvKf'", SuperTextView.class);
    stvKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are bound straight to their typed field and only need that field
    // nulled in unbind.
    target.statusBtnLayout = Utils.findRequiredViewAsType(source, R.id.status_btn_layout, "field 'statusBtnLayout'", LinearLayout.class);
    target.lyUnlogin = Utils.findRequiredViewAsType(source, R.id.ly_unlogin, "field 'lyUnlogin'", LinearLayout.class);
    target.lyLogin = Utils.findRequiredViewAsType(source, R.id.ly_login, "field 'lyLogin'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.userStar = Utils.findRequiredViewAsType(source, R.id.user_star, "field 'userStar'", TextView.class);
    target.userIdentity = Utils.findRequiredViewAsType(source, R.id.user_identity, "field 'userIdentity'", TextView.class);
    target.userCommission = Utils.findRequiredViewAsType(source, R.id.user_commission, "field 'userCommission'", TextView.class);
    target.lyUser = Utils.findRequiredViewAsType(source, R.id.ly_user, "field 'lyUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // stv_update is bound only for its click, so no fragment field is set and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.stv_update, "method 'onViewClicked'");
    stvUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the rest of unbind can
    // still null the fragment's fields.
    MineFragment target = this.target;
    // A second unbind stops here with an exception instead of reaching the already nulled
    // click-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, so any fragment code that touches them
    // after unbind throws NullPointerException.
    target.ivUserIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.stvObject = null;
    target.stvLesson = null;
    target.stvSetting = null;
    target.stvHelp = null;
    target.stvPrivacy = null;
    target.stvXieyi = null;
    target.stvKf = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.statusBtnLayout = null;
    target.lyUnlogin = null;
    target.lyLogin = null;
    target.tvId = null;
    target.userStar = null;
    target.userIdentity = null;
    target.userCommission = null;
    target.lyUser = null;
    target.ivQrcode = null;
    target.refreshLayout = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures target; the field is then cleared so this binder holds no view either.
    tvLevelClickView.setOnClickListener(null);
    tvLevelClickView = null;
    stvObjectClickView.setOnClickListener(null);
    stvObjectClickView = null;
    stvLessonClickView.setOnClickListener(null);
    stvLessonClickView = null;
    stvSettingClickView.setOnClickListener(null);
    stvSettingClickView = null;
    stvHelpClickView.setOnClickListener(null);
    stvHelpClickView = null;
    stvPrivacyClickView.setOnClickListener(null);
    stvPrivacyClickView = null;
    stvXieyiClickView.setOnClickListener(null);
    stvXieyiClickView = null;
    stvKfClickView.setOnClickListener(null);
    stvKfClickView = null;
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    registerBtnClickView.setOnClickListener(null);
    registerBtnClickView = null;
    ivQrcodeClickView.setOnClickListener(null);
    ivQrcodeClickView = null;
    stvUpdateClickView.setOnClickListener(null);
    stvUpdateClickView = null;
  }
}
