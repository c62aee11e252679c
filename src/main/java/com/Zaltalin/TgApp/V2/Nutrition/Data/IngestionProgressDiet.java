package com.Zaltalin.TgApp.V2.Nutrition.Data;

/**
 * An intake done on a date (yyyy-MM-dd).
 */
public class IngestionProgressDiet {
    private int idIngesta;
    /**
     * Compared as text with the selected date's string, so both must use the same format.
     */
    private String fecha = "";

    public int getIdIngesta() {
        return idIngesta;
    }

    public String getFecha() {
        return fecha;
    }
}
