/*
 * Declares what a settings view must do: show the option list, open each option's screen (three of
 * them receive a message text), and show or hide a progress dialog.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;

import java.util.ArrayList;

/**
 * The settings tab: the list of options and where each one leads.
 */
public interface IConfigurationTab {
    void setupListView(ArrayList<ListaConfiguracion> items);

    void navigateToChangeDataSource();

    void navigateToSyncSettings();

    void navigateToMDPIChangePassword();

    void navigateToChangePassword();

    void navigateToDownloadMyData(String message);

    void navigateToPrivacyPolicy();

    void navigateToUnsubcribe(String message);

    void navigateToRightToOblivion(String message);

    void showProgressDialog();

    void hideProgressDialog();
}
