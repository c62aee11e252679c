/*
 * Resume and destroy events that a view forwards to its presenter.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

public interface IConfPrecorPresenter {

    void onResume();

    void onDestroy();
}
