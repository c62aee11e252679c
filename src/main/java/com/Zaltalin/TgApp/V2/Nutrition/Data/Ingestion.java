package com.Zaltalin.TgApp.V2.Nutrition.Data;

/**
 * An intake of the diet on one day of the week (1 Monday ... 7 Sunday).
 */
public class Ingestion {
    private int idIngesta;
    /**
     * Matched against the day of the week of the selected date (1 Monday ... 7 Sunday).
     */
    private int dia;
    private String nombre = "";
    private String menu = "";
    /**
     * Text shown on the row and sent with the progress; calorias is the number sent beside it.
     */
    private String kcals = "0";
    private int calorias;

    public int getIdIngesta() {
        return idIngesta;
    }

    public int getDia() {
        return dia;
    }

    public String getNombre() {
        return nombre;
    }

    public String getMenu() {
        return menu;
    }

    public String getKcals() {
        return kcals;
    }

    public int getCalorias() {
        return calorias;
    }
}
