/*
 * Looks up each required view of the fragment's layout by id, stores it in the matching fragment
 * field, and attaches a debounced click handler to the delete-filter icon that calls the
 * fragment's onDeleteFilterClick. The constructor must run with the inflated layout before the
 * fragment touches those fields. unbind reverses every assignment exactly once and leaves the
 * fragment's view fields null.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class StaffLessonsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private StaffLessonsFragment target;

  /**
   * Kept only so unbind can remove the listener attached to it.
   */
  private View deleteFilterView;

  @UiThread
  public StaffLessonsFragment_ViewBinding(final StaffLessonsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted text names the field in the message.
    target.lessonsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_lessons, "field 'lessonsRecyclerview'", RecyclerView.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_lessons_calendar, "field 'dateSelector'", DateSelector.class);
    target.calendarWeekSelector = Utils.findRequiredViewAsType(source, R.id.calendarweekselector_staff_lessons, "field 'calendarWeekSelector'", CalendarWeekSelector.class);
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_lessons_task_calendar_container, "field 'calendarContainer'", LinearLayout.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_lessons_task_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.staff_error_subtitle, "field 'errorSubtitle'", TextView.class);
    target.filtersContainter = Utils.findRequiredViewAsType(source, R.id.container_filters_lessons, "field 'filtersContainter'", LinearLayout.class);
    target.container_filter_header = Utils.findRequiredView(source, R.id.container_filter_header, "field 'container_filter_header'");
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "method 'onDeleteFilterClick'");
    deleteFilterView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // removes the filter once.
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
    StaffLessonsFragment target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonsRecyclerview = null;
    target.dateSelector = null;
    target.calendarWeekSelector = null;
    target.calendarContainer = null;
    target.progressBarContainer = null;
    target.errorContainer = null;
    target.errorSubtitle = null;
    target.filtersContainter = null;
    target.container_filter_header = null;

    // Detaching the listener drops the reference to the fragment that the anonymous class holds
    // through its captured target.
    deleteFilterView.setOnClickListener(null);
    deleteFilterView = null;
  }
}
