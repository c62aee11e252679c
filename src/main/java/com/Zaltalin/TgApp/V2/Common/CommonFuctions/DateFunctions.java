package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.util.Calendar;
import java.util.Date;

public class DateFunctions {

    public static Calendar getCalendarForNow() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar;
    }

    public static void setTimeToBeginningOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void setTimeToEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * True when the date falls on a day after today.
     */
    public static boolean isAfterCurrentDay(Date date) {
        Calendar endOfToday = getCalendarForNow();
        setTimeToEndOfDay(endOfToday);
        return date.after(endOfToday.getTime());
    }
}
