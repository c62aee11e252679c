/*
 * Actions that the sign-in screen forwards to its presenter.
 */
package com.Zaltalin.TgApp.V2.Login.Presenter;

public interface ILoginPresenter {
    void onLoginClick(String user, String password);

    void onDestroy();
}
