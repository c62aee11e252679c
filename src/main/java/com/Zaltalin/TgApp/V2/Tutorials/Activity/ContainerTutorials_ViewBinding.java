/*
 * Assigns the activity's vp_tutorials field from the given root view and sets it back to null on
 * unbind. The binding holds its target only until unbind is called.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the tutorial's pager.
 */
public class ContainerTutorials_ViewBinding implements Unbinder {
  private ContainerTutorials target;

  @UiThread
  public ContainerTutorials_ViewBinding(ContainerTutorials target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerTutorials_ViewBinding(ContainerTutorials target, View source) {
    this.target = target;

    target.vp_tutorials = Utils.findRequiredViewAsType(source, R.id.vp_tutorials, "field 'vp_tutorials'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTutorials target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_tutorials = null;
  }
}
