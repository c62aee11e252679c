/*
 * Holds one coach parsed from the survey's entrenadores array. The adapter shows the name and
 * photo, and the id is what the reply posts. Fields are set only by the constructor.
 */
package com.Zaltalin.TgApp.Encuestas;

/**
 * A coach of the class opinion survey: id, name and photo.
 */
public class Model_ArrayEntrenadores {
    private int idEntrenador;
    private String nombre;
    private String fotoURL;

    public Model_ArrayEntrenadores(int idEntrenador, String nombre, String fotoURL) {
        this.idEntrenador = idEntrenador;
        this.nombre = nombre;
        this.fotoURL = fotoURL;
    }

    public int getIdEntrenador() {
        return idEntrenador;
    }

    public String getNombre() {
        return nombre;
    }

    public String getFotoURL() {
        return fotoURL;
    }
}
