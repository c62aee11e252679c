/*
 * Holds one booking record as decoded by Gson from the server's JSON. Each field is bound to the
 * JSON key named in its @SerializedName, not to its Java name. Gson sets the private fields by
 * reflection, so the getters and setters are only for code that reads or adjusts a decoded record.
 * Timestamps stay as the raw strings sent by the server, and nothing here parses or checks them. A
 * key missing from the JSON leaves its field at the Java default: 0 for the ints, null for the
 * strings and false for the flag.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model.dto;

import com.google.gson.annotations.SerializedName;

public class BookingDto {

    /**
     * GetBookingParser turns this id, place, photo, full name and validated flag into the Booking
     * it creates; the other fields are decoded but not passed on there.
     */
    @SerializedName("idBooking")
    private int idBooking;

    @SerializedName("origin")
    private int origin;

    @SerializedName("place")
    private int place;

    @SerializedName("type")
    private int type;

    /**
     * Kept as a String, so any date or time format is whatever the server sends, and callers must
     * parse it themselves.
     */
    @SerializedName("dateTimeCreated")
    private String dateTimeCreated;

    @SerializedName("dateTimeValidated")
    private String dateTimeValidated;

    @SerializedName("dateTimeInit")
    private String dateTimeInit;

    @SerializedName("dateTimeEnd")
    private String dateTimeEnd;

    @SerializedName("idMember")
    private int idMember;

    @SerializedName("nameMember")
    private String nameMember;

    @SerializedName("lastNameMember")
    private String lastNameMember;

    /**
     * Taken as sent and not computed from nameMember and lastNameMember; GetBookingParser uses
     * this field, not the separate parts, for the Booking's name.
     */
    @SerializedName("fullNameMember")
    private String fullNameMember;

    @SerializedName("photoMember")
    private String photoMember;

    @SerializedName("tokenMember")
    private String tokenMember;

    @SerializedName("idRoom")
    private int idRoom;

    /**
     * The JSON key keeps the "is" prefix and Gson matches it to this field; the accessors
     * isValidated() and setValidated() are named without it.
     */
    @SerializedName("isValidated")
    private boolean isValidated;

    public int getIdBooking() {
        return idBooking;
    }

    public void setIdBooking(int idBooking) {
        this.idBooking = idBooking;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDateTimeCreated() {
        return dateTimeCreated;
    }

    public void setDateTimeCreated(String dateTimeCreated) {
        this.dateTimeCreated = dateTimeCreated;
    }

    public String getDateTimeValidated() {
        return dateTimeValidated;
    }

    public void setDateTimeValidated(String dateTimeValidated) {
        this.dateTimeValidated = dateTimeValidated;
    }

    public String getDateTimeInit() {
        return dateTimeInit;
    }

    public void setDateTimeInit(String dateTimeInit) {
        this.dateTimeInit = dateTimeInit;
    }

    public String getDateTimeEnd() {
        return dateTimeEnd;
    }

    public void setDateTimeEnd(String dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }

    public int getIdMember() {
        return idMember;
    }

    public void setIdMember(int idMember) {
        this.idMember = idMember;
    }

    public String getNameMember() {
        return nameMember;
    }

    public void setNameMember(String nameMember) {
        this.nameMember = nameMember;
    }

    public String getLastNameMember() {
        return lastNameMember;
    }

    public void setLastNameMember(String lastNameMember) {
        this.lastNameMember = lastNameMember;
    }

    public String getFullNameMember() {
        return fullNameMember;
    }

    public void setFullNameMember(String fullNameMember) {
        this.fullNameMember = fullNameMember;
    }

    public String getPhotoMember() {
        return photoMember;
    }

    public void setPhotoMember(String photoMember) {
        this.photoMember = photoMember;
    }

    public String getTokenMember() {
        return tokenMember;
    }

    public void setTokenMember(String tokenMember) {
        this.tokenMember = tokenMember;
    }

    public int getIdRoom() {
        return idRoom;
    }

    public void setIdRoom(int idRoom) {
        this.idRoom = idRoom;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public void setValidated(boolean validated) {
        isValidated = validated;
    }
}
