/*
 * The session's id, name and exercise count, built from the loaded session and carried as a Gson
 * JSON string inside a parcel.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Summary of the routine's session: which one, its name and how many exercises it has.
 */
public class SummaryWorkoutRoutine implements Parcelable {
    /**
     * The same id that the delete and order URLs append after the sessions path.
     */
    private int idWorkoutHeader;
    private String nameSession = "";
    /**
     * The number of exercise rows only; section rows are not counted.
     */
    private int numberExercises;

    /**
     * This is the only constructor. Gson therefore builds instances without running the field
     * initialisers, and a nameSession that is missing from the JSON reads back as null, not as an
     * empty string.
     */
    public SummaryWorkoutRoutine(int idWorkoutHeader, String nameSession, int numberExercises) {
        this.idWorkoutHeader = idWorkoutHeader;
        this.nameSession = nameSession;
        this.numberExercises = numberExercises;
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public String getNameSession() {
        return nameSession;
    }

    public int getNumberExercises() {
        return numberExercises;
    }

    //region Parcelable
    public static final Creator<SummaryWorkoutRoutine> CREATOR = new Creator<SummaryWorkoutRoutine>() {
        @Override
        public SummaryWorkoutRoutine createFromParcel(Parcel in) {
            // It must read the one string that writeToParcel wrote.
            return new Gson().fromJson(in.readString(), SummaryWorkoutRoutine.class);
        }

        @Override
        public SummaryWorkoutRoutine[] newArray(int size) {
            return new SummaryWorkoutRoutine[size];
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
        // Gson leaves out null fields, so a null name is simply absent from the JSON.
        dest.writeString(new Gson().toJson(this));
    }
    //endregion
}
