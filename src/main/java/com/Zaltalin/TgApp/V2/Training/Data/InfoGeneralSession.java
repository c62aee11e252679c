package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * General data of a session chosen in the calendar.
 */
public class InfoGeneralSession implements Parcelable {
    /**
     * The "" default stays when the JSON has no nameSession.
     */
    private String nameSession = "";

    public String getNameSession() {
        return nameSession;
    }

    //region Parcelable
    public static final Creator<InfoGeneralSession> CREATOR = new Creator<InfoGeneralSession>() {
        @Override
        public InfoGeneralSession createFromParcel(Parcel in) {
            // This reads back the JSON string from writeToParcel.
            return new Gson().fromJson(in.readString(), InfoGeneralSession.class);
        }

        @Override
        public InfoGeneralSession[] newArray(int size) {
            return new InfoGeneralSession[size];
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
