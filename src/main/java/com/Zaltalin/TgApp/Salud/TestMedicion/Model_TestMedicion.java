/*
 * One muscle group's perimeter from a measurement result, kept as text and formatted into the
 * group dialog's lines.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import java.io.Serializable;

/**
 * A muscle group of a measurement result: its perimeter.
 */
public class Model_TestMedicion implements Serializable {
    private String grupoMuscular;
    private String perimetro;

    public Model_TestMedicion(String grupoMuscular, String perimetro) {
        this.grupoMuscular = grupoMuscular;
        this.perimetro = perimetro;
    }

    public String getGrupoMuscular() {
        return grupoMuscular;
    }

    public String getPerimetro() {
        return perimetro;
    }
}
