/*
 * Sets the container's toolbar and title fields from the layout and clears them on unbind. Either
 * lookup throws if its id is missing or has another type, and a second unbind throws.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the container's toolbar and its title.
 */
public class ViewContainerActivity_ViewBinding implements Unbinder {
  private ViewContainerActivity target;

  @UiThread
  public ViewContainerActivity_ViewBinding(ViewContainerActivity target) {
    // Searches the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewContainerActivity_ViewBinding(ViewContainerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above instead of nulling the fields
    // twice.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
  }
}
