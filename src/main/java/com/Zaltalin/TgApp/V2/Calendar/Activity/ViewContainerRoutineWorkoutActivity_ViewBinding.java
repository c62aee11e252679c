/*
 * Finds ViewContainerRoutineWorkoutActivity's toolbar and frame layout by id and nulls both on
 * unbind. The lookup uses the window's decor view unless a source view is given. Either view
 * missing or of another type makes binding throw. unbind refuses a second call because the target
 * field is cleared first.
 */
package com.Zaltalin.TgApp.V2.Calendar.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the toolbar and the routine's container.
 */
public class ViewContainerRoutineWorkoutActivity_ViewBinding implements Unbinder {
  private ViewContainerRoutineWorkoutActivity target;

  @UiThread
  public ViewContainerRoutineWorkoutActivity_ViewBinding(ViewContainerRoutineWorkoutActivity target) {
    // The decor view holds the whole content placed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewContainerRoutineWorkoutActivity_ViewBinding(ViewContainerRoutineWorkoutActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewContainerRoutineWorkoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frameLayout = null;
  }
}
