/*
 * Looks up IntroductionFragment's three course text views in the inflated view by id, and nulls
 * them again on unbind.
 */
package com.fendato.ddnursing.fragment.lesson;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds the course texts and the lesson list of IntroductionFragment by id.
 */
public class IntroductionFragment_ViewBinding implements Unbinder {
  private IntroductionFragment target;

  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or the view is not a TextView.
    target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tvIntroTitle'", TextView.class);
    target.tvIntroTeacher = Utils.findRequiredViewAsType(source, R.id.tv_intro_teacher, "field 'tvIntroTeacher'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroductionFragment target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch the texts until it is bound again.
    target.tvIntroTitle = null;
    target.tvIntroTeacher = null;
    target.tvIntro = null;
  }
}
