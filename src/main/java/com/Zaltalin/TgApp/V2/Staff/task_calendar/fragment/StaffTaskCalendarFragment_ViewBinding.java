/*
 * Looks up the five views of StaffTaskCalendarFragment's layout by id and stores them in its
 * fields, then nulls them again on unbind. The fragment creates it through ButterKnife.bind(this,
 * view) and calls unbind from onDestroyView.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

/**
 * Binds the views of StaffTaskCalendarFragment (the staff lessons layout).
 */
public class StaffTaskCalendarFragment_ViewBinding implements Unbinder {
  private StaffTaskCalendarFragment target;

  @UiThread
  public StaffTaskCalendarFragment_ViewBinding(StaffTaskCalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not in the layout or the
    // view is not of the given type; the quoted field name goes into that message.
    target.tasksRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_lessons, "field 'tasksRecyclerview'", RecyclerView.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_lessons_calendar, "field 'dateSelector'", DateSelector.class);
    target.calendarWeekSelector = Utils.findRequiredViewAsType(source, R.id.calendarweekselector_staff_lessons, "field 'calendarWeekSelector'", CalendarWeekSelector.class);
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_lessons_task_calendar_container, "field 'calendarContainer'", LinearLayout.class);
    // This one is looked up as a plain View, matching the field's declared type.
    target.progressBarContainer = Utils.findRequiredView(source, R.id.constraintLayout_lessons_task_progressbar_container, "field 'progressBarContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffTaskCalendarFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasksRecyclerview = null;
    target.dateSelector = null;
    target.calendarWeekSelector = null;
    target.calendarContainer = null;
    target.progressBarContainer = null;
  }
}
