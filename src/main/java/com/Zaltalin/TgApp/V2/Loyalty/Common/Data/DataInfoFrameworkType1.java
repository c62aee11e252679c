/*
 * Mutable holder of four strings, created empty and filled by setters. Nothing here checks the
 * values, so any field left unset stays null.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

/**
 * Data of a loyalty page with a header image, a title, a subtitle and a value.
 */
public class DataInfoFrameworkType1 {
    private String urlImgActivity;
    private String title;
    private String subtitule;
    private String value;

    /**
     * The no-argument constructor lets the holder be built empty and filled one field at a time.
     */
    public DataInfoFrameworkType1() {
    }

    public String getUrlImgActivity() {
        return urlImgActivity;
    }

    public void setUrlImgActivity(String urlImgActivity) {
        this.urlImgActivity = urlImgActivity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitule() {
        return subtitule;
    }

    public void setSubtitule(String subtitule) {
        this.subtitule = subtitule;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
