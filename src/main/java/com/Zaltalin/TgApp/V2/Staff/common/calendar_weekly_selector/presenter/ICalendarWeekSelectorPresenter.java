/*
 * Sets out the operations the week selector calls on its presenter: setup, day-button and
 * calendar-button clicks, calendar picks, external date changes and a change of the first day of
 * the week.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.presenter;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;

import java.util.Date;

public interface ICalendarWeekSelectorPresenter {
    void initialize();
    void setSelectedDayButton(Date currentDate);
    void changeDateWhenDayButtonIsClicked(int previousPosSelectedButton, int posSelectedButton, CalendarWeekSelector.CalendarWeekSelectorListener listener);
    void calendarButtonIsClicked();
    void onSelectDateFromCalendar(Date date, CalendarWeekSelector.CalendarWeekSelectorListener listener);
    void updateWeekDays(Date date);
    void setDate(Date date);
    void onChangeFirstDayOfWeek();
}
