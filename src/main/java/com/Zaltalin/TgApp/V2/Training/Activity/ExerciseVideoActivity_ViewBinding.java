/*
 * Fills the twenty bound fields of ExerciseVideoActivity with views from its layout and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. No listeners are attached here; the activity sets them
 * itself in onCreate after binding.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds ExerciseVideoActivity's annotated fields to views found in its layout, and clears them on unbind.
 */
public class ExerciseVideoActivity_ViewBinding implements Unbinder {
  private ExerciseVideoActivity target;

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
    // The decor view is the root of the whole window, so views added by setContentView are found
    // from it; this constructor has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_exercise = Utils.findRequiredViewAsType(source, R.id.iv_exercise, "field 'iv_exercise'", ImageView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tv_footer'", TextView.class);
    target.container_type1 = Utils.findRequiredViewAsType(source, R.id.container_type1, "field 'container_type1'", LinearLayout.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.container_type2 = Utils.findRequiredViewAsType(source, R.id.container_type2, "field 'container_type2'", LinearLayout.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    // tv_chrono is the view that the activity's countdown rewrites every second.
    target.tv_chrono = Utils.findRequiredViewAsType(source, R.id.tv_chrono, "field 'tv_chrono'", TextView.class);
    target.ic_play = Utils.findRequiredViewAsType(source, R.id.ic_play, "field 'ic_play'", ImageView.class);
    target.ic_pause = Utils.findRequiredViewAsType(source, R.id.ic_pause, "field 'ic_pause'", ImageView.class);
    target.container_btnObservations = Utils.findRequiredViewAsType(source, R.id.container_btnObservations, "field 'container_btnObservations'", LinearLayout.class);
    target.btn_editSeries = Utils.findRequiredViewAsType(source, R.id.btn_editSeries, "field 'btn_editSeries'", Button.class);
    target.iv_backgroundSeries = Utils.findRequiredViewAsType(source, R.id.iv_backgroundSeries, "field 'iv_backgroundSeries'", ImageView.class);
    target.tv_legend = Utils.findRequiredViewAsType(source, R.id.tv_legend, "field 'tv_legend'", TextView.class);
    target.lv_series = Utils.findRequiredViewAsType(source, R.id.lv_series, "field 'lv_series'", ListView.class);
    target.ic_add = Utils.findRequiredViewAsType(source, R.id.ic_add, "field 'ic_add'", ImageView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseVideoActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view hierarchy; any view access
    // after unbind would hit null.
    target.toolbar = null;
    target.toolbar_title = null;
    target.iv_exercise = null;
    target.tv_video = null;
    target.tv_name = null;
    target.tv_footer = null;
    target.container_type1 = null;
    target.tv_duration = null;
    target.container_type2 = null;
    target.tv_series = null;
    target.tv_chrono = null;
    target.ic_play = null;
    target.ic_pause = null;
    target.container_btnObservations = null;
    target.btn_editSeries = null;
    target.iv_backgroundSeries = null;
    target.tv_legend = null;
    target.lv_series = null;
    target.ic_add = null;
    target.pb_sync = null;
  }
}
