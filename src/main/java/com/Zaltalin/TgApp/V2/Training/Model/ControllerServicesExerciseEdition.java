/*
 * Adds, edits, deletes and loads the series of one exercise in a workout session through a remote
 * service, and hands the resulting series list to a listener. Each request method stores the
 * caller's listener and builds the URL from the base, the member id, the sessions path, the
 * workout header and the exercise detail. It then clears any cached response for that URL and
 * sends a JSON array request carrying the token and center id as headers, tagged with a task name.
 * Replies return through onResponseJSONArray, which sends all four tasks to processSeries, so
 * every operation expects the full series list back. changeObjectEditSeries first updates one
 * field of a series and then routes it to add or edit.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ControllerServicesExerciseEdition implements IControllerServicesExerciseEdition, ListenerRequest {
    /**
     * Replaced by every request method, so processSeries and onError always report to the listener
     * of the most recent call. Until a request runs, it is the listener given to the constructor.
     */
    private onFinishedListenerExerciseEdition listenerExerciseEdition;
    /**
     * Read once in the constructor; later changes to the login preferences are not seen by an
     * existing instance.
     */
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio ="";

    private Gson gson;
    private List<EditSeries> itemsSeries;
    /**
     * Only assigned inside processSeries, where it describes a List of EditSeries for Gson.
     */
    private Type listType;

    /**
     * Each URL field is kept after its request so the matching deleteCache method can remove that
     * entry, and each task name is both the request tag used by cancelAll and the key
     * onResponseJSONArray routes on.
     */
    private String urlAddSeries = "";
    private String taskAddSeries = "taskAddSeries";

    private String urlGetSeries = "";
    private String taskGetSeries = "taskGetSeries";

    private String urlDeleteSerie = "";
    private String taskDeleteSerie = "taskDeleteSerie";

    private String urlEditSerie = "";
    private String taskEditSerie = "taskEditSerie";

    public ControllerServicesExerciseEdition(onFinishedListenerExerciseEdition listenerExerciseEdition) {
        this.listenerExerciseEdition = listenerExerciseEdition;
        gson = new Gson();
        itemsSeries = new ArrayList<EditSeries>();

        // Values missing from the preferences fall back to an empty token, center 0 and an empty
        // member id.
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefsDataLogin.getString("accessToken", "");
        this.idCentro = prefsDataLogin.getInt("idCentro", 0);

        this.idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void getSeries(onFinishedListenerExerciseEdition listenerExerciseEdition, int idWorkoutHeader, String idExerciseDetail) {
        try {
            this.listenerExerciseEdition = listenerExerciseEdition;
            // For example, idWorkoutHeader 12 and idExerciseDetail "7" make the URL end in
            // "12/serie/7"; the member id is inserted between the base and the sessions path.
            urlGetSeries = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    String.valueOf(idWorkoutHeader) + "/serie/" + idExerciseDetail;
            // Must run after the URL field is set, because the cache removal reads that field.
            deleteCacheTaskGetSeries();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            JSONArray jsArrayParams = new JSONArray();

            // Replies come back to this object's ListenerRequest methods with taskGetSeries as the
            // tag.
            WSRequest wsGetSeries = new WSRequest(this);
            // The request sends an empty body array.
            wsGetSeries.RequestGenericJsonArrayHeader(urlGetSeries, taskGetSeries, paramsHeader, jsArrayParams, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            // Both catch blocks report through the listener passed in, with empty message and
            // code.
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        } catch (Exception e) {
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }
    }

    @Override
    public void deleteSeries(onFinishedListenerExerciseEdition listenerExerciseEdition, EditSeries editSeries, int idWorkoutHeader, String idExerciseDetail) {
        try {
            this.listenerExerciseEdition = listenerExerciseEdition;
            urlDeleteSerie = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    String.valueOf(idWorkoutHeader) + "/serie/" + idExerciseDetail + "/delete";
            deleteCacheDeleteSerie();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            WSRequest wsDeleteSerie = new WSRequest(this);
            // Deletion is sent as a POST to the series URL with "/delete" appended, and its body
            // names the series to remove.
            wsDeleteSerie.RequestGenericJsonArrayHeader(urlDeleteSerie, taskDeleteSerie, paramsHeader, paramsBodyDeleteSerie(editSeries), Request.Method.POST, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        } catch (Exception e) {
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }
    }

    @Override
    public JSONArray paramsBodyDeleteSerie(EditSeries editSeries) {
        // Returns an array holding one object with the series id and its detail id. If building
        // the object fails, the error is only logged and an empty array is returned.
        JSONArray jsArrayParams = new JSONArray();
        JSONObject params = new JSONObject();
        try {
            params.put("id", editSeries.getId());
            params.put("idDetail", editSeries.getIdDetail());
            jsArrayParams.put(params);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsArrayParams;
    }

    @Override
    public void editSeries(onFinishedListenerExerciseEdition listenerExerciseEdition, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail) {
        try {
            this.listenerExerciseEdition = listenerExerciseEdition;
            // Edit and add share the same URL and differ only in the body and the request method
            // they pass.
            urlEditSerie = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    String.valueOf(idWorkoutHeader) + "/serie/" + idExerciseDetail;
            deleteCacheEditSerie();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            WSRequest wsEditSeries = new WSRequest(this);
            // The "editar" origin makes the body include the series id and its own date, number
            // and rhythm, and it is sent as a PUT.
            wsEditSeries.RequestGenericJsonArrayHeader(urlEditSerie, taskEditSerie, paramsHeader, createBodyParamsAddSeries("editar", editSeries, showPanelStrengthAndFlexiblity), Request.Method.PUT, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        } catch (Exception e) {
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }
    }


    @Override
    public void addSeries(onFinishedListenerExerciseEdition listenerExerciseEdition, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail) {
        try {
            this.listenerExerciseEdition = listenerExerciseEdition;
            urlAddSeries = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    String.valueOf(idWorkoutHeader) + "/serie/" + idExerciseDetail;
            deleteCacheTaskAddSeries();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            WSRequest wsAddSeries = new WSRequest(this);
            // The "nueva" origin makes the body describe the next series, sent as a POST to the
            // same URL that edit uses.
            wsAddSeries.RequestGenericJsonArrayHeader(urlAddSeries, taskAddSeries, paramsHeader, createBodyParamsAddSeries("nueva", editSeries, showPanelStrengthAndFlexiblity), Request.Method.POST, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        } catch (Exception e) {
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }
    }

    @Override
    public JSONArray createBodyParamsAddSeries(String origen, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity) {
        // Always returns an array of exactly one object, or an empty array if an exception is
        // thrown before the object is added.
        JSONArray jsArrayParams = new JSONArray();
        try {
            JSONObject params = new JSONObject();
            // Only "editar" copies the stored identity fields; any other origin builds a new
            // series dated now in UTC, numbered from the passed series' number plus one, with an
            // empty rhythm.
            if(origen.equals("editar")){
                params.put("id", editSeries.getId());
                params.put("datePerformed", editSeries.getDatePerformed());
                params.put("numberSeries", editSeries.getNumberSeries());
                params.put("rhythm", editSeries.getRhythm());
            }else{
                params.put("datePerformed", Funciones.convertUTCDate(Funciones.getCurrentDate()));
                params.put("numberSeries", editSeries.getNumberSeries() + 1);
                params.put("rhythm", "");
            }

            // Both branches write the same six measurement keys. With the panel shown, distance
            // and pulse are sent as zero; otherwise load and repetitions are zero. Rest and
            // duration come from the series in both cases.
            if(showPanelStrengthAndFlexiblity){
                params.put("load", editSeries.getLoad());
                params.put("numberRepetition", editSeries.getNumberRepetition());
                params.put("duration", editSeries.getDuration());
                params.put("distance", 0);
                params.put("pulse", 0);
                params.put("rest", editSeries.getRest());
            }else {
                params.put("load", 0);
                params.put("numberRepetition", 0);
                params.put("rest", editSeries.getRest());
                params.put("distance", editSeries.getDistance());
                params.put("pulse", editSeries.getPulse());
                params.put("duration", editSeries.getDuration());
            }

            // The detail id comes from the series object, not from the idExerciseDetail used in
            // the URL.
            params.put("idDetail", editSeries.getIdDetail());
            jsArrayParams.put(params);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsArrayParams;
    }

    @Override
    public void processSeries(JSONArray response) {
        try {
            // Clearing empties the list object that was handed to the listener on the previous
            // success before the field is replaced with a new list parsed by Gson.
            itemsSeries.clear();
            listType = new TypeToken<List<EditSeries>>() {
            }.getType();
            // A JSON array of objects maps to EditSeries by field name; an empty array yields an
            // empty list.
            itemsSeries = gson.fromJson(response.toString(), listType);

            listenerExerciseEdition.onSuccessSeries(itemsSeries);
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures, or a null response, are reported to the current listener with empty
            // message and code.
            listenerExerciseEdition.onError("","");
        }
    }

    @Override
    public void changeObjectEditSeries(onFinishedListenerExerciseEdition listener, String origen,int id, int value, boolean editDuration, int hours, int minutes, int seconds,
                                       EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail){
        // The panel flag decides which fields the view inputs mean. When it is shown, the duration
        // picker sets rest, the left value sets repetitions (stored as text), and any other id
        // sets load. When it is hidden, the picker sets duration, the left value sets distance,
        // and any other id sets pulse.
        if(showPanelStrengthAndFlexiblity){
        if(editDuration){
            editSeries.setRest(Funciones.processDuration(hours, minutes, seconds));
        }else{
            if(id == R.id.tv_valueLeft){
                editSeries.setNumberRepetition(String.valueOf(value));
            }else{
                editSeries.setLoad(value);
            }
        }
        // The series object is changed in place before sending. An origin other than "nueva" or
        // "editar" updates it but sends no request.
        if(origen.equals("nueva")){
            addSeries(listener, editSeries, showPanelStrengthAndFlexiblity, idWorkoutHeader, idExerciseDetail);
        }else if(origen.equals("editar")){
            editSeries(listener, editSeries, showPanelStrengthAndFlexiblity, idWorkoutHeader, idExerciseDetail);
        }
    }else{
        if(editDuration){
            editSeries.setDuration(Funciones.processDuration(hours, minutes, seconds));
        }else{
            if(id == R.id.tv_valueLeft){
                editSeries.setDistance(value);
            }else{
                editSeries.setPulse(value);
            }
        }
        if(origen.equals("nueva")){
            addSeries(listener, editSeries, showPanelStrengthAndFlexiblity, idWorkoutHeader, idExerciseDetail);
        }else if(origen.equals("editar")){
            editSeries(listener, editSeries, showPanelStrengthAndFlexiblity, idWorkoutHeader, idExerciseDetail);
        }
    }
    }

    @Override
    public void deleteCacheTaskAddSeries() {
        try {
            // Failures while clearing the cache are only logged, so the request that follows still
            // goes out.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlAddSeries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheTaskGetSeries() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetSeries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheDeleteSerie() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlDeleteSerie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheEditSerie() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlEditSerie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskAddSeries() {
        try {
            // Volley cancels every queued or running request whose tag equals this task name;
            // cancelled requests deliver no response.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAddSeries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetSeries() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetSeries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskDeleteSerie() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskDeleteSerie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskEditSerie() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskEditSerie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        // Every known tag leads to the same parsing. A reply with any other tag is ignored.
        if (TAG.equals(taskAddSeries)) {
            processSeries(response);
        }else if(TAG.equals(taskGetSeries)){
            processSeries(response);
        }else if(TAG.equals(taskDeleteSerie)){
            processSeries(response);
        }else if(TAG.equals(taskEditSerie)){
            processSeries(response);
        }
    }

    @Override
    public void onError(String response, String code) {
        // Failures reported by the request layer pass their response text and code unchanged to
        // the listener of the latest call.
        listenerExerciseEdition.onError(response,code);
    }
}
