/*
 * One objective, or family, of workout templates. It is Parcelable so it can be sent to the detail
 * screen, and its toString gives the name that list adapters show.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An objective (family) of workout templates: {"idFamilia": int, "nombre": String}.
 */
public class ObjetivesWorkout implements Parcelable {
    private int idFamilia;
    private String nombre;

    public ObjetivesWorkout(int idFamilia, String nombre) {
        this.idFamilia = idFamilia;
        this.nombre = nombre;
    }

    public int getIdFamilia() {
        return idFamilia;
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public String toString() {
        // ArrayAdapter rows show this, so the list shows the name.
        return nombre;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in CREATOR must stay the id first, then the name.
        dest.writeInt(idFamilia);
        dest.writeString(nombre);
    }

    public static final Creator<ObjetivesWorkout> CREATOR = new Creator<ObjetivesWorkout>() {
        @Override
        public ObjetivesWorkout createFromParcel(Parcel in) {
            return new ObjetivesWorkout(in.readInt(), in.readString());
        }

        @Override
        public ObjetivesWorkout[] newArray(int size) {
            return new ObjetivesWorkout[size];
        }
    };
}
