/*
 * Looks up FilterExercisesActivity's seven views by id and stores them in its fields, then nulls
 * them again on unbind. Binding must follow setContentView, and unbind works only once.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds FilterExercisesActivity's annotated fields to views found in its layout, and clears them on unbind.
 */
public class FilterExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private FilterExercisesActivity target;

  /**
   * Searches the activity's whole window, so the content view must already be set.
   */
  @UiThread
  public FilterExercisesActivity_ViewBinding(FilterExercisesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source with the stated class, or ButterKnife throws with the quoted
   * field in its message.
   */
  @UiThread
  public FilterExercisesActivity_ViewBinding(FilterExercisesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.lv_exercises = Utils.findRequiredViewAsType(source, R.id.lv_exercises, "field 'lv_exercises'", ListView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterExercisesActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.et_search = null;
    target.iv_search = null;
    target.lv_exercises = null;
    target.btn_action = null;
    target.pb_sync = null;
  }
}
