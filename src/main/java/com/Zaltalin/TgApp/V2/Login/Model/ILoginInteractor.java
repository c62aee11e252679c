package com.Zaltalin.TgApp.V2.Login.Model;

/**
 * Signs in against the server and keeps, or clears, the session in the preferences.
 */
public interface ILoginInteractor {
    /**
     * Passed to onSuccessLogin and on to MainActivity.TIPO_ACCESO.
     */
    String TYPE_LOGIN_USER = "getLoginUser";
    String TYPE_LOGIN_STAFF = "getLoginStaff";

    /**
     * Exactly one of the two methods is called per sign-in attempt.
     */
    interface onFinishedListener {
        void onSuccessLogin(String typeLogin);

        void onError(String message);
    }

    void login(onFinishedListener listener, String user, String password);

    void cancelTaskLogin();

    /**
     * Clears what sign-in kept, the menu permissions and the device data.
     */
    void logout();
}
