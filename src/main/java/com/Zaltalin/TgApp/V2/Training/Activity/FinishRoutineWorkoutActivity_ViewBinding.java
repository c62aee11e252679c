/*
 * Fills FinishRoutineWorkoutActivity's view fields by id from a root view: the toolbar, the
 * titles, the three survey faces, the continue button and the progress bar. It nulls them again in
 * unbind. Binding must follow setContentView, and unbind works only once.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds FinishRoutineWorkoutActivity's annotated fields to views found in its layout, and clears them on unbind.
 */
public class FinishRoutineWorkoutActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind, and null afterwards.
   */
  private FinishRoutineWorkoutActivity target;

  @UiThread
  public FinishRoutineWorkoutActivity_ViewBinding(FinishRoutineWorkoutActivity target) {
    // Uses the window's decor view as the root, so the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishRoutineWorkoutActivity_ViewBinding(FinishRoutineWorkoutActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes ButterKnife throw with the quoted field in
    // its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_imgSurveyUnhappy = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyUnhappy, "field 'iv_imgSurveyUnhappy'", ImageView.class);
    target.iv_imgSurveyNormal = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyNormal, "field 'iv_imgSurveyNormal'", ImageView.class);
    target.iv_imgSurveyHappy = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyHappy, "field 'iv_imgSurveyHappy'", ImageView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishRoutineWorkoutActivity target = this.target;
    // Clearing target before the views makes a second unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_title = null;
    target.iv_imgSurveyUnhappy = null;
    target.iv_imgSurveyNormal = null;
    target.iv_imgSurveyHappy = null;
    target.btn_continue = null;
    target.pb_sync = null;
  }
}
