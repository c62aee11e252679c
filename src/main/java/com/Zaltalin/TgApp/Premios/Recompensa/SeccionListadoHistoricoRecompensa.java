package com.Zaltalin.TgApp.Premios.Recompensa;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

/**
 * The header row of the rewards history: the titles of its date, category and place columns.
 */
public class SeccionListadoHistoricoRecompensa implements Item {
    private String fecha;
    private String categoria;
    private String puesto;

    /**
     * Takes the three column titles. TabListadoInicialPremios builds one from string resources and
     * puts it first in the list.
     */
    public SeccionListadoHistoricoRecompensa(String fecha, String categoria, String puesto) {
        this.fecha = fecha;
        this.categoria = categoria;
        this.puesto = puesto;
    }

    public String getFecha() {
        return fecha;
    }

    public String getCategoria() {
        return categoria;
    }

    public String getPuesto() {
        return puesto;
    }

    /**
     * Always true: this is the one header row, above the periods.
     */
    @Override
    public boolean isSecction() {
        return true;
    }
}
