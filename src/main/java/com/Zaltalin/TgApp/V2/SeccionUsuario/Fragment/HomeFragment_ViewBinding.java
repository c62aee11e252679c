/*
 * Sets the home's tab bar field from the fragment's inflated view and clears it on unbind. A
 * missing id, or a view that is not a CustomTabLayout, throws, and so does a second unbind.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;

/**
 * Binds the home's tab bar.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tabs_home = Utils.findRequiredViewAsType(source, R.id.tabs_home, "field 'tabs_home'", CustomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, tabs_home is null until the next bind.
    target.tabs_home = null;
  }
}
