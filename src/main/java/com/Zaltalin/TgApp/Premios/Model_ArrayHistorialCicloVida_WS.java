package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

/**
 * A past period of the member's awards life cycle: its date (day, month, year), the category
 * reached ("0" bronce, "1" plata, "2" oro) and the place ("cuenta"), as the server gives them.
 */
public class Model_ArrayHistorialCicloVida_WS implements Item {
    /**
     * Gson fills these by name from the server's keys, so renaming a field leaves it null. All
     * five stay strings, including the date parts and categoria.
     */
    private String fD;
    private String fM;
    private String fY;
    private String categoria;
    private String cuenta;

    public String getfD() {
        return fD;
    }

    public String getfM() {
        return fM;
    }

    public String getfY() {
        return fY;
    }

    public String getCategoria() {
        return categoria;
    }

    public String getCuenta() {
        return cuenta;
    }

    /**
     * Always false: a period is a data row, never the header of the list.
     */
    @Override
    public boolean isSecction() {
        return false;
    }
}
