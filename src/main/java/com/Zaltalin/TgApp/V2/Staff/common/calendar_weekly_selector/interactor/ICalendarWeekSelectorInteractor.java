package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.interactor;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Date;

/**
 * Date arithmetic of the week selector; it keeps the selected date.
 */
public interface ICalendarWeekSelectorInteractor {

    /**
     * The date the selector is on.
     */
    Date getCurrentDate();

    void setCurrentDate(Date date);

    /**
     * Calendar.DAY_OF_WEEK of the date: SUNDAY (1) to SATURDAY (7).
     */
    int getDayOfTheWeek(Date date);

    /**
     * days may be negative or zero; month and year roll over.
     */
    Date getDateAddingDays(Date date, int days);

    /**
     * Day-of-month numbers of the seven days of the week holding the date, from its first day.
     */
    int[] getWeeklyCalendarDays(Date date, FirstDayOfWeek firstDayOfWeek);
}
