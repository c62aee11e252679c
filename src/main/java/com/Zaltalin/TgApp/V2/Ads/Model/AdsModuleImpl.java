package com.Zaltalin.TgApp.V2.Ads.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches an ad for the center and reports the result through the listener, tagged with the
 * caller's TAG.
 */
public class AdsModuleImpl implements IAdsModule, ListenerRequest {

    // region Atributos
    // da la url del api get notifications
    private String urlGetAdvertising = "";

    // taskWs de esas peticiones ws
    private String taskGetAdvertising = "taskGetAdvertising";

    // region Model
    // region Dependencies
    private IAdsModule.onFinishedListenerAds listener;
    private Gson gson;
    // endregion
    // region Data
    private String accessToken = "";
    private int idCentro = 0;

    // variable para diferenciar las llamadas al ws
    private String TAG = "";
    // endregion
    // endregion
    // endregion


    // region Constructor
    public AdsModuleImpl(onFinishedListenerAds listener) {
        // User credentials take priority. Staff preferences are read only when the user access
        // token is empty, and the center id comes from the same source as the token.
        this.listener = listener;
        this.gson = new Gson();

        // da el accessToken
        // carga del usuario tg
        this.accessToken = recoverAccessTokenUser();

        // si no es user tg
        if (this.accessToken.isEmpty()) {
            // carga el accessToken de staff
            this.accessToken = recoverAccessTokenStaff();

            // da el idCentro staff
            this.idCentro = recoverCenterIdStaff();

            // sino, si es user tg
        } else {
            // da el idCentro user
            this.idCentro = recoverCenterIdUser();
        }
    }
    // endregion


    // region Metodos
    /**
     * getAdvertising(): Solicita al ws los ads del centro para la fecha indicada
     */
    @Override
    public void getAdvertising(String date, String TAG) {

        // Any failure while building or sending the request goes to onErrorAds with empty response
        // and code values.
        try {

            // da el tag para saber que listener hasta q vista es usado
            this.TAG = TAG;

            // da la url para obtener los ads
            this.urlGetAdvertising = ClassApplication.getContext().getResources().getString(R.string.url_base_notifications) +
                    ClassApplication.getContext().getResources().getString(R.string.url_get_notifications) +
                    this.idCentro + "/?date=" + date;

            // borra la cache
            this.deleteCacheGetAdvertising();

            // prepara los datos para la cabecera
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", this.accessToken);
            paramsHeader.put("idCentro", this.idCentro);

            // envia la peticion de ads
            WSRequest wsGetAds = new WSRequest(this);
            // The task tag lets onResponseJSONObject recognise this response and lets
            // cancelTaskGetAdvertising cancel it.
            wsGetAds.RequestGet(this.urlGetAdvertising, paramsHeader, this.taskGetAdvertising, Request.Method.GET,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            e.printStackTrace();
            // this.TAG has already been set, so the error reaches the right caller.
            listener.onErrorAds("", "", this.TAG);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorAds("", "", this.TAG);
        }
    }

    /**
     * processAdvertising(): Modifica el objeto response recibido para mostrar al usuario con tipo Ads
     *
     * @param response Respuesta que obtiene del ws get Ads
     */
    @Override
    public void processAdvertising(JSONObject response) {

        // Every listed field is required; if any is missing or has the wrong type, the whole ad is
        // reported as an error.
        try {

            // transforma el JsonObject en un objeto Ads
            Ads ads = new Ads(response.getInt("id"), response.getLong("idCenter"), response.getString("image"), response.getString("url"),
                    Funciones.getLocationDate(response.getString("startDate")), Funciones.getLocationDate(response.getString("endDate")),
                    response.getString("imageBtnAndroid"), response.getString("urlBtnAndroid"), response.getString("text"),
                    response.getBoolean("isClosable"));

            // envia los datos al presenter
            listener.onSuccessGetAdvertising(ads, this.TAG);

        } catch (Exception e) {
            e.printStackTrace();

            listener.onErrorAds("", "", this.TAG);
        }
    }

    /**
     * deleteCacheGetAdvertising(): Borra la caché del api Ads
     */
    @Override
    public void deleteCacheGetAdvertising() {
        try {
            // Used so each request goes to the server instead of returning a cached response.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlGetAdvertising);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cancelTaskGetAdvertising(): cancel task from the peticion WS Ads
     */
    @Override
    public void cancelTaskGetAdvertising() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.taskGetAdvertising);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int recoverCenterIdUser() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        // Returns 0 when no user center id has been stored.
        return prefs.getInt("idCentro", 0);
    }

    @Override
    public int recoverCenterIdStaff() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        return prefs.getInt("ID_CENTRO", 0);
    }

    @Override
    public String recoverAccessTokenUser() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return prefs.getString("accessToken", "");
    }

    @Override
    public String recoverAccessTokenStaff() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        return prefs.getString("TOKEN", "");
    }
    // endregion


    // region Listener's WS
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Responses whose tag is not the ads task are ignored.
        if (TAG.equals(this.taskGetAdvertising)) {
            // procesa el recurso de ads recibido
            this.processAdvertising(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
            // Errors are forwarded with the TAG of the most recent getAdvertising call, since a
            // new call overwrites it.
            listener.onErrorAds(response, code, this.TAG);
    }
    // endregion
}
