/*
 * Connects EditSeriesExerciseActivity's view fields to the widgets in a view hierarchy. The
 * constructor looks up each id under the source view and stores the cast widget in the matching
 * target field. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong
 * type, so the layout must contain all thirteen ids. unbind reverses this by nulling the same
 * fields and the target reference.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class EditSeriesExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null marks the bindings as cleared.
   */
  private EditSeriesExerciseActivity target;

  @UiThread
  public EditSeriesExerciseActivity_ViewBinding(EditSeriesExerciseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSeriesExerciseActivity_ViewBinding(EditSeriesExerciseActivity target, View source) {
    this.target = target;

    // The description string only appears in the error when a lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_valueLeft = Utils.findRequiredViewAsType(source, R.id.iv_valueLeft, "field 'iv_valueLeft'", ImageView.class);
    target.tv_valueLeft = Utils.findRequiredViewAsType(source, R.id.tv_valueLeft, "field 'tv_valueLeft'", TextView.class);
    // et_valueLeft and et_valueRight are looked up as TextView and only et_valueCenter as
    // EditText, matching the declared field types.
    target.et_valueLeft = Utils.findRequiredViewAsType(source, R.id.et_valueLeft, "field 'et_valueLeft'", TextView.class);
    target.iv_valueCenter = Utils.findRequiredViewAsType(source, R.id.iv_valueCenter, "field 'iv_valueCenter'", ImageView.class);
    target.tv_valueCenter = Utils.findRequiredViewAsType(source, R.id.tv_valueCenter, "field 'tv_valueCenter'", TextView.class);
    target.et_valueCenter = Utils.findRequiredViewAsType(source, R.id.et_valueCenter, "field 'et_valueCenter'", EditText.class);
    target.iv_valueRight = Utils.findRequiredViewAsType(source, R.id.iv_valueRight, "field 'iv_valueRight'", ImageView.class);
    target.tv_valueRight = Utils.findRequiredViewAsType(source, R.id.tv_valueRight, "field 'tv_valueRight'", TextView.class);
    target.et_valueRight = Utils.findRequiredViewAsType(source, R.id.et_valueRight, "field 'et_valueRight'", TextView.class);
    target.lv_series = Utils.findRequiredViewAsType(source, R.id.lv_series, "field 'lv_series'", SwipeMenuListView.class);
    target.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSeriesExerciseActivity target = this.target;
    // A second call to unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding is marked cleared even
    // while the fields are being reset.
    this.target = null;

    target.toolbar = null;
    target.iv_valueLeft = null;
    target.tv_valueLeft = null;
    target.et_valueLeft = null;
    target.iv_valueCenter = null;
    target.tv_valueCenter = null;
    target.et_valueCenter = null;
    target.iv_valueRight = null;
    target.tv_valueRight = null;
    target.et_valueRight = null;
    target.lv_series = null;
    target.pg_sync = null;
    target.iv_add = null;
  }
}
