/*
 * One intake row of the diet list: an Ingestion plus the date and weekday it is shown for, and
 * whether it was done then. The intake getters delegate, so ingestion must not be null.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

/**
 * A row of the diet day: an intake on the selected date and whether it is done.
 */
public class Menu implements ISecctionListView {
    /**
     * Weekday number from convertDarWeek, equal to the Ingestion's dia for this row.
     */
    private int diaSelect;
    private String fecha;
    private Ingestion ingestion;
    private boolean realizada;

    public Menu(int diaSelect, String fecha, Ingestion ingestion, boolean realizada) {
        this.diaSelect = diaSelect;
        this.fecha = fecha;
        this.ingestion = ingestion;
        this.realizada = realizada;
    }

    public int getDiaSelect() {
        return diaSelect;
    }

    public String getFecha() {
        return fecha;
    }

    public int getIdIngesta() {
        return ingestion.getIdIngesta();
    }

    public String getNombre() {
        return ingestion.getNombre();
    }

    public String getMenu() {
        return ingestion.getMenu();
    }

    public String getKcals() {
        return ingestion.getKcals();
    }

    public int getCalorias() {
        return ingestion.getCalorias();
    }

    public boolean isRealizada() {
        return realizada;
    }

    /**
     * Always false, so the adapter draws it as an intake and keeps it clickable.
     */
    @Override
    public boolean isSecction() {
        return false;
    }
}
