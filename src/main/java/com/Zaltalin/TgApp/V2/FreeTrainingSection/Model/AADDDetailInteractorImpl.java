/*
 * Serves the activity-detail screen from the activity list cached as a JSON array under
 * "ITEMS_AADD" in the "LIST_ITEMS_AADD" preferences, and posts a completed activity to the web
 * service. Both recover methods clear and refill one shared list, either with the entries matching
 * an id or with all of them. The two picker lookups then index into that same list, so a recover
 * call must come first. addActivity stores the callback listener and sends a POST with this object
 * as the request listener, so the reply comes back through onResponseJSONObject or onError.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AADDDetailInteractorImpl implements IAADDDetailInteractor,ListenerRequest {

    /**
     * The listener receives this same list object, so any later recover call clears and refills
     * the list it holds.
     */
    private ArrayList<AADD> itemsHoursAADD = new ArrayList<>();
    private String accessToken = "";
    private int idCentro = 0, idActividad;
    private String idSocio = "";
    private String urlAddActivity = "";
    /**
     * One tag serves three purposes: it is attached to the POST, it is used by
     * cancelTaskAddActivity, and it is used to route replies in onResponseJSONObject.
     */
    private String taskAddActivity = "taskAddActivity";
    /**
     * Set only by addActivity, and read by every later network callback.
     */
    private onFinishedListener listener;

    /**
     * Login values are read once, so they stay fixed for the life of the object; missing keys give
     * "" or 0.
     */
    public AADDDetailInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void recoverDataItemsAADDHours(onFinishedListener listener, int id, int idDialogSelect) {
        try {
            // With nothing cached the default "" does not parse as a JSONArray. The outer catch
            // then takes over and the listener is never called.
            String listAADD = ClassApplication.getContext().getSharedPreferences(
                    "LIST_ITEMS_AADD", Context.MODE_PRIVATE).getString("ITEMS_AADD", "");
            JSONArray jsonArrayItemsAADD = new JSONArray(listAADD);
            itemsHoursAADD.clear();
            for (int i = 0; i < jsonArrayItemsAADD.length(); i++) {
                // The cast sits outside the inner try, so an element that is not an object ends
                // the whole loop through the outer catch, without a callback.
                JSONObject jsonObjAADD = (JSONObject) jsonArrayItemsAADD.get(i);
                // An entry missing any of the read keys is skipped and the loop continues with the
                // next one.
                try {
                    idActividad = jsonObjAADD.getInt("id");
                    // Every entry sharing the id is kept, one per start time: with ids 3, 5, 3 and
                    // id 3, two items are added.
                    if(idActividad == id) {
                        itemsHoursAADD.add(
                                new AADD(
                                        idActividad,
                                        (jsonObjAADD.getString("hInicio")),
                                        (jsonObjAADD.getString("actividad")),
                                        (jsonObjAADD.getInt("duracion")),
                                        (jsonObjAADD.getString("urlAADD"))
                                )
                        );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            listener.onFinishedRecoverDataItemsAADDHours(itemsHoursAADD);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recoverAllAADD(onFinishedListener listener) {
        try {
            String listAADD = ClassApplication.getContext().getSharedPreferences(
                    "LIST_ITEMS_AADD", Context.MODE_PRIVATE).getString("ITEMS_AADD", "");
            JSONArray jsonArrayItemsAADD = new JSONArray(listAADD);
            itemsHoursAADD.clear();
            for (int i = 0; i < jsonArrayItemsAADD.length(); i++) {
                JSONObject jsonObjAADD = (JSONObject) jsonArrayItemsAADD.get(i);
                try {
                    idActividad = jsonObjAADD.getInt("id");
                    itemsHoursAADD.add(
                            new AADD(
                                    idActividad,
                                    (jsonObjAADD.getString("hInicio")),
                                    (jsonObjAADD.getString("actividad")),
                                    (jsonObjAADD.getInt("duracion")),
                                    (jsonObjAADD.getString("urlAADD"))
                            )
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            listener.onFinishedRecoverAllDataAADD(itemsHoursAADD);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchAADDPickerList(onFinishedListener listener, int positionValuePicker, ArrayList<AADD> itemsAADD) {
        // The picker position is 1-based: position 1 gives index 0. Position 0, or a position past
        // the list size, throws to the caller.
        AADD aadd =  itemsHoursAADD.get(positionValuePicker - 1);
        listener.onFinishedSearchAADDPickerList(aadd);
    }

    @Override
    public void searchAADDPickerHours(onFinishedListener listener, int positionValuePicker, ArrayList<AADD> itemsAADD) {
        AADD aadd =  itemsHoursAADD.get(positionValuePicker - 1);
        listener.onFinishedSearchAADDPickerHours(aadd);
    }

    @Override
    public void addActivity(onFinishedListener listener, ParametersAddActivityAndSport parametersAddActivityAndSport) {
        try{
            // Stored first so that the catch blocks below and any later network callback can
            // report through it.
            this.listener = listener;
            // The URL is the base string, then the member id, then the free-activity path, so it
            // changes with the logged-in member.
            urlAddActivity = ClassApplication.getContext().getResources().getString(
                    R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(
                    R.string.url_add_free_activity);
            // Drops any cached entry stored under this exact URL before sending, which is why the
            // URL is built first.
            deleteCacheAddActivity();

            // accessToken and idCentro travel in the header object, while the activity data goes
            // in the body built by createBodyParams.
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsAddActivity = new WSRequest(this);
            wsAddActivity.RequestGenericJsonObjectHeader(urlAddActivity, taskAddActivity, paramsHeader,
                    createBodyParams(parametersAddActivityAndSport),Request.Method.POST, ClassApplication.getContext().
                            getResources().getString(R.string.idTgCustom));
        }catch (JSONException e){
            e.printStackTrace();
            this.listener.onError("");
        }catch (Exception e){
            e.printStackTrace();
            this.listener.onError("");
        }
    }

    @Override
    public JSONObject createBodyParams(ParametersAddActivityAndSport parametersAddActivityAndSport) {
        // A failing put is only printed, so a partly filled object can be returned; null is
        // returned only if construction itself fails.
        JSONObject params = null;
        try{
            params = new JSONObject();
            params.put("idActivity",parametersAddActivityAndSport.getId());
            // The duration is multiplied by 60 before sending: 45 becomes 2700.
            params.put("duration",(parametersAddActivityAndSport.getDuration() * 60));
            params.put("dateCompleted",
                    Funciones.convertUTCDate(Funciones.getDateFromOneHour(
                            parametersAddActivityAndSport.getDateCompleted()
                    )));
            params.put("idTypeWorkout",parametersAddActivityAndSport.getIdTypeWorkout());
            params.put("distance",parametersAddActivityAndSport.getDistance());
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public void processAddActivity(JSONObject response) {
        try{
            // A reply without an integer "id" is printed and nothing is reported to the listener;
            // an id of 0 counts as failure.
            int id = response.getInt("id");
            if(id != 0)
                listener.onSuccessAddActviity();
            else
                listener.onError("");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheAddActivity() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlAddActivity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskAddActivity() {
        try {
            // Cancels every queued request carrying this tag, which covers any add request still
            // in flight.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAddActivity);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Only replies tagged taskAddActivity are processed; replies with any other tag are
        // ignored.
        if(TAG.equals(taskAddActivity)){
            processAddActivity(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // The error code is dropped; only the response text reaches the listener.
        listener.onError(response);
    }
}
