/*
 * Fills ActivityDetailsActivity's toolbar, tab host and text fields from its layout, and nulls
 * them again on unbind. Each field is looked up in the source view by id and cast to its type. A
 * missing or mismatched view makes the lookup throw, so binding succeeds only with the complete
 * layout.
 */
package com.Zaltalin.TgApp.V2.Activities.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the toolbar, the tabs and the activity's texts.
 */
public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind relies on this to detect a second call.
   */
  private ActivityDetailsActivity target;

  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    // Without an explicit source, the window's decor view is searched, which holds everything
    // placed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabhost'", TabHost.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_intensity = Utils.findRequiredViewAsType(source, R.id.tv_intensity, "field 'tv_intensity'", TextView.class);
    target.tv_monitor = Utils.findRequiredViewAsType(source, R.id.tv_monitor, "field 'tv_monitor'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailsActivity target = this.target;
    // Clearing twice is treated as an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding view references once the binding is
    // released.
    target.toolbar = null;
    target.toolbar_title = null;
    target.tabhost = null;
    target.tv_hour = null;
    target.tv_duration = null;
    target.tv_room = null;
    target.tv_intensity = null;
    target.tv_monitor = null;
    target.tv_description = null;
  }
}
