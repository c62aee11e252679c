/*
 * One series of an exercise detail, carried between screens as a Parcelable by writing its Gson
 * JSON as a single string and reading it back. Because Gson writes every non-transient field,
 * stateEdition and addSerie travel in the parcel too. The copy constructor gives an editable copy,
 * so changes to the copy leave the original series as it was. isSecction is always false, so in a
 * mixed list a series is never a section row.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

/**
 * One series of an exercise detail as the server keeps it (Gson maps the fields by name); rest and
 * duration are in seconds. stateEdition and addSerie only live on the screen.
 */
public class EditSeries implements Parcelable, ISecctionListView {
    private int id;
    private int idDetail;
    /**
     * Strings start empty so that the getters do not return null when a series is built here. Gson
     * uses the no-argument constructor, so fields missing from the JSON keep these defaults.
     */
    private String datePerformed = "";
    private int numberSeries;
    private String rhythm = "";
    private int load;
    /**
     * The repetitions are text and not a number.
     */
    private String numberRepetition = "";
    private int duration;
    private int rest;
    private int distance;
    private int pulse;
    private boolean stateEdition;
    private boolean addSerie;

    public EditSeries() {
    }

    /**
     * Field by field. The strings are shared, which does no harm because Java strings are
     * immutable.
     */
    public EditSeries(EditSeries other) {
        id = other.id;
        idDetail = other.idDetail;
        datePerformed = other.datePerformed;
        numberSeries = other.numberSeries;
        rhythm = other.rhythm;
        load = other.load;
        numberRepetition = other.numberRepetition;
        duration = other.duration;
        rest = other.rest;
        distance = other.distance;
        pulse = other.pulse;
        stateEdition = other.stateEdition;
        addSerie = other.addSerie;
    }

    @Override
    public boolean isSecction() {
        return false;
    }

    /**
     * The id has no setter; it comes only from the JSON or from a copy.
     */
    public int getId() {
        return id;
    }

    public int getIdDetail() {
        return idDetail;
    }

    public void setIdDetail(int idDetail) {
        this.idDetail = idDetail;
    }

    public String getDatePerformed() {
        return datePerformed;
    }

    public int getNumberSeries() {
        return numberSeries;
    }

    public String getRhythm() {
        return rhythm;
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public String getNumberRepetition() {
        return numberRepetition;
    }

    public void setNumberRepetition(String numberRepetition) {
        this.numberRepetition = numberRepetition;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public boolean isStateEdition() {
        return stateEdition;
    }

    public void setStateEdition(boolean stateEdition) {
        this.stateEdition = stateEdition;
    }

    public boolean isAddSerie() {
        return addSerie;
    }

    public void setAddSerie(boolean addSerie) {
        this.addSerie = addSerie;
    }

    //region Parcelable
    public static final Creator<EditSeries> CREATOR = new Creator<EditSeries>() {
        @Override
        public EditSeries createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel wrote, so both sides must stay in
            // JSON form.
            return new Gson().fromJson(in.readString(), EditSeries.class);
        }

        @Override
        public EditSeries[] newArray(int size) {
            // An array of nulls of the given size, as Parcelable arrays need.
            return new EditSeries[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means that no file descriptors travel in the parcel.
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
