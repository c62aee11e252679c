package com.Zaltalin.TgApp.Salud.LeyendaTest;

import java.io.Serializable;

/**
 * A row of a test's legend table: a section of titles or a block of values.
 */
public interface Item_SeccionLeyenda extends Serializable {
    /**
     * True for title rows, false for value rows.
     */
    boolean isSecction();
}
