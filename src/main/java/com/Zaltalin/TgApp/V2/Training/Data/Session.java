package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A training session of the member's routine, as the server names it.
 */
public class Session implements Parcelable {
    private int idWorkoutHeader;
    private String nameSession = "";
    // In the calendar: the session's time (seconds), calories and platforms (a JSON array such as "[13,16]")
    private int totalTimeSession;
    private int sessionCalories;
    /**
     * The "[]" default stands for no platforms when the JSON has none.
     */
    private String platforms = "[]";

    /**
     * Gson builds through this constructor, so the field defaults apply to missing keys.
     */
    public Session() {
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public String getNameSession() {
        return nameSession;
    }

    public int getTotalTimeSession() {
        return totalTimeSession;
    }

    public int getSessionCalories() {
        return sessionCalories;
    }

    public String getPlatforms() {
        return platforms;
    }

    //region Parcelable
    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            // This reads back the JSON string from writeToParcel.
            return new Gson().fromJson(in.readString(), Session.class);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Travels as its JSON, the form the server uses too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
    //endregion
}
