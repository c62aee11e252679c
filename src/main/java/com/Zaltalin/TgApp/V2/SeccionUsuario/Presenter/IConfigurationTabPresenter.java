/*
 * Calls the configuration tab view makes on its presenter, from loading options to teardown.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

public interface IConfigurationTabPresenter {
    void onDestroy();

    void getOptions();

    void onConfigurationItemClick(int position, int densityDpi);

    void downloadMyData(String codeDialogFragment);


}
