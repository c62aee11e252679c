package com.Zaltalin.TgApp.V2.Ads.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

import org.json.JSONObject;

/**
 * Fetches the centre's ad of a day; TAG tells the caller's flow apart.
 */
public interface IAdsModule {

    /**
     * Receives the result of getAdvertising.
     */
    interface onFinishedListenerAds {
        void onSuccessGetAdvertising(Ads ads, String TAG);

        void onErrorAds(String response, String code, String TAG);
    }

    void getAdvertising(String date, String TAG);

    void processAdvertising(JSONObject response);

    void deleteCacheGetAdvertising();

    void cancelTaskGetAdvertising();

    int recoverCenterIdUser();

    int recoverCenterIdStaff();

    String recoverAccessTokenUser();

    String recoverAccessTokenStaff();
}
