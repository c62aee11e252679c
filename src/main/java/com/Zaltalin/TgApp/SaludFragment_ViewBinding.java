/*
 * Connects SaludFragment's test list to the ListView found by id in the source view passed in, and
 * clears that field on unbind. A missing or wrongly typed view makes binding throw.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the list of tests.
 */
public class SaludFragment_ViewBinding implements Unbinder {
  private SaludFragment target;

  @UiThread
  public SaludFragment_ViewBinding(SaludFragment target, View source) {
    this.target = target;

    target.lv_menu_test = Utils.findRequiredViewAsType(source, R.id.lv_menu_test, "field 'lv_menu_test'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaludFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_menu_test = null;
  }
}
