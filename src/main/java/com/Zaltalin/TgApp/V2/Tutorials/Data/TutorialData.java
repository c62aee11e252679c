/*
 * An immutable pair of ints; the interactors shown fill it with string resource ids for a page's
 * title and text.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Data;

/**
 * A tutorial page: its title and text.
 */
public class TutorialData {
    private final int title;
    private final int text;

    public TutorialData(int title, int text) {
        this.title = title;
        this.text = text;
    }

    public int getTitle() {
        return title;
    }

    public int getText() {
        return text;
    }
}
