/*
 * Immutable value of one questionnaire, three strings, that can be passed between Android
 * components as a Parcelable and rebuilt through CREATOR.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A questionnaire of the member: its id (as text, -3 is the IPAQ one), name and date.
 */
public class Questionnarie implements Parcelable {
    private final String idQuestionnaire;
    private final String name;
    private final String date;

    public Questionnarie(String idQuestionnaire, String name, String date) {
        this.idQuestionnaire = idQuestionnaire;
        this.name = name;
        this.date = date;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected Questionnarie(Parcel in) {
        idQuestionnaire = in.readString();
        name = in.readString();
        date = in.readString();
    }

    public String getIdQuestionnaire() {
        return idQuestionnaire;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idQuestionnaire);
        dest.writeString(name);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    /**
     * Used by Android to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<Questionnarie> CREATOR = new Creator<Questionnarie>() {
        @Override
        public Questionnarie createFromParcel(Parcel in) {
            return new Questionnarie(in);
        }

        @Override
        public Questionnarie[] newArray(int size) {
            return new Questionnarie[size];
        }
    };
}
