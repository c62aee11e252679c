package com.Zaltalin.TgApp.Model;

/**
 * A row of the activities schedule. This base row is a section header (morning, afternoon,
 * night); BloqueActividades rows are the activities.
 */
public class Item_Horario {

    /**
     * Shown as the text of a section header.
     */
    private final String titulo;

    public Item_Horario(String titulo) {
        this.titulo = titulo;
    }

    public String getTitulo() {
        return titulo;
    }
}
