/*
 * Holds one class schedule as decoded by Gson from the server's JSON, with each field bound to the
 * key named in its @SerializedName. There are getters but no setters, so once Gson fills the
 * private fields by reflection, the rest of the code can only read the object. Times and the day's
 * date stay as raw strings. Any key missing from the JSON leaves its field at 0, null or false.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model.dto;

import com.google.gson.annotations.SerializedName;

public class ScheduleDto {

    /**
     * GetBookingParser copies this id, activityCapacity and countBookings into the Schedule model;
     * the remaining fields are decoded but not used there.
     */
    @SerializedName("idSchedule")
    private int idSchedule;

    @SerializedName("idActivity")
    private int idActivity;

    @SerializedName("nameActivity")
    private String nameActivity;

    @SerializedName("colorActivity")
    private String colorActivity;

    @SerializedName("idScaleDifficulty")
    private int idScaleDifficulty;

    @SerializedName("idStaff")
    private int idStaff;

    @SerializedName("nameStaff")
    private String nameStaff;

    @SerializedName("lastNameStaff")
    private String lastNameStaff;

    @SerializedName("fullNameStaff")
    private String fullNameStaff;

    @SerializedName("photoActivity")
    private String photoActivity;

    @SerializedName("idRoom")
    private int idRoom;

    @SerializedName("nameRoom")
    private String nameRoom;

    /**
     * Both flags are false when their key is absent, which looks the same as an explicit false
     * from the server.
     */
    @SerializedName("isDividedIntoPlaces")
    private boolean isDividedIntoPlaces;

    @SerializedName("isOnline")
    private boolean isOnline;

    /**
     * Stored as whatever integer the server sends; nothing here maps it to Calendar constants or
     * checks its range.
     */
    @SerializedName("dayOfWeek")
    private int dayOfWeek;

    @SerializedName("minutesOfActivity")
    private int minutesOfActivity;

    @SerializedName("activityCapacity")
    private int activityCapacity;

    @SerializedName("onlineCapacity")
    private int onlineCapacity;

    @SerializedName("placesForRow")
    private int placesForRow;

    /**
     * timeInit, timeEnd and dateOfDay are raw server strings with no parsing or format check here.
     */
    @SerializedName("timeInit")
    private String timeInit;

    @SerializedName("timeEnd")
    private String timeEnd;

    /**
     * Passed with activityCapacity into the Schedule that BookingSelectionPresenter hands to the
     * view's updateCapacityInfo.
     */
    @SerializedName("countBookings")
    private int countBookings;

    @SerializedName("dateOfDay")
    private String dateOfDay;

    @SerializedName("idActivityGroup")
    private int idActivityGroup;


    public int getIdActivity() {
        return idActivity;
    }

    public String getNameActivity() {
        return nameActivity;
    }

    public String getColorActivity() {
        return colorActivity;
    }

    public int getIdScaleDifficulty() {
        return idScaleDifficulty;
    }

    public int getIdStaff() {
        return idStaff;
    }

    public String getNameStaff() {
        return nameStaff;
    }

    public String getLastNameStaff() {
        return lastNameStaff;
    }

    public String getFullNameStaff() {
        return fullNameStaff;
    }

    public String getPhotoActivity() {
        return photoActivity;
    }

    public int getIdRoom() {
        return idRoom;
    }

    public String getNameRoom() {
        return nameRoom;
    }

    public int getIdSchedule() {
        return idSchedule;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getMinutesOfActivity() {
        return minutesOfActivity;
    }

    public int getActivityCapacity() {
        return activityCapacity;
    }

    public int getOnlineCapacity() {
        return onlineCapacity;
    }

    public int getPlacesForRow() {
        return placesForRow;
    }

    public String getTimeInit() {
        return timeInit;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getDateOfDay() {
        return dateOfDay;
    }

    public boolean isDividedIntoPlaces() {
        return isDividedIntoPlaces;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public int getCountBookings() {
        return countBookings;
    }

    public int getIdActivityGroup() {
        return idActivityGroup;
    }
}
