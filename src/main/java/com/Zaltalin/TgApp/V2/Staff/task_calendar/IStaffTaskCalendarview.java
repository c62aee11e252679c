/*
 * Calls a presenter of daily staff tasks makes on its screen: loading state, the day held in a day
 * selector and in a week calendar widget, and the tasks shown.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.CalendarTask;

import java.util.Date;
import java.util.List;

/**
 * View of the staff member's tasks of one day.
 */
public interface IStaffTaskCalendarview {

    void showLoading();

    void hideLoading();

    Date getDayFromSelector();

    void setDayInSelector(Date date);

    void setDayInWeekCalendarWidget(Date date);

    void setupWeekCalendarSelector(Bundle savedInstanceState, FirstDayOfWeek firstDayOfWeek);

    void setDataInCalendarTaskList(List<CalendarTask> calendarTaskList);
}
