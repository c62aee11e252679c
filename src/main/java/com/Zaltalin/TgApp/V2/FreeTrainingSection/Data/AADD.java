/*
 * A directed activity of the schedule, built from one JSON item, from a Parcel, or from the five
 * core values alone, as the sports dialog and the saved list do. It is an item row, not a header,
 * of the sectioned list. The Parcel form carries every field, in a fixed order that both sides
 * must follow.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

import org.json.JSONObject;

/**
 * A directed activity of the day's schedule. The id names the activity, so one activity given at
 * several hours has one id; duracion is in minutes and color is "RRGGBB".
 */
public class AADD implements ISecctionListView, Parcelable {
    private int id;
    private String hInicio;
    /**
     * The fields that default to "" are the ones that the five-value constructor leaves unset.
     */
    private String hFin = "";
    private String actividad;
    private int duracion;
    private String urlAADD;
    private String urlDificultad = "";
    private int idEscalaDificultad;
    private String sala = "";
    private String monitor = "";
    private String color = "";

    public AADD(int id, String hInicio, String actividad, int duracion, String urlAADD) {
        this.id = id;
        this.hInicio = hInicio;
        this.actividad = actividad;
        this.duracion = duracion;
        this.urlAADD = urlAADD;
    }

    /**
     * An item of the schedule answer; the keys past urlAADD may be missing.
     */
    public AADD(JSONObject item) throws org.json.JSONException {
        // id, hInicio, actividad, duracion and urlAADD are required, and getInt and getString
        // throw JSONException if one is missing.
        this(item.getInt("id"), item.getString("hInicio"), item.getString("actividad"), item.getInt("duracion"),
                item.getString("urlAADD"));
        // Optional keys: a missing string becomes "" and a missing idEscalaDificultad becomes 0.
        hFin = item.optString("hFin");
        urlDificultad = item.optString("urlDificultad");
        idEscalaDificultad = item.optInt("idEscalaDificultad");
        sala = item.optString("sala");
        monitor = item.optString("monitor");
        color = item.optString("color");
    }

    private AADD(Parcel in) {
        // Reads in the order that writeToParcel writes: the five constructor values first, then
        // the optional ones.
        this(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString());
        hFin = in.readString();
        urlDificultad = in.readString();
        idEscalaDificultad = in.readInt();
        sala = in.readString();
        monitor = in.readString();
        color = in.readString();
    }

    public int getId() {
        return id;
    }

    public String gethInicio() {
        return hInicio;
    }

    public String gethFin() {
        return hFin;
    }

    public String getActividad() {
        return actividad;
    }

    public int getDuracion() {
        return duracion;
    }

    public String getUrlAADD() {
        return urlAADD;
    }

    public String getUrlDificultad() {
        return urlDificultad;
    }

    public int getIdEscalaDificultad() {
        return idEscalaDificultad;
    }

    public String getSala() {
        return sala;
    }

    public String getMonitor() {
        return monitor;
    }

    public String getColor() {
        return color;
    }

    @Override
    public boolean isSecction() {
        // false marks an activity row; SecctionAADD returns true for headers.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor, or the fields are read into the
        // wrong places.
        dest.writeInt(id);
        dest.writeString(hInicio);
        dest.writeString(actividad);
        dest.writeInt(duracion);
        dest.writeString(urlAADD);
        dest.writeString(hFin);
        dest.writeString(urlDificultad);
        dest.writeInt(idEscalaDificultad);
        dest.writeString(sala);
        dest.writeString(monitor);
        dest.writeString(color);
    }

    public static final Creator<AADD> CREATOR = new Creator<AADD>() {
        @Override
        public AADD createFromParcel(Parcel in) {
            return new AADD(in);
        }

        @Override
        public AADD[] newArray(int size) {
            return new AADD[size];
        }
    };
}
