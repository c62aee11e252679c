/*
 * One muscle group's strength values from a result; weight and repetitions stay as the service's
 * text and go straight into the group dialog's format string.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import java.io.Serializable;

/**
 * A muscle group of a strength result: weight and repetitions.
 */
public class Model_TestFuerza implements Serializable {
    private String grupoMuscular;
    private String peso;
    private String repeticiones;

    public Model_TestFuerza(String grupoMuscular, String peso, String repeticiones) {
        this.grupoMuscular = grupoMuscular;
        this.peso = peso;
        this.repeticiones = repeticiones;
    }

    public String getGrupoMuscular() {
        return grupoMuscular;
    }

    public String getPeso() {
        return peso;
    }

    public String getRepeticiones() {
        return repeticiones;
    }
}
