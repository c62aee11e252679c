/*
 * Lifecycle entry points that the splash screen calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Screen.Presenter;

public interface ISplashScreenPresenter {
    void onCreate();

    void onDestroy();
}
