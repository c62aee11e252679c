/*
 * Converts between Date values and "dd MMM yyyy" text in the device's default locale, and steps a
 * displayed date one day back or forward. Each result is a DateRepresentation holding the Date
 * together with its text. The methods that take a string parse it with the same pattern, so they
 * expect text produced by these formatters. When parsing fails, the error is printed and the
 * current moment is used instead.
 */
package com.Zaltalin.TgApp.V2.Staff.common.dateselector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateInteractor {

    public DateInteractor() {
    }

    /**
     * Compares only year, month and day in the default time zone, so two different times on the
     * same day match. A null date returns false.
     */
    public boolean isCurrentDay(Date date) {
        boolean isCurrent = false;
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            int currentMonth = cal.get(Calendar.MONTH);
            int currentDay = cal.get(Calendar.DAY_OF_MONTH);
            // The same Calendar is reused, so today's fields must be read before setTime replaces
            // them.
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            isCurrent = (currentYear == year && currentMonth == month && currentDay == day);
        }
        return isCurrent;
    }

    public DateRepresentation getCurrentDayInHumanReadableString() {
        // Month names follow Locale.getDefault(), so the text changes with the device language.
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Date currentDate = new java.util.Date();
        return new DateRepresentation(currentDate, inputFormatter.format(currentDate));
    }

    public DateRepresentation getDateInHumanReadableString(Date date) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return new DateRepresentation(date, inputFormatter.format(date));
    }

    /**
     * Parses the text, then subtracts one day with Calendar.add, which also rolls the month and
     * year. For example, the first of a month becomes the last day of the previous month.
     */
    public DateRepresentation getPreviousDayInHumanReadableStringFromStringDate
            (String dateInString) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = inputFormatter.parse(dateInString);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new DateRepresentation(calendar.getTime(), inputFormatter.format(calendar.getTime()));
    }

    /**
     * Same as the previous-day method but adds one day. The last day of a year rolls over to the
     * first day of the next year.
     */
    public DateRepresentation getNextDayInHumanReadableStringFromStringDate
            (String dateInString) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = inputFormatter.parse(dateInString);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new DateRepresentation(calendar.getTime(), inputFormatter.format(calendar.getTime()));
    }

    /**
     * Returns the input text unchanged alongside the parsed Date, which is at midnight. If parsing
     * fails, the Date is the current moment while the text is still the unparsed input.
     */
    public DateRepresentation getDateFromString(String currentDate) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = inputFormatter.parse(currentDate);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new DateRepresentation(calendar.getTime(), currentDate);
    }
}
