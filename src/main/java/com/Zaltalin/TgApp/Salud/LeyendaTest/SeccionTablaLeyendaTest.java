/*
 * A legend title row that opens each section of the table; whether its third title is empty
 * decides the legend adapter on the result screen.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

/**
 * Title row of a legend table (two or three columns).
 */
public class SeccionTablaLeyendaTest implements Item_SeccionLeyenda {
    private String titulo1;
    private String titulo2;
    private String titulo3;

    public SeccionTablaLeyendaTest(String titulo1, String titulo2, String titulo3) {
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.titulo3 = titulo3;
    }

    @Override
    public boolean isSecction() {
        // True marks a title row.
        return true;
    }

    public String getTitulo1() {
        return titulo1;
    }

    public String getTitulo2() {
        return titulo2;
    }

    public String getTitulo3() {
        return titulo3;
    }
}
