/*
 * Callbacks the presenter uses to drive the splash: show or hide the progress bar while today's ad
 * is read, report errors, and open the next screen.
 */
package com.Zaltalin.TgApp.V2.Screen.View;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

/**
 * The splash only navigates; SplashScreenPresenterImpl chooses where.
 */
public interface ISplashScreen {
    void showProgressBar();

    void hideProgressBar();

    void accessLoginUser();

    void accessLoginStaff();

    void navigateToViewLogin();

    void navigateToTutorialLogin();

    void navigateToListCenter();

    void navigateToMain();

    /**
     * In the shown presenter, existeEvo is always false for staff, and existeTg is true.
     */
    void navigateToMainActivity(boolean existeEvo, boolean existeTg, String TAGLogin);

    void navigateToAdsView(Ads ads);

    void navigateToChangeTemporaryPassword();

    void onError();

    void onError(String msg);

    void onErrorGetMenu();
}
