package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

/**
 * One dated result of a test. The object is the result itself: a Model_VO2 for test 12, the list of
 * Model_TestFuerza or Model_TestMedicion for tests by muscle group.
 */
public class Model_ListadoFechas implements Serializable {
    private int numTest;
    private int numRegistro;
    private String fecha;
    /**
     * Sent inside an intent, so it must be Serializable: a Model_VO2, or an ArrayList of the
     * Serializable test models.
     */
    private Object object;

    public Model_ListadoFechas(int numTest, int numRegistro, String fecha, Object object) {
        this.numTest = numTest;
        this.numRegistro = numRegistro;
        this.fecha = fecha;
        this.object = object;
    }

    public int getNumTest() {
        return numTest;
    }

    public int getNumRegistro() {
        return numRegistro;
    }

    public String getFecha() {
        return fecha;
    }

    public Object getObject() {
        return object;
    }
}
