/*
 * Keeps the ad and the opening flow's tag for the ads presenter, and turns the ad into view
 * callbacks. Closing records the ad's id before the close callback fires.
 */
package com.Zaltalin.TgApp.V2.Ads.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public class AdsInteractorImpl implements IAdsInteractor {
    private String TAG = "";
    private Ads ads;

    @Override
    public void setTAG(String TAG) {
        // A null tag is stored as an empty string, so getTAGValue never returns null.
        this.TAG = TAG == null ? "" : TAG;
    }

    @Override
    public String getTAGValue() {
        return TAG;
    }

    @Override
    public void getAds(onFinishedListenerAds listener, Ads ads) {
        this.ads = ads;
        // Callbacks fire in order: ad data, close icon when closable, then the button when a
        // urlBtnAndroid is set.
        listener.onSuccessGetAds(ads);
        listener.onShowIcCloseView(ads.isClosable());
        listener.onShowBtnAndroid(!ads.getUrlBtnAndroid().isEmpty());
    }

    @Override
    public Ads getAdsObject() {
        return ads;
    }

    @Override
    public void savedStatusAds(onFinishedListenerAds listener, Ads ads) {
        AdsPreferences.saveAds(ads.getId());
        listener.onClose();
    }
}
