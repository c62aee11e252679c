package com.Zaltalin.TgApp.Salud.TestFuerza;

/**
 * A muscle group measured by a test.
 */
public class Model_GruposMusculares {
    /**
     * The name is matched exactly to pick out a group's values.
     */
    private String grupoMuscular;

    public Model_GruposMusculares(String grupoMuscular) {
        this.grupoMuscular = grupoMuscular;
    }

    public String getGrupoMuscular() {
        return grupoMuscular;
    }
}
