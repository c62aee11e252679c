/*
 * A header row holding one day's date in the history; isSecction() returning true makes the list
 * draw it as a header and makes taps on it do nothing.
 */
package com.Zaltalin.TgApp.Reservas;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

/**
 * Date header of the reservation history.
 */
public class Model_Seccion_List_Historial_Reservas implements Item {

    private String fecha;

    public Model_Seccion_List_Historial_Reservas(String fecha) {
        this.fecha = fecha;
    }

    public String getFecha() {
        return fecha;
    }

    @Override
    public boolean isSecction() {
        return true;
    }
}
