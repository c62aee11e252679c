package com.Zaltalin.TgApp.V2.Ads.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

/**
 * The ad screen's data: the ad shown, the flow it came from, and remembering a closed ad.
 */
public interface IAdsInteractor {

    interface onFinishedListenerAds {
        void onSuccessGetAds(Ads ads);

        void onShowIcCloseView(boolean status);

        void onShowBtnAndroid(boolean status);

        void onClose();
    }

    /**
     * Keeps the flow the ad was opened from ("", getLoginUser, getLoginStaff or getLoginTg).
     */
    void setTAG(String TAG);

    String getTAGValue();

    void getAds(onFinishedListenerAds listener, Ads ads);

    /**
     * The ad last given to getAds; null before then.
     */
    Ads getAdsObject();

    /**
     * Remembers the closed ad, so it is not shown again.
     */
    void savedStatusAds(onFinishedListenerAds listener, Ads ads);
}
