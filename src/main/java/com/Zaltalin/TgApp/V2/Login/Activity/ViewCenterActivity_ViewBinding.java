/*
 * Finds the centres list by id under a root view, by default the decor view, and sets it on the
 * activity; unbind clears it.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the list of centres.
 */
public class ViewCenterActivity_ViewBinding implements Unbinder {
  private ViewCenterActivity target;

  @UiThread
  public ViewCenterActivity_ViewBinding(ViewCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCenterActivity_ViewBinding(ViewCenterActivity target, View source) {
    this.target = target;

    target.lv_centers = Utils.findRequiredViewAsType(source, R.id.lv_centers, "field 'lv_centers'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCenterActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_centers = null;
  }
}
