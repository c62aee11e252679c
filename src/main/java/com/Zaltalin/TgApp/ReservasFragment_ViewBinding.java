/*
 * Connects ReservasFragment's annotated view fields to views found by id in the inflated root, and
 * unbind clears them. The constructor fills all eight fields; Utils reports a missing view or a
 * view of the wrong type with the field name in its message. The fragment keeps this object as its
 * Unbinder and calls it in onDestroyView.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;

public class ReservasFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and is null after that call.
   */
  private ReservasFragment target;

  @UiThread
  public ReservasFragment_ViewBinding(ReservasFragment target, View source) {
    this.target = target;

    // Typed lookups cast to the field's class; the remaining fields are plain View lookups with no
    // cast.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.scheduleFilter = Utils.findRequiredViewAsType(source, R.id.filter_schedule_view, "field 'scheduleFilter'", FilterView.class);
    target.historyFilterContainer = Utils.findRequiredView(source, R.id.filter_history_container, "field 'historyFilterContainer'");
    target.historyStateFilterHeader = Utils.findRequiredView(source, R.id.filter_history_by_state_header, "field 'historyStateFilterHeader'");
    target.historyGroupFilter = Utils.findRequiredViewAsType(source, R.id.filter_history_by_group, "field 'historyGroupFilter'", FilterView.class);
    target.historyStateOption1 = Utils.findRequiredView(source, R.id.filter_history_by_state_option_1, "field 'historyStateOption1'");
    target.historyStateOption2 = Utils.findRequiredView(source, R.id.filter_history_by_state_option_2, "field 'historyStateOption2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservasFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy.
    target.tabs = null;
    target.pager = null;
    target.scheduleFilter = null;
    target.historyFilterContainer = null;
    target.historyStateFilterHeader = null;
    target.historyGroupFilter = null;
    target.historyStateOption1 = null;
    target.historyStateOption2 = null;
  }
}
