/*
 * Create and resume events that a view forwards to its presenter.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

public interface IMyActivityPresenter {

    void onCreate();

    void onResume();
}
