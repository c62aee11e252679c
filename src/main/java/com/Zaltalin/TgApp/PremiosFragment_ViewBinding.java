/*
 * Looks up the pager and the tab strip in the inflated view and assigns them to the fragment's
 * fields, then sets both back to null on unbind. Each lookup needs the id to exist with the right
 * type, or it throws. target is cleared before the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the fragment's bound views by id; a missing view or a wrong type throws.
 */
public class PremiosFragment_ViewBinding implements Unbinder {
  private PremiosFragment target;

  @UiThread
  public PremiosFragment_ViewBinding(PremiosFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
  }
}
