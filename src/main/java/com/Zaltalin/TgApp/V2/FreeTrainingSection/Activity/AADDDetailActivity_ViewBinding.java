/*
 * Fills eighteen view fields of an AADDDetailActivity by looking each one up by id in a source
 * view, and sets the same fields back to null in unbind. Binding and unbinding must list the same
 * fields. A field bound in the constructor but not cleared in unbind would keep its view after
 * unbind.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the views of AADDDetailActivity by their ids; each view is required.
 */
public class AADDDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AADDDetailActivity target;

  @UiThread
  public AADDDetailActivity_ViewBinding(AADDDetailActivity target) {
    // Uses the window's decor view as the source, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AADDDetailActivity_ViewBinding(AADDDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message. A layout change is therefore caught at bind time instead of showing up
    // later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.iv_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
    target.tv_title_activity = Utils.findRequiredViewAsType(source, R.id.tv_title_activity, "field 'tv_title_activity'", TextView.class);
    target.tv_subtitle_activity = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_activity, "field 'tv_subtitle_activity'", TextView.class);
    target.iv_hour = Utils.findRequiredViewAsType(source, R.id.iv_hour, "field 'iv_hour'", ImageView.class);
    target.tv_title_hour = Utils.findRequiredViewAsType(source, R.id.tv_title_hour, "field 'tv_title_hour'", TextView.class);
    target.tv_subtitle_hour = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_hour, "field 'tv_subtitle_hour'", TextView.class);
    target.iv_duraction = Utils.findRequiredViewAsType(source, R.id.iv_duraction, "field 'iv_duraction'", ImageView.class);
    target.tv_title_duration = Utils.findRequiredViewAsType(source, R.id.tv_title_duration, "field 'tv_title_duration'", TextView.class);
    target.tv_subtitle_duration = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_duration, "field 'tv_subtitle_duration'", TextView.class);
    target.btn_add_exercise = Utils.findRequiredViewAsType(source, R.id.btn_add_exercise, "field 'btn_add_exercise'", Button.class);
    // The three containers are bound as LinearLayouts, so a layout using another view type for
    // these ids fails the type check.
    target.container_activity = Utils.findRequiredViewAsType(source, R.id.container_activity, "field 'container_activity'", LinearLayout.class);
    target.container_hour = Utils.findRequiredViewAsType(source, R.id.container_hour, "field 'container_hour'", LinearLayout.class);
    target.container_duration = Utils.findRequiredViewAsType(source, R.id.container_duration, "field 'container_duration'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AADDDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no bound views
    // after unbind.
    target.toolbar = null;
    target.iv_header = null;
    target.tv_header = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.iv_activity = null;
    target.tv_title_activity = null;
    target.tv_subtitle_activity = null;
    target.iv_hour = null;
    target.tv_title_hour = null;
    target.tv_subtitle_hour = null;
    target.iv_duraction = null;
    target.tv_title_duration = null;
    target.tv_subtitle_duration = null;
    target.btn_add_exercise = null;
    target.container_activity = null;
    target.container_hour = null;
    target.container_duration = null;
  }
}
