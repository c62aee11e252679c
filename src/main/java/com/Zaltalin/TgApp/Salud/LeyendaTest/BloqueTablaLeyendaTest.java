/*
 * A legend row of values; the third value is empty when the row has two columns, because the
 * results list fills it with optString.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

/**
 * Value row of a legend table (two or three columns).
 */
public class BloqueTablaLeyendaTest implements Item_SeccionLeyenda {
    private String valor1;
    private String valor2;
    private String valor3;

    public BloqueTablaLeyendaTest(String valor1, String valor2, String valor3) {
        this.valor1 = valor1;
        this.valor2 = valor2;
        this.valor3 = valor3;
    }

    @Override
    public boolean isSecction() {
        // False marks a value row, as opposed to a title row.
        return false;
    }

    public String getValor1() {
        return valor1;
    }

    public String getValor2() {
        return valor2;
    }

    public String getValor3() {
        return valor3;
    }
}
