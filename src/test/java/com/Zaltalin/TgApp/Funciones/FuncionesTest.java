/*
 * Unit-tests the static date, hour and duration helpers of Funciones with no Android or server
 * set-up. Each test feeds fixed dates built by date() and compares strings, numbers or round
 * trips.
 */
package com.Zaltalin.TgApp.Funciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The date, hour and duration rules whose results the requests send.
 */
public class FuncionesTest {

    /**
     * Months are zero-based as in Calendar, and the result is in the default time zone.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month, day, hour, minute).getTime();
    }

    @Test
    public void durationsAreSecondsAndTimersAreHoursAndMinutes() {
        // One hour, two minutes and three seconds give 3600 + 120 + 3 = 3723 seconds, and
        // formatDate turns 3723 back into "01:02:03".
        assertEquals(3723, Funciones.processDuration(1, 2, 3));
        assertEquals("01:30", Funciones.formatTimer(90));
        assertEquals("01:02:03", Funciones.formatDate(3723));
    }

    @Test
    public void hoursSplitAndBecomeTodayAtThatTime() {
        assertEquals(7, Funciones.getHour("07:45"));
        assertEquals(45, Funciones.getMinute("07:45"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Funciones.getDateFromOneHour("07:45"));
        assertEquals(7, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, calendar.get(Calendar.MINUTE));
        // The built date falls on the current day, so comparing it with now holds.
        assertTrue(Funciones.comparisonCurrentDate(new Date(), calendar.getTime()));
    }

    @Test
    public void datesTakeTheServersFormats() {
        Date date = date(2026, Calendar.DECEMBER, 14, 23, 30);
        assertEquals("2026-12-14", Funciones.getDateStringFromDate(date));
        assertEquals("14-12-2026", Funciones.getDateStringFromDatewithCheckingFormat(date));
        // Converting to the UTC string and back returns the same instant; the epoch prints as
        // midnight, so the string is in UTC whatever the default zone.
        assertEquals(date, Funciones.getLocationDate(Funciones.convertUTCDate(date)));
        assertEquals("1970-01-01T00:00:00", Funciones.convertUTCDate(new Date(0)));
    }

    @Test
    public void sameDayIgnoresTheTimeAndWeekStartsOnMonday() {
        assertTrue(Funciones.comparisonCurrentDate(date(2026, Calendar.DECEMBER, 14, 0, 1), date(2026, Calendar.DECEMBER, 14, 23, 59)));
        // Two minutes apart but across midnight, so these are not the same day.
        assertFalse(Funciones.comparisonCurrentDate(date(2026, Calendar.DECEMBER, 14, 23, 59), date(2026, Calendar.DECEMBER, 15, 0, 1)));
        // The Monday date gives 1 and the Sunday before it gives 7.
        assertEquals(1, Funciones.getDayWeek(date(2026, Calendar.DECEMBER, 14, 12, 0)));
        assertEquals(7, Funciones.getDayWeek(date(2026, Calendar.DECEMBER, 13, 12, 0)));
    }
}
