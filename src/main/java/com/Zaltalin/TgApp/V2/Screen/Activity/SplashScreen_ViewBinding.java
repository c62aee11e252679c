/*
 * Sets the splash's progress bar field from the layout and clears it on unbind. The lookup throws
 * if the id is missing or the view is not a ProgressBar, and a second unbind throws too.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the splash's progress bar.
 */
public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.progressBar_CargaDatos = Utils.findRequiredViewAsType(source, R.id.progressBar_CargaDatos, "field 'progressBar_CargaDatos'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar_CargaDatos = null;
  }
}
