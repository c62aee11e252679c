package com.Zaltalin.TgApp.V2.Training.Data;

import org.json.JSONObject;

/**
 * An exercise of the centre's catalogue: its id and name, and the image from its "masInfo".
 */
public class Exercise {
    private int idEjercicio;
    private String nombre;
    private String ejerIMGURL;

    /**
     * optInt gives 0 and optString gives "" for a missing key, so absent fields never throw. Both
     * objects must be non-null.
     */
    public Exercise(JSONObject jsonExercise, JSONObject jsonMoreInfo) {
        idEjercicio = jsonExercise.optInt("idEjercicio");
        nombre = jsonExercise.optString("nombre");
        ejerIMGURL = jsonMoreInfo.optString("ejerIMGURL");
    }

    public int getIdEjercicio() {
        return idEjercicio;
    }

    public String getNombre() {
        return nombre;
    }

    public String getEjerIMGURL() {
        return ejerIMGURL;
    }
}
