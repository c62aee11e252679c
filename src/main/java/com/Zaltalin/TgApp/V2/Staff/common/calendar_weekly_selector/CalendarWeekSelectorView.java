/*
 * Contract the week selector's presenter uses to drive its view: the day names and numbers, the
 * highlighted slot, the optional month calendar and the first-day setting that decides column
 * order.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public interface CalendarWeekSelectorView
{
    void setWeekDaysText();

    void setupWeekDaysSelector();

    /**
     * In CalendarWeekSelector, positions 0-6 are the day columns and 7 is the calendar button.
     */
    void setSelectedDayButton(int buttonPos);

    void setCalendarDate(Date date);

    void setDate(Date date);

    void prepareCalendar(Bundle savedInstanceState, FragmentManager fragmentManager);

    void showCalendar();

    void hideCalendar();

    boolean isShownCalendar();

    void setDays(int[] weekDays);

    void setFirstDayOfWeek(FirstDayOfWeek firstDayOfWeek);

    FirstDayOfWeek getFirstDayOfWeek();

    void showCalendarButton();

    void hideCalendarButton();
}
