package com.Zaltalin.TgApp.V2.Reservations.Data;

/**
 * The day of a class as the booking requests send it: day, month (1-12) and year, as text.
 */
public class DateActivity {

    /**
     * Empty by default, so the no-argument form never yields null. The other constructor keeps
     * whatever it is given.
     */
    private String day = "";
    private String month = "";
    private String year = "";

    public DateActivity() {
    }

    public DateActivity(String day, String month, String year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
