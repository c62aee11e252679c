/*
 * One workout template of an objective, made Parcelable so it can be sent in a dialog's arguments.
 * It writes its routine id, name and family id in that order, and CREATOR reads them back in the
 * same order.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A workout template (routine) of an objective: {"idRutina": int, "nombre": String, "idFamilia": int}.
 */
public class WorkoutTemplates implements Parcelable {
    private int idRutina;
    private String nombre;
    private int idFamilia;

    public WorkoutTemplates(int idRutina, String nombre, int idFamilia) {
        this.idRutina = idRutina;
        this.nombre = nombre;
        this.idFamilia = idFamilia;
    }

    public int getIdRutina() {
        return idRutina;
    }

    public String getNombre() {
        return nombre;
    }

    public int getIdFamilia() {
        return idFamilia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idRutina);
        dest.writeString(nombre);
        dest.writeInt(idFamilia);
    }

    public static final Creator<WorkoutTemplates> CREATOR = new Creator<WorkoutTemplates>() {
        @Override
        public WorkoutTemplates createFromParcel(Parcel in) {
            // Reads in the same order that writeToParcel writes: routine id, name, family id.
            return new WorkoutTemplates(in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public WorkoutTemplates[] newArray(int size) {
            return new WorkoutTemplates[size];
        }
    };
}
