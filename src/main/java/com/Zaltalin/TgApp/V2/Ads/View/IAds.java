/*
 * Declares the ad screen's view contract that the presenter drives: showing ad data and images,
 * toggling the close icon and Android button, opening URLs, and navigating onward.
 */
package com.Zaltalin.TgApp.V2.Ads.View;

import android.widget.ImageView;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface IAds {
    void setFont();

    void loadUrl(String url);

    void showBtnAndroid(boolean status);

    void showIcCloseView(boolean status);

    void setDataAds(Ads ads);

    void navigateToMainActivity();

    void listener();

    void loadImageUrl(String pathImage, ImageView imageAds);

    void navigateToContainerTutorialLoginUser(String TAG);

    void navigateToContainerTutorialLoginStaff(String TAG);
}
