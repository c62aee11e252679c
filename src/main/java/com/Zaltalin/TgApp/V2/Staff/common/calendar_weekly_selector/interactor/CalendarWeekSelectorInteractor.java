/*
 * Does the week selector's date arithmetic with java.util.Calendar in the default time zone and
 * locale, and holds the selected date between calls.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.interactor;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Calendar;
import java.util.Date;

public class CalendarWeekSelectorInteractor implements ICalendarWeekSelectorInteractor {

    private Date currentDate;

    public CalendarWeekSelectorInteractor(Date currentDate) {
        this.currentDate = currentDate;
    }

    @Override
    public Date getCurrentDate() {
        return currentDate;
    }

    @Override
    public void setCurrentDate(Date date) {
        this.currentDate = date;
    }

    @Override
    public int getDayOfTheWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public Date getDateAddingDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding to DAY_OF_MONTH carries into month and year; negative days go back.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    @Override
    public int[] getWeeklyCalendarDays(Date date, FirstDayOfWeek firstDayOfWeek) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // With Monday first, a Sunday (1) goes (1 - 2 + 7) % 7 = 6 days back; the +7 keeps the
        // remainder from going negative.
        int firstDay = firstDayOfWeek.isMondayFirstDayOfTheWeek() ? Calendar.MONDAY : Calendar.SUNDAY;
        // Goes back to the first day of the week, e.g. from a Wednesday two days when it is Monday.
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7));
        int[] days = new int[7];
        for (int i = 0; i < days.length; i++) {
            // The numbers wrap at a month end: a week starting on day 29 of a 31-day month reads
            // 29, 30, 31, 1, 2, 3, 4.
            days[i] = cal.get(Calendar.DAY_OF_MONTH);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
