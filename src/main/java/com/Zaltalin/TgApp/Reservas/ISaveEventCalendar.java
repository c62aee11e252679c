package com.Zaltalin.TgApp.Reservas;

/**
 * View contract of the screen that offers to add a booked class to the device calendar.
 */
public interface ISaveEventCalendar {

    void setFont();

    void listener();

    /**
     * Receives the class to add. Its month is 1-12.
     */
    void addCalendarEvent(SendCalendarData sendCalendarData);
}
