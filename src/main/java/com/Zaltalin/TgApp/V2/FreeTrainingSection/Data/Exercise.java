package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

/**
 * A sport the member can register: {"id": int, "nombre": String}.
 */
public class Exercise {
    /**
     * Sent as the sport id (idTypeWorkout) when a sport is registered.
     */
    private int id;
    private String nombre;

    public Exercise(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }
}
