/*
 * AdsActivity calls these on resume, on destroy and with each clicked view's id.
 */
package com.Zaltalin.TgApp.V2.Ads.Presenter;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface IAdsPresenter {
    void onResume(Ads ads, String TAG);

    void onDestroy();

    void onClickListener(int id);
}
