/*
 * Finds the main screen's required views under a root view and stores them in the activity's
 * fields, then clears those fields when unbound. The one-argument constructor searches from the
 * window's decor view, and unbind may run only once per binding.
 */
package com.Zaltalin.TgApp.V2.Main.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the drawer, the toolbar and its title, and the drawer's header and menu lists.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.lv_drawer_header = Utils.findRequiredViewAsType(source, R.id.lv_drawer_header, "field 'lv_drawer_header'", ListView.class);
    target.lv_drawer_menu = Utils.findRequiredViewAsType(source, R.id.lv_drawer_menu, "field 'lv_drawer_menu'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds the target already null and throws, so this method clears the fields
    // once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_layout = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.lv_drawer_header = null;
    target.lv_drawer_menu = null;
  }
}
