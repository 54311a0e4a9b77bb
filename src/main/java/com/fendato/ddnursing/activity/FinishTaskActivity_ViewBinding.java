/*
 * Connects FinishTaskActivity's view fields to the views in its layout and wires the back button,
 * then undoes both on request. The constructor looks up each id under a root view, checks its type
 * and assigns it to the activity's field; unbind clears those fields and the click listener. The
 * activity's content view must already be set before binding, because every lookup runs against
 * views under that root.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.view.StarBar;

public class FinishTaskActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which doubles as the already-unbound marker.
     */
    private FinishTaskActivity target;

    /**
     * The back button view, kept so unbind can detach its click listener.
     */
    private View ivBackView;

    @UiThread
    public FinishTaskActivity_ViewBinding(FinishTaskActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishTaskActivity_ViewBinding(final FinishTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source; the description
        // string names the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is assigned.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Clicks go through DebouncingOnClickListener, which drops a repeat click arriving in
        // quick succession, and then call the activity's no-argument onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, so a missing view
        // or one of another type fails at bind time rather than at first use.
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.finishJobNumberTv = Utils.findRequiredViewAsType(source, R.id.finish_job_number_tv, "field 'finishJobNumberTv'", TextView.class);
        target.finishMoneyTv = Utils.findRequiredViewAsType(source, R.id.finish_money_tv, "field 'finishMoneyTv'", TextView.class);
        target.finishNursingObjectTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_object_tv, "field 'finishNursingObjectTv'", TextView.class);
        target.finishNursingSexTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_sex_tv, "field 'finishNursingSexTv'", TextView.class);
        target.finishNursingAgeTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_age_tv, "field 'finishNursingAgeTv'", TextView.class);
        target.finishNursingLevelTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_level_tv, "field 'finishNursingLevelTv'", TextView.class);
        target.finishNursingProjectTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_project_tv, "field 'finishNursingProjectTv'", TextView.class);
        target.userStar = Utils.findRequiredViewAsType(source, R.id.user_star, "field 'userStar'", StarBar.class);
        target.finishPlanDurationTv = Utils.findRequiredViewAsType(source, R.id.finish_plan_duration_tv, "field 'finishPlanDurationTv'", TextView.class);
        target.finishActualDurationTv = Utils.findRequiredViewAsType(source, R.id.finish_actual_duration_tv, "field 'finishActualDurationTv'", TextView.class);
        target.finishNursingDateTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_date_tv, "field 'finishNursingDateTv'", TextView.class);
        target.finishNursingPhoneTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_phone_tv, "field 'finishNursingPhoneTv'", TextView.class);
        target.finishNursingAddressTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_address_tv, "field 'finishNursingAddressTv'", TextView.class);
        target.finishNursingAllergyTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_allergy_tv, "field 'finishNursingAllergyTv'", TextView.class);
        target.finishNursingPastTv = Utils.findRequiredViewAsType(source, R.id.finish_nursing_past_tv, "field 'finishNursingPastTv'", TextView.class);
        target.finishServiceTimeTv = Utils.findRequiredViewAsType(source, R.id.finish_service_time_tv, "field 'finishServiceTimeTv'", TextView.class);
        target.finishServicePositionTv = Utils.findRequiredViewAsType(source, R.id.finish_service_position_tv, "field 'finishServicePositionTv'", TextView.class);
        target.inRecycle = Utils.findRequiredViewAsType(source, R.id.in_recycle, "field 'inRecycle'", RecyclerView.class);
        target.finishSignOffTime = Utils.findRequiredViewAsType(source, R.id.finish_sign_off_time, "field 'finishSignOffTime'", TextView.class);
        target.finishSignOffPosition = Utils.findRequiredViewAsType(source, R.id.finish_sign_off_position, "field 'finishSignOffPosition'", TextView.class);
        target.outRecycle = Utils.findRequiredViewAsType(source, R.id.out_recycle, "field 'outRecycle'", RecyclerView.class);
        target.mainUser = Utils.findRequiredViewAsType(source, R.id.main_user, "field 'mainUser'", TextView.class);
        target.mainPhone = Utils.findRequiredViewAsType(source, R.id.main_phone, "field 'mainPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishTaskActivity target = this.target;
        // A second unbind call finds target already null and throws instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before nulling the views makes any later unbind fail fast at the
        // check above.
        this.target = null;

        target.ivBack = null;
        target.barTitle = null;
        target.finishJobNumberTv = null;
        target.finishMoneyTv = null;
        target.finishNursingObjectTv = null;
        target.finishNursingSexTv = null;
        target.finishNursingAgeTv = null;
        target.finishNursingLevelTv = null;
        target.finishNursingProjectTv = null;
        target.userStar = null;
        target.finishPlanDurationTv = null;
        target.finishActualDurationTv = null;
        target.finishNursingDateTv = null;
        target.finishNursingPhoneTv = null;
        target.finishNursingAddressTv = null;
        target.finishNursingAllergyTv = null;
        target.finishNursingPastTv = null;
        target.finishServiceTimeTv = null;
        target.finishServicePositionTv = null;
        target.inRecycle = null;
        target.finishSignOffTime = null;
        target.finishSignOffPosition = null;
        target.outRecycle = null;
        target.mainUser = null;
        target.mainPhone = null;

        // Removing the listener stops the button from calling back into an activity whose fields
        // are now null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
