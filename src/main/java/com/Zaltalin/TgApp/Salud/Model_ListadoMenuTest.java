package com.Zaltalin.TgApp.Salud;

/**
 * A test of the member's health menu: its number, title and category.
 */
public class Model_ListadoMenuTest {
    private int numTest;
    private String titulo;
    /**
     * subtitulo holds the test's category, read from the reply's categoria field.
     */
    private String subtitulo;

    public Model_ListadoMenuTest(int numTest, String titulo, String subtitulo) {
        this.numTest = numTest;
        this.titulo = titulo;
        this.subtitulo = subtitulo;
    }

    public int getNumTest() {
        return numTest;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }
}
