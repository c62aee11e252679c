package com.Zaltalin.TgApp.V2.Training.Data;

import java.util.ArrayList;

/**
 * The exercise search: the name typed, and the catalogue exercises chosen to add.
 */
public class ExercisesFilter {
    private String nombre = "";
    private ArrayList<Integer> idsEjercicioSelect = new ArrayList<>();

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * The live list is returned, and callers add or remove the chosen ids in place.
     */
    public ArrayList<Integer> getIdsEjercicioSelect() {
        return idsEjercicioSelect;
    }
}
