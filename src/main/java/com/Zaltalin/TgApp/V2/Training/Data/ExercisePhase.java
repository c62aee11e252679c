/*
 * A routine's exercise row, filled by Gson from the session answer and carried between screens as
 * its JSON string. isSecction is always false, so the list code treats it as an exercise row.
 * select is the only state the list changes: the check box and markAllExercises write it, and
 * delete, replace and the count of the floating button read it. The class has no equals of its
 * own, so list searches such as indexOf find an exercise by identity. An object read back from a
 * parcel is therefore a new one and is never equal to the original.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

/**
 * An exercise of a routine's part (warm-up, main part...). Workout type 5/7 counts repetitions, 6
 * is cardio by duration, 0 has no detail. select marks it in the list (done, or chosen to delete).
 */
public class ExercisePhase implements Parcelable, ISecctionListView {
    /**
     * The id of this exercise inside the routine. It is what the delete and order requests send.
     */
    private String idExerciseDetail = "";
    private int idEjercicio;
    private String nameExercise = "";
    private String imgUrl = "";
    /**
     * Exercises that share this id are grouped under one section row. The section is named from
     * namePartWorkout.
     */
    private int idPartWorkout;
    private String namePartWorkout = "";
    /**
     * 6 makes the list row show timeDurationFormat in place of series by repetitions.
     */
    private int idTypeWorkout;
    private boolean circuit;
    private int circuitLaps;
    /**
     * 0 also makes the row show the duration.
     */
    private int numberSerie;
    private String numberRepetition = "";
    private int timeDuration;
    private String timeDurationFormat = "";
    private String observations = "";
    /**
     * Set by the row's check box and by markAllExercises.
     */
    private boolean select;
    /**
     * The catalogue exercise chosen to take this one's place.
     */
    private int idExerciseReplace;

    public ExercisePhase() {
    }

    @Override
    public boolean isSecction() {
        return false;
    }

    public String getIdExerciseDetail() {
        return idExerciseDetail;
    }

    public int getIdEjercicio() {
        return idEjercicio;
    }

    public String getNameExercise() {
        return nameExercise;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIdPartWorkout() {
        return idPartWorkout;
    }

    public String getNamePartWorkout() {
        return namePartWorkout;
    }

    public int getIdTypeWorkout() {
        return idTypeWorkout;
    }

    public boolean isCircuit() {
        return circuit;
    }

    public int getCircuitLaps() {
        return circuitLaps;
    }

    public int getNumberSerie() {
        return numberSerie;
    }

    public String getNumberRepetition() {
        return numberRepetition;
    }

    public int getTimeDuration() {
        return timeDuration;
    }

    public String getTimeDurationFormat() {
        return timeDurationFormat;
    }

    public String getObservations() {
        return observations;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIdExerciseReplace() {
        return idExerciseReplace;
    }

    public void setIdExerciseReplace(int idExerciseReplace) {
        this.idExerciseReplace = idExerciseReplace;
    }

    //region Parcelable
    public static final Creator<ExercisePhase> CREATOR = new Creator<ExercisePhase>() {
        @Override
        public ExercisePhase createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ExercisePhase.class);
        }

        @Override
        public ExercisePhase[] newArray(int size) {
            return new ExercisePhase[size];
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
