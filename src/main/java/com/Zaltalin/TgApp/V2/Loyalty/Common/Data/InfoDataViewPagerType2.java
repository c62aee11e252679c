/*
 * Mutable holder of one item's image URL, title and value, built empty and filled by setters;
 * unset fields stay null.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

/**
 * Data of a loyalty page with one item: its image, title and value.
 */
public class InfoDataViewPagerType2 {
    private String urlImgItem1;
    private String titleItem1;
    private String valueItem1;

    /**
     * Empty constructor; the values come only through the setters below.
     */
    public InfoDataViewPagerType2() {
    }

    public String getUrlImgItem1() {
        return urlImgItem1;
    }

    public void setUrlImgItem1(String urlImgItem1) {
        this.urlImgItem1 = urlImgItem1;
    }

    public String getTitleItem1() {
        return titleItem1;
    }

    public void setTitleItem1(String titleItem1) {
        this.titleItem1 = titleItem1;
    }

    public String getValueItem1() {
        return valueItem1;
    }

    public void setValueItem1(String valueItem1) {
        this.valueItem1 = valueItem1;
    }
}
