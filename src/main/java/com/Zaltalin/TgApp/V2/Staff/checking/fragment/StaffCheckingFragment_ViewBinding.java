/*
 * Looks up StaffCheckingFragment's views in the inflated fragment layout, stores them in its
 * fields, and routes taps on the delete-filter icon to onDeleteFilterClick. The binding is created
 * with the fragment's root view and released by unbind, which the fragment calls from
 * onDestroyView.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

/**
 * Binds the views of StaffCheckingFragment (the staff lessons layout) and wires the delete-filter
 * click.
 */
public class StaffCheckingFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound, so a second unbind throws.
   */
  private StaffCheckingFragment target;

  /**
   * The icon has no field on the fragment, so this reference is the only way unbind can reach it
   * to remove the listener.
   */
  private View deleteFilterView;

  @UiThread
  public StaffCheckingFragment_ViewBinding(final StaffCheckingFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws with the quoted field name, so the layout and
    // the fields must stay in step.
    target.lessonsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_lessons, "field 'lessonsRecyclerview'", RecyclerView.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_lessons_calendar, "field 'dateSelector'", DateSelector.class);
    target.calendarWeekSelector = Utils.findRequiredView(source, R.id.calendarweekselector_staff_lessons, "field 'calendarWeekSelector'");
    target.progressBarContainer = Utils.findRequiredView(source, R.id.constraintLayout_lessons_task_progressbar_container, "field 'progressBarContainer'");
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.filtersContainter = Utils.findRequiredViewAsType(source, R.id.container_filters_lessons, "field 'filtersContainter'", LinearLayout.class);
    target.container_filter_header = Utils.findRequiredView(source, R.id.container_filter_header, "field 'container_filter_header'");
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "method 'onDeleteFilterClick'");
    deleteFilterView = view;
    // Repeat taps in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCheckingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonsRecyclerview = null;
    target.dateSelector = null;
    target.calendarWeekSelector = null;
    target.progressBarContainer = null;
    target.errorContainer = null;
    target.filtersContainter = null;
    target.container_filter_header = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class
    // after the fragment's fields are cleared.
    deleteFilterView.setOnClickListener(null);
    deleteFilterView = null;
  }
}
