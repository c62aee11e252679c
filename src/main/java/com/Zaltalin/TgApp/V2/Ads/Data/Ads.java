/*
 * Immutable ad record: every field is final and set once by the constructor, and only some have
 * getters. AdsInteractorImpl uses isClosable to show the close icon, a non-empty urlBtnAndroid to
 * show the button, and id to remember a closed ad. AdsActivity displays the text and image.
 */
package com.Zaltalin.TgApp.V2.Ads.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * The centre's ad of the day; it travels to AdsActivity as the "ADS" extra.
 */
public class Ads implements Serializable {
    /**
     * Key saved through AdsPreferences when the ad is closed, so it is not shown again.
     */
    private final int id;
    private final long idCenter;
    private final String image;
    private final String url;
    private final Date startDate;
    private final Date endDate;
    private final String imageBtnAndroid;
    private final String urlBtnAndroid;
    private final String text;
    private final boolean isClosable;

    public Ads(int id, long idCenter, String image, String url, Date startDate, Date endDate, String imageBtnAndroid,
               String urlBtnAndroid, String text, boolean isClosable) {
        this.id = id;
        this.idCenter = idCenter;
        this.image = image;
        this.url = url;
        this.startDate = startDate;
        this.endDate = endDate;
        this.imageBtnAndroid = imageBtnAndroid;
        this.urlBtnAndroid = urlBtnAndroid;
        this.text = text;
        this.isClosable = isClosable;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlBtnAndroid() {
        return urlBtnAndroid;
    }

    public String getText() {
        return text;
    }

    public boolean isClosable() {
        return isClosable;
    }
}
