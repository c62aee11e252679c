package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

/**
 * The day the week selector starts on.
 */
public enum FirstDayOfWeek {
    Monday,
    Sunday;

    /**
     * Sunday is the only other value, so false means the week starts on Sunday.
     */
    public boolean isMondayFirstDayOfTheWeek() {
        return this == Monday;
    }
}
