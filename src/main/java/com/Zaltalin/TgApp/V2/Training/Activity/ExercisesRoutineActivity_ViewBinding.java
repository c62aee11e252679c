/*
 * Connects an ExercisesRoutineActivity to the views under a given root view by id, storing each
 * view in the matching field, and later nulls those fields again. The constructor must run once
 * the layout holding these ids exists. unbind may run once per binding, and a second call fails.
 * Between the two calls the binding keeps the activity in target.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.commonsware.cwac.tlv.TouchListView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds ExercisesRoutineActivity's annotated fields to views found in its layout, and clears them on unbind.
 */
public class ExercisesRoutineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind tells that the
   * bindings were already released.
   */
  private ExercisesRoutineActivity target;

  /**
   * Takes the root view to search as an explicit argument rather than using the activity's window.
   * Each lookup needs the id to exist under source and the view to be of the stated class.
   * Otherwise ButterKnife throws with the quoted field text in its message, so a layout change
   * that drops or retypes one of these ids fails here, at bind time.
   */
  @UiThread
  public ExercisesRoutineActivity_ViewBinding(ExercisesRoutineActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_routine = Utils.findRequiredViewAsType(source, R.id.btn_routine, "field 'btn_routine'", Button.class);
    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", TouchListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.menu_fab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menu_fab'", FloatingActionsMenu.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.container_view = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'container_view'", RelativeLayout.class);
    target.container_view_assing_routine = Utils.findRequiredViewAsType(source, R.id.container_view_assing_routine, "field 'container_view_assing_routine'", RelativeLayout.class);
    target.actionButton_deleteExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_deleteExercises, "field 'actionButton_deleteExercises'", FloatingActionButton.class);
    target.actionButton_addExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_addExercises, "field 'actionButton_addExercises'", FloatingActionButton.class);
    target.actionButton_markAll = Utils.findRequiredViewAsType(source, R.id.actionButton_markAll, "field 'actionButton_markAll'", FloatingActionButton.class);
    target.actionButton_replaceExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_replaceExercises, "field 'actionButton_replaceExercises'", FloatingActionButton.class);
    target.actionButton_finishRoutine = Utils.findRequiredViewAsType(source, R.id.actionButton_finishRoutine, "field 'actionButton_finishRoutine'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before nulling the views, so a repeat call
    // finds null and throws instead of touching the activity again.
    ExercisesRoutineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the activity no longer holds the layout after unbinding.
    // These fields must match the ones set in the constructor one for one.
    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_routine = null;
    target.lv_generic = null;
    target.pb_sync = null;
    target.menu_fab = null;
    target.frame_layout = null;
    target.container_view = null;
    target.container_view_assing_routine = null;
    target.actionButton_deleteExercises = null;
    target.actionButton_addExercises = null;
    target.actionButton_markAll = null;
    target.actionButton_replaceExercises = null;
    target.actionButton_finishRoutine = null;
  }
}
