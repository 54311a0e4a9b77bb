/*
 * Connects CertificationActivity's annotated fields to the views of its layout and routes clicks
 * to its onViewClicked. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the activity; the eight clickable views are also kept here and given a
 * listener that forwards the click. unbind reverses this and may run only once.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * One binding serves one activity instance; the activity holds it and calls unbind when done.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private CertificationActivity target;

  /**
   * These eight views carry click listeners and are kept so unbind can detach those listeners
   * later.
   */
  private View ivBackView;
  private View lyAreaView;
  private View lyHospitalView;
  private View ivPositiveCardView;
  private View ivNativeCardView;
  private View lyZlView;
  private View ivCertImgView;
  private View btnConfirmView;

  /**
   * Binds against the window's decor view, so all views of the activity's content are searched.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description when the id is absent from the layout, so a missing
    // view fails while binding and not later on a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click arriving while an earlier one is still being handled,
    // so confirm cannot start two upload chains from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clicked only need to be found and cast, so no copy of them is kept in
    // this class.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'onViewClicked'");
    target.lyArea = Utils.castView(view, R.id.ly_area, "field 'lyArea'", LinearLayout.class);
    lyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_hospital, "field 'lyHospital' and method 'onViewClicked'");
    target.lyHospital = Utils.castView(view, R.id.ly_hospital, "field 'lyHospital'", LinearLayout.class);
    lyHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_positive_card, "field 'ivPositiveCard' and method 'onViewClicked'");
    target.ivPositiveCard = Utils.castView(view, R.id.iv_positive_card, "field 'ivPositiveCard'", ImageView.class);
    ivPositiveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_native_card, "field 'ivNativeCard' and method 'onViewClicked'");
    target.ivNativeCard = Utils.castView(view, R.id.iv_native_card, "field 'ivNativeCard'", ImageView.class);
    ivNativeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZjNo = Utils.findRequiredViewAsType(source, R.id.et_zj_no, "field 'etZjNo'", EditText.class);
    target.tvZl = Utils.findRequiredViewAsType(source, R.id.tv_zl, "field 'tvZl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_zl, "field 'lyZl' and method 'onViewClicked'");
    target.lyZl = Utils.castView(view, R.id.ly_zl, "field 'lyZl'", LinearLayout.class);
    lyZlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cert_img, "field 'ivCertImg' and method 'onViewClicked'");
    target.ivCertImg = Utils.castView(view, R.id.iv_cert_img, "field 'ivCertImg'", ImageView.class);
    ivCertImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views; any later use of them in
    // the activity will hit null.
    target.ivBack = null;
    target.barTitle = null;
    target.etName = null;
    target.tvArea = null;
    target.lyArea = null;
    target.tvHospital = null;
    target.lyHospital = null;
    target.etCardNo = null;
    target.ivPositiveCard = null;
    target.ivNativeCard = null;
    target.etZjNo = null;
    target.tvZl = null;
    target.lyZl = null;
    target.ivCertImg = null;
    target.btnConfirm = null;
    target.etIntroduce = null;

    // Removing each listener drops the views' links to this binding's listeners, and through them
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
    lyHospitalView.setOnClickListener(null);
    lyHospitalView = null;
    ivPositiveCardView.setOnClickListener(null);
    ivPositiveCardView = null;
    ivNativeCardView.setOnClickListener(null);
    ivNativeCardView = null;
    lyZlView.setOnClickListener(null);
    lyZlView = null;
    ivCertImgView.setOnClickListener(null);
    ivCertImgView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
