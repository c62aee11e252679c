/*
 * Lifecycle calls the home view makes on its presenter.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

public interface IHomePresenter {
    void onCreate();

    void onDestroy();
}
