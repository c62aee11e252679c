package com.Zaltalin.TgApp.V2.Screen.Presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsModuleImpl;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsPreferences;
import com.Zaltalin.TgApp.V2.Ads.Model.IAdsModule;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Screen.View.ISplashScreen;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TutorialsPreferences;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

/**
 * Chooses the start's route from the kept session: a member or staff session goes to the main
 * screen (through today's ad if it was not closed yet), a temporary password to its change, a
 * member without a centre to the centre list; with no session, the tutorial on the first access,
 * else sign-in.
 */
public class SplashScreenPresenterImpl implements ISplashScreenPresenter, IAdsModule.onFinishedListenerAds {
    private ISplashScreen view;
    private IAdsModule adsModule;

    public SplashScreenPresenterImpl(ISplashScreen view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        SharedPreferences prefsLogin = getPreferences(LoginInteractorImpl.PREFS_LOGIN_USER);
        // A member session wins over a staff one. Within it, the temporary password is checked
        // before the centre.
        if (!prefsLogin.getString("accessToken", "").isEmpty()) {
            if (prefsLogin.getBoolean("passwordTemporal", false)) {
                view.navigateToChangeTemporaryPassword();
            } else if (prefsLogin.getInt("idCentro", 0) == 0) {
                // An idCentro of 0 means no centre has been chosen yet.
                view.navigateToListCenter();
            } else {
                getAdvertising(ILoginInteractor.TYPE_LOGIN_USER);
            }
        } else if (!getPreferences(StaffLoginPreferences.PREFS_KEY).getString("TOKEN", "").isEmpty()) {
            // A missing PUNTOS_LOYALTY counts as "false", so it is treated as no loyalty.
            if (StaffMenuPreferences.hasIsActivateMenuOnlyLoyalty()
                    && !getPreferences(StaffLoginPreferences.PREFS_KEY).getString("PUNTOS_LOYALTY", "false").equals("true")) {
                // The centre gives its staff only loyalty, and this staff member has none: nothing to show.
                new LoginInteractorImpl().logout();
                view.onErrorGetMenu();
                view.navigateToViewLogin();
            } else {
                getAdvertising(ILoginInteractor.TYPE_LOGIN_STAFF);
            }
        } else if (TutorialsPreferences.isFirstAccess(TutorialsPreferences.LOGIN)) {
            view.navigateToTutorialLogin();
        } else {
            view.navigateToViewLogin();
        }
    }

    @Override
    public void onDestroy() {
        if (adsModule != null) {
            adsModule.cancelTaskGetAdvertising();
        }
        // Both ad callbacks check for this null, so an answer that comes late is dropped.
        view = null;
    }

    private void getAdvertising(String typeLogin) {
        // Hidden again in whichever ad callback answers.
        view.showProgressBar();
        adsModule = new AdsModuleImpl(this);
        // Asks for today's ad. The answer comes back in onSuccessGetAdvertising or onErrorAds,
        // with typeLogin as TAG.
        adsModule.getAdvertising(Funciones.getDateStringFromDate(Funciones.getCurrentDate()), typeLogin);
    }

    private void access(String typeLogin) {
        // The route that finishes the splash, so that back from the main screen leaves the app.
        boolean staff = typeLogin.equals(ILoginInteractor.TYPE_LOGIN_STAFF);
        // existeEvo is read only for members; staff always pass false. The second argument is
        // always true from here.
        view.navigateToMainActivity(!staff && getPreferences(LoginInteractorImpl.PREFS_LOGIN_USER).getBoolean("existeEvo", false), true, typeLogin);
    }

    //region IAdsModule.onFinishedListenerAds
    @Override
    public void onSuccessGetAdvertising(Ads ads, String TAG) {
        if (view != null) {
            view.hideProgressBar();
            // An ad whose id equals the one AdsPreferences keeps is not shown again. Any other id
            // shows the ad before the main screen.
            if (ads.getId() != AdsPreferences.getIdAds()) {
                view.navigateToAdsView(ads);
            } else {
                access(TAG);
            }
        }
    }

    /**
     * No ad today, or none could be read: straight on.
     */
    @Override
    public void onErrorAds(String response, String code, String TAG) {
        if (view != null) {
            view.hideProgressBar();
            access(TAG);
        }
    }
    //endregion

    private static SharedPreferences getPreferences(String name) {
        // Uses the application context, so the preferences can be read without an activity.
        return ClassApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
