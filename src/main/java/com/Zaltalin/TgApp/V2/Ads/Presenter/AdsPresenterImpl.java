/*
 * Presents an ad screen. The constructor pairs the given view with a new interactor. onResume
 * hands the tag to the interactor and requests the ad, with this presenter as listener, and the
 * listener callbacks forward results to the view. Clicks either open one of the ad's URLs or ask
 * the interactor to save the ad's status, and onClose picks a destination from the stored tag.
 * onDestroy drops both references, after which every callback and click is ignored.
 */
package com.Zaltalin.TgApp.V2.Ads.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsInteractorImpl;
import com.Zaltalin.TgApp.V2.Ads.Model.IAdsInteractor;
import com.Zaltalin.TgApp.V2.Ads.View.IAds;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;

public class AdsPresenterImpl implements IAdsPresenter, IAdsInteractor.onFinishedListenerAds {
    private IAds iAds;
    private IAdsInteractor iAdsInteractor;

    /**
     * The interactor is created here rather than passed in, so each presenter owns its own
     * instance.
     */
    public AdsPresenterImpl(IAds iAds) {
        this.iAds = iAds;
        this.iAdsInteractor = new AdsInteractorImpl();
    }

    @Override
    public void onResume(Ads ads, String TAG) {
        if (iAdsInteractor != null) {
            iAdsInteractor.setTAG(TAG);
            // Passing this as listener lets the interactor answer through onSuccessGetAds and the
            // other callbacks below.
            iAdsInteractor.getAds(this, ads);
        }
    }

    @Override
    public void onDestroy() {
        if (iAdsInteractor != null) {
            iAdsInteractor = null;
        }
        if (iAds != null) {
            iAds = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (iAds != null && iAdsInteractor != null) {
            if (id == R.id.iv_ads) {
                iAds.loadUrl(iAdsInteractor.getAdsObject().getUrl());
            }

            if (id == R.id.btn_ads) {
                iAds.loadUrl(iAdsInteractor.getAdsObject().getUrlBtnAndroid());
            }

            if (id == R.id.iv_closeView) {
                // The close icon saves the ad's status through the interactor instead of leaving
                // at once, and the presenter is passed as listener for the reply.
                iAdsInteractor.savedStatusAds(this, iAdsInteractor.getAdsObject());
            }
        }
    }

    /*********************************************************
     * Escucha publicando
     *******************************************************/

    @Override
    public void onSuccessGetAds(Ads ads) {
        if (iAds != null) {
            iAds.setDataAds(ads);
        }
    }

    @Override
    public void onShowIcCloseView(boolean status) {
        if (iAds != null) {
            iAds.showIcCloseView(status);
        }
    }

    @Override
    public void onShowBtnAndroid(boolean status) {
        if (iAds != null) {
            iAds.showBtnAndroid(status);
        }
    }

    @Override
    public void onClose() {
        // An empty tag leads home, TYPE_LOGIN_USER and "getLoginTg" both open the user tutorial,
        // and TYPE_LOGIN_STAFF opens the staff one; any other tag navigates nowhere.
        if (iAds != null && iAdsInteractor != null) {

            // regresamos a la Home Page
            if (iAdsInteractor.getTAGValue().equals("")) {
                iAds.navigateToMainActivity();

                // regresamos a la seccion de Login de Usuario
            } else if (iAdsInteractor.getTAGValue().equals(ILoginInteractor.TYPE_LOGIN_USER)) {
                iAds.navigateToContainerTutorialLoginUser(iAdsInteractor.getTAGValue());

                // regresamos a la seccion de Login de Staff
            } else if (iAdsInteractor.getTAGValue().equals(ILoginInteractor.TYPE_LOGIN_STAFF)) {
                iAds.navigateToContainerTutorialLoginStaff(iAdsInteractor.getTAGValue());

                // regresamos a la seccion de Login de TrainingGym
            } else if (iAdsInteractor.getTAGValue().equals("getLoginTg")) {
                iAds.navigateToContainerTutorialLoginUser(iAdsInteractor.getTAGValue());
            }
        }
    }
}
