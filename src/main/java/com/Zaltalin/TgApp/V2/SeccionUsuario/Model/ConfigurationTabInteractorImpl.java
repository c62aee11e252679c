/*
 * Builds the seven rows of the settings tab from string resources, maps a tapped row index to one
 * of seven option callbacks, supplies the texts for the confirmation dialogs, and starts or
 * cancels the download-my-data request. The access token, centre id and member id are read once in
 * the constructor from the "PreferenciaLogin" preferences and reused by every request.
 * downloadMyData stores the URL it builds in a field, so deleteCacheDownloadMyData can drop that
 * cache entry, and it tags the request so cancelTaskDownloadMyData can cancel it. Request results
 * go to the callback passed on each call, while the option list and request-setup failures go to
 * the listener given at construction.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONObject;

public class ConfigurationTabInteractorImpl implements IConfigurationTabInteractor {

    /**
     * Row indices that must match the order in which getOptions adds items, because
     * resolveOptionPosition uses them to choose the action for a tapped row.
     */
    private static final int DATA_SOURCE_POSITION = 0;
    private static final int SYNC_SETTINGS_POSITION = 1;
    private static final int DATA_ACCESS_POSITION = 2;
    private static final int DOWNLOAD_MY_DATA_POSITION = 3;
    private static final int PRIVACY_POLICY_POSITION = 4;
    private static final int UNSUBCRIBE_POSITIION = 5;
    private static final int RIGHTTOOBLIVION_POSITION = 6;

    /**
     * Holds the last URL built by downloadMyData; deleteCacheDownloadMyData removes the cache
     * entry for whatever value this holds.
     */
    private String urlDownloadMyData = "";
    /**
     * Tag set on the GET request and used again by cancelTaskDownloadMyData, so both must refer to
     * this one field.
     */
    private String taskDownloadMyData = "taskDownloadMyData";

    /**
     * These three values are copied from preferences only in the constructor, so a later login
     * change is not seen by an existing instance.
     */
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "0";

    private IConfigurationTabInteractor.onFinishedListener listener;
    private SharedPreferences prefsDataLogin;

    public ConfigurationTabInteractorImpl(IConfigurationTabInteractor.onFinishedListener listener) {
        this.listener = listener;

        prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        // A missing key falls back to "", 0 or "0".
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "0");
    }

    @Override
    public void getOptions() {
        // Only this title is upper-cased; the other titles and subtitles keep their resource text
        // as is.
        String titleChangeDataSource = ClassApplication.getContext().getResources().getString(R.string.txt_change_datasource_title).toUpperCase();
        String subtitleChangeDataSource = ClassApplication.getContext().getResources().getString(R.string.txt_change_datasource_subtitle);
        String titleSyncSettings = ClassApplication.getContext().getResources().getString(R.string.txt_sync_settings_title);
        String subtitleSyncSettings = ClassApplication.getContext().getResources().getString(R.string.txt_sync_settings_subtitle);

        String titleDataAccess = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_1);
        String subtitleDataAccess = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_2);

        String titleDownloadMyData = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuration_title_download_my_data);
        String subtitleDonwloadMyData = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_download_my_data);

        String titlePrivacyPolicy = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_3);
        String subtitlePrivacyPolicy = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_4);

        String titleUnsubcribe = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuration_title_unsuscribe);
        String subtitleUnsubcribe = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_unsuscribe);

        String titleRightToOblivion = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuration_title_right_to_oblivion);
        String subtitleRightToOblivion = ClassApplication.getContext().getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_right_to_oblivion);

        // The order of these adds defines the positions 0 to 6 used by resolveOptionPosition.
        ArrayList<ListaConfiguracion> items = new ArrayList<>();
        items.add(new ListaConfiguracion(titleChangeDataSource, subtitleChangeDataSource));
        items.add(new ListaConfiguracion(titleSyncSettings, subtitleSyncSettings));
        items.add(new ListaConfiguracion(titleDataAccess, subtitleDataAccess));
        items.add(new ListaConfiguracion(titleDownloadMyData, subtitleDonwloadMyData));
        items.add(new ListaConfiguracion(titlePrivacyPolicy, subtitlePrivacyPolicy));
        items.add(new ListaConfiguracion(titleUnsubcribe, subtitleUnsubcribe));
        items.add(new ListaConfiguracion(titleRightToOblivion, subtitleRightToOblivion));

        // The list is delivered synchronously to the constructor's listener before getOptions
        // returns.
        listener.onSuccessGetOptions(items);
    }

    @Override
    public void resolveOptionPosition(int position, IConfigurationTabInteractor.IOptionListener listener) {
        // A position outside 0 to 6 matches no case, so no callback is invoked.
        switch (position) {
            case DATA_SOURCE_POSITION:
                listener.onChangeDataSource();
                break;
            case SYNC_SETTINGS_POSITION:
                listener.onSyncSettings();
                break;
            case DATA_ACCESS_POSITION:
                listener.onDataAccess();
                break;
            case DOWNLOAD_MY_DATA_POSITION:
                listener.onDownloadMyData();
                break;
            case PRIVACY_POLICY_POSITION:
                listener.onPrivacyPolicy();
                break;
            case UNSUBCRIBE_POSITIION:
                listener.onUnsubcribe();
                break;
            case RIGHTTOOBLIVION_POSITION:
                listener.onRightToOblivion();
                break;
        }
    }

    @Override
    public String getMessageDownloadData() {
        // The email is read from preferences on every call, unlike the token and ids, so the text
        // follows the current stored value.
        if (isEmail())
            return ClassApplication.getContext().getResources().getString(R.string.txt_modal_download_my_data_with_email);

        return ClassApplication.getContext().getResources().getString(R.string.txt_modal_download_my_data_without_email);
    }

    @Override
    public String getMessageUnsubcribe() {
        return ClassApplication.getContext().getResources().getString(R.string.txt_modal_unsuscribe);
    }

    @Override
    public String getMessageRightToOblivion() {
        return ClassApplication.getContext().getResources().getString(R.string.txt_modal_rigth_to_oblivion);
    }

    @Override
    public boolean isEmail() {
        // A missing email key and an empty stored email both count as no email.
        return !prefsDataLogin.getString("email", "").equals("");
    }

    @Override
    public void downloadMyData(IConfigurationTabInteractor.IGetDownloadMyDataCallback iGetDownloadMyDataCallback) {
        try {
            // The path resource is a format string that receives idSocio, and the result is
            // appended to the base URL.
            urlDownloadMyData = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members) +
                    ClassApplication.getContext().getResources().getString(R.string.url_download_my_data, idSocio);

            // Drops any cached response stored for this URL, so an earlier response is not reused
            // for the new request.
            deleteCacheDownloadMyData();

            // Headers
            IHeaders headers = new DefaultHeaders(accessToken, idCentro);

            VolleyRequest ws = new VolleyRequest(new GetDownloadMyDataRequestCallback(iGetDownloadMyDataCallback));
            // Runs asynchronously, and the outcome reaches GetDownloadMyDataRequestCallback, which
            // ignores the tag and response body.
            ws.getAsync(urlDownloadMyData, headers, false, taskDownloadMyData);

        } catch (Exception e) {
            e.printStackTrace();
            deleteCacheDownloadMyData();
            listener.onError("");
        }
    }

    @Override
    public void deleteCacheDownloadMyData() {
        try {
            // Any exception here is printed and swallowed, so callers never see a failure from
            // cache removal.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlDownloadMyData);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelTaskDownloadMyData() {
        try {
            // Cancels every request in the shared queue that carries this tag; an exception is
            // printed and swallowed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskDownloadMyData);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns the Volley success or error into the two methods of the caller's callback, passing on
     * no data.
     */
    private class GetDownloadMyDataRequestCallback implements VolleyRequest.IRequestCallback {

        private final IGetDownloadMyDataCallback callback;

        private GetDownloadMyDataRequestCallback(IGetDownloadMyDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tag) {
            callback.onSuccessGetDownloadMyData();
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String tag) {
            // The error may be null and is not inspected, so every failure looks the same to the
            // callback.
            callback.onErrorGetDownloadMyData();
        }

    }
}
