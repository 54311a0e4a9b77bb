/*
 * Binds eight fields of MedicalTreatmentActivity from its layout and attaches debounced listeners
 * to its back and btn_medical views. Both constructors are marked @UiThread, so binding is meant
 * to happen on the main thread. unbind() is marked @CallSuper, so any override has to call it.
 * unbind() clears the eight fields and both listeners, and a second call throws.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds MedicalTreatmentActivity fields and routes back and submit clicks to
 * onViewClicked(View), which switches on the id.
 */
public class MedicalTreatmentActivity_ViewBinding implements Unbinder {
  private MedicalTreatmentActivity target;

  private View ivBackView;

  private View btnMedicalView;

  @UiThread
  public MedicalTreatmentActivity_ViewBinding(MedicalTreatmentActivity target) {
    // Looks the ids up from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalTreatmentActivity_ViewBinding(final MedicalTreatmentActivity target, View source) {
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
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // tvLocation is bound to the view with id address, so renaming either side breaks the lookup
    // at bind time.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvLocation'", TextView.class);
    // Two RecyclerViews are bound into separate fields, recycle_photo and photo_recycle; their ids
    // differ only in word order.
    target.recyclePhoto = Utils.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'etRoom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_medical, "field 'btnMedical' and method 'onViewClicked'");
    target.btnMedical = Utils.castView(view, R.id.btn_medical, "field 'btnMedical'", Button.class);
    btnMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentActivity target = this.target;
    // Throws on a second unbind(). The target is nulled before the fields are cleared, so this
    // check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.tvWeight = null;
    target.tvLocation = null;
    target.recyclePhoto = null;
    target.etRoom = null;
    target.btnMedical = null;
    target.photoRecycle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // The submit button's listener is removed last; after this, the binding holds no references to
    // views or to the activity.
    btnMedicalView.setOnClickListener(null);
    btnMedicalView = null;
  }
}
