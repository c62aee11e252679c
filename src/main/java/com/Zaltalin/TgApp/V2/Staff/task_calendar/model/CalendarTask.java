package com.Zaltalin.TgApp.V2.Staff.task_calendar.model;

import com.google.gson.annotations.SerializedName;

/**
 * A task of the staff calendar: its time, title and description.
 */
public class CalendarTask {

    /**
     * Gson fills these fields by their JSON names. A key missing from the answer leaves its field
     * null, and the getters return it as is.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
