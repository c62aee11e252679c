/*
 * Lifecycle events plus sync and scroll-to-top clicks, handled by a presenter.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

public interface IMyActivityAppPresenter {

    void onCreate();

    void onDestroy();

    void onSynchronizeClick();

    void onScrollToTopClick();
}
