/*
 * Defines the settings-tab model's contract: getOptions reports the rows through
 * onFinishedListener, resolveOptionPosition turns a row index into one IOptionListener call, and
 * downloadMyData reports through the IGetDownloadMyDataCallback passed on each call.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;

import java.util.ArrayList;

public interface IConfigurationTabInteractor {

    void getOptions();

    /**
     * The position is the index of a row in the list passed to onSuccessGetOptions.
     */
    void resolveOptionPosition(int position, IConfigurationTabInteractor.IOptionListener listener);

    String getMessageDownloadData();

    String getMessageUnsubcribe();

    String getMessageRightToOblivion();

    boolean isEmail();

    void downloadMyData(IConfigurationTabInteractor.IGetDownloadMyDataCallback iGetDownloadMyDataCallback);

    void deleteCacheDownloadMyData();

    void cancelTaskDownloadMyData();

    interface onFinishedListener {
        void onSuccessGetOptions(ArrayList<ListaConfiguracion> items);
        /**
         * The implementation here passes an empty message when request setup fails.
         */
        void onError(String msgError);
    }

    interface IOptionListener {
        void onChangeDataSource();
        void onSyncSettings();
        void onDataAccess();
        void onDownloadMyData();
        void onPrivacyPolicy();
        void onUnsubcribe();
        void onRightToOblivion();
    }

    interface IGetDownloadMyDataCallback {
        /**
         * Neither method carries data, so callers learn only whether the request succeeded.
         */
        void onSuccessGetDownloadMyData();
        void onErrorGetDownloadMyData();
    }
}
