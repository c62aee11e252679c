package com.Zaltalin.TgApp.V2.Nutrition.Data;

/**
 * The member's diet and its progress on the selected day: the water drunk (litres) and the
 * calories of the intakes done.
 */
public class InfoNutrition {
    private String nombre = "";
    private boolean deportiva;
    /**
     * Litres as decimal text; the screen parses it as a number, so it starts at "0".
     */
    private String agua = "0";
    private int kcalsConsumidas;

    public String getNombre() {
        return nombre;
    }

    public boolean isDeportiva() {
        return deportiva;
    }

    public void setDeportiva(boolean deportiva) {
        this.deportiva = deportiva;
    }

    public String getAgua() {
        return agua;
    }

    public int getKcalsConsumidas() {
        return kcalsConsumidas;
    }
}
