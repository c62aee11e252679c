package com.Zaltalin.TgApp.V2.Staff.common.dateselector;

import java.util.Date;

/**
 * A day and its text as the date selector shows it.
 */
public class DateRepresentation {

    /**
     * The arrows parse dateString to find the neighbouring day, so it must stay in the selector's
     * display format.
     */
    private final Date date;
    private final String dateString;

    public DateRepresentation(Date date, String dateString) {
        this.date = date;
        this.dateString = dateString;
    }

    public Date getDate() {
        return date;
    }

    public String getDateString() {
        return dateString;
    }
}
