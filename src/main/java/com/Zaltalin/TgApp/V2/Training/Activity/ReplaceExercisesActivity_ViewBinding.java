/*
 * Binds ReplaceExercisesActivity's six view fields by id from a root view and nulls them on
 * unbind, which may run only once.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds ReplaceExercisesActivity's annotated fields to views found in its layout, and clears them on unbind.
 */
public class ReplaceExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Its null state is what guards against a second call.
   */
  private ReplaceExercisesActivity target;

  @UiThread
  public ReplaceExercisesActivity_ViewBinding(ReplaceExercisesActivity target) {
    // Uses the window's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceExercisesActivity_ViewBinding(ReplaceExercisesActivity target, View source) {
    this.target = target;

    // Any id that is missing, or that belongs to a view of another class, makes ButterKnife throw
    // with the quoted field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.lv_exercises = Utils.findRequiredViewAsType(source, R.id.lv_exercises, "field 'lv_exercises'", ListView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceExercisesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so a repeat call throws above.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_subtitle = null;
    target.lv_exercises = null;
    target.btn_action = null;
    target.pb_sync = null;
  }
}
