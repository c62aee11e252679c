package com.Zaltalin.TgApp.V2.Login.View;

public interface ILoginTg {
    /**
     * Shown while the request runs; hidden again before navigateToMain or onError.
     */
    void showProgressBar();

    void hideProgressBar();

    void onError(String message);

    /**
     * typeLogin is "getLoginUser" or "getLoginStaff", as MainActivity reads TIPO_ACCESO.
     */
    void navigateToMain(String typeLogin);
}
