/*
 * Carries one booked class's title, date and start and end times between screens as a Parcelable.
 * The Parcel constructor reads one string and then seven ints, in the order writeToParcel writes
 * them, so any change to the fields must change both. The month is held as 1-12, unlike
 * Calendar.MONTH, which counts from 0.
 */
package com.Zaltalin.TgApp.Reservas;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A booked class as the calendar screen needs it (extra "CALENDAR_DATA"): title, day (month
 * 1-12) and start and end times.
 */
public class SendCalendarData implements Parcelable {

    private String title;
    private int year;
    private int month;
    private int day;
    private int hourInit;
    private int minuteInit;
    private int hourEnd;
    private int minuteEnd;

    /**
     * Values are stored as given; nothing checks their ranges or that the end comes after the
     * start.
     */
    public SendCalendarData(String title, int year, int month, int day, int hourInit, int minuteInit, int hourEnd, int minuteEnd) {
        this.title = title;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hourInit = hourInit;
        this.minuteInit = minuteInit;
        this.hourEnd = hourEnd;
        this.minuteEnd = minuteEnd;
    }

    protected SendCalendarData(Parcel in) {
        // Read order: title, then year, month, day, start hour, start minute, end hour, end
        // minute.
        this(in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public String getTitle() {
        return title;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHourInit() {
        return hourInit;
    }

    public int getMinuteInit() {
        return minuteInit;
    }

    public int getHourEnd() {
        return hourEnd;
    }

    public int getMinuteEnd() {
        return minuteEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title first and then the seven ints, matching the reads in the Parcel constructor.
        dest.writeString(title);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hourInit);
        dest.writeInt(minuteInit);
        dest.writeInt(hourEnd);
        dest.writeInt(minuteEnd);
    }

    /**
     * Android finds this field by name to rebuild the object from the "CALENDAR_DATA" extra.
     */
    public static final Parcelable.Creator<SendCalendarData> CREATOR = new Parcelable.Creator<SendCalendarData>() {
        @Override
        public SendCalendarData createFromParcel(Parcel source) {
            return new SendCalendarData(source);
        }

        @Override
        public SendCalendarData[] newArray(int size) {
            return new SendCalendarData[size];
        }
    };
}
