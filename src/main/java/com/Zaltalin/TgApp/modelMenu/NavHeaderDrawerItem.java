/*
 * Holds the text and picture shown in a navigation header: a title, a subtitle, one picture given
 * as a Bitmap, a Drawable or a URL string, and an int noFoto. Each constructor that takes a
 * picture fills only its own picture field, so the other two stay null and a reader must check
 * which one is set. The getters and setters read and write the fields directly, with no checks.
 */
package com.Zaltalin.TgApp.modelMenu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class NavHeaderDrawerItem {
    private String title_header;
    private String subtitle_header;
    private String urlFoto;
    private Bitmap bmp;
    private Drawable drawableFoto;
    private int noFoto;

    /**
     * Leaves every reference field null and noFoto at 0, so the setters must fill it in
     * afterwards.
     */
    public NavHeaderDrawerItem(){}

    public NavHeaderDrawerItem(String title_header, String subtitle_header, Bitmap foto) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.bmp = foto;

    }
    public NavHeaderDrawerItem(String title_header, String subtitle_header, Drawable foto) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.drawableFoto = foto;

    }

    public NavHeaderDrawerItem(String title_header, String subtitle_header, String urlFoto) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.urlFoto = urlFoto;

    }
    /**
     * Only this constructor sets noFoto at build time; the other constructors leave it at 0 unless
     * setNoFoto is called.
     */
    public NavHeaderDrawerItem(String title_header, String subtitle_header, Bitmap foto, int noFoto) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.bmp = foto;
        this.noFoto= noFoto;
    }



    public String getUrlFoto() {
        return urlFoto;
    }

    public void setUrlFoto(String urlFoto) {
        this.urlFoto = urlFoto;
    }

    public String getTitleHeader() {
        return this.title_header;
    }

    public String getSubtitleHeader() {
        return this.subtitle_header;
    }

    public int getNoFoto() {return this.noFoto;}

    public void setTitleHeader(String title_header) {
        this.title_header = title_header;
    }

    public void setSubtitleHeader(String subtitle_header) {
        this.subtitle_header = subtitle_header;
    }

    public void setNoFoto(int newFoto) {
        this.noFoto = newFoto;
    }

    /**
     * Returns only the Bitmap form, which is null when the item was built from a Drawable or a
     * URL.
     */
    public Bitmap getFoto() {
        return this.bmp;
    }

    public void setFoto(Bitmap newFoto) {
        this.bmp = newFoto;
    }
    public Drawable getDrawableFoto() {
        return this.drawableFoto;
    }

    public void setDrawableFoto(Drawable newFoto) {
        this.drawableFoto = newFoto;
    }

}
