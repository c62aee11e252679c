/*
 * Sends requests that get, add, edit and delete the series of one exercise detail within a
 * session, and parses the JSON array that each one returns into EditSeries objects with Gson. The
 * constructor reads the login data once from shared preferences. Each request carries accessToken
 * and idCentro in its header, and idSocio goes into the URL. getExercisePhase must run before any
 * request, because the URLs are built from the stored session and exercise phase. Each request is
 * tagged with a task name, and onResponseJSONArray sends every known tag to processSeries, which
 * reports to the listener given with the latest request.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditSeriesExerciseInteractorImpl implements IEditSeriesExerciseInteractor, ListenerRequest {

    /**
     * Each request method replaces this listener, so a response is reported to the listener of the
     * last request made, whichever request it answers.
     */
    private IEditSeriesExerciseInteractor.onFinishedListener listener;
    /**
     * Each url field keeps the last URL built for its request so the matching deleteCache method
     * can remove that entry. Each task field is both the Volley request tag and the key that the
     * matching cancel method uses.
     */
    private String urlAddSeries = "";
    private String taskAddSeries = "taskAddSeries";
    private String urlGetSeries = "";
    private String taskGetSeries = "taskGetSeries";
    private String urlDeleteSerie = "";
    private String taskDeleteSerie = "taskDeleteSerie";
    private String urlEditSerie = "";
    private String taskEditSerie = "taskEditSerie";
    private List<EditSeries> itemsSeries;
    private Type listType;
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    private Gson gson = new Gson();
    private ExercisePhase exercisePhase;
    private Session itemSession;

    /**
     * Values missing from the login preferences stay empty or zero. They are read only here, so a
     * later login is not seen by an instance that already exists.
     */
    public EditSeriesExerciseInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void getExercisePhase(onFinishedListener listener, ExercisePhase exercisePhase, Session itemSession) {
        // The URL building in every request method reads these two fields. If one is null, the
        // resulting exception is caught there and reported as onError with an empty message.
        this.exercisePhase = exercisePhase;
        this.itemSession = itemSession;
        listener.onSuccessGetExercisePhase(this.exercisePhase);
    }

    @Override
    public void addSeries(onFinishedListener listener, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity) {
        try {
            this.listener = listener;
            // The URL is built as base + idSocio + sessions path + workout header id + "/serie/" +
            // detail id. Add, get and edit share this URL and differ in the body and the method
            // argument; delete appends "/delete".
            urlAddSeries = ClassApplication.getContext().getResources(). // Parte BASE
                    getString(R.string.url_base_tg_dev) +
                    idSocio +
                    // Parte Estatica en strings
                    ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    // Parte del id workout header
                    String.valueOf(itemSession.getIdWorkoutHeader()) +
                    "/serie/" +
                    // Parte del id Detail
                    exercisePhase.getIdExerciseDetail();
            // Removes any cached response stored under this URL before the new request is queued.
            deleteCacheTaskAddSeries();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsAddSeries = new WSRequest(this);
            // The add is a POST whose body is a one-element array built from the model series.
            wsAddSeries.RequestGenericJsonArrayHeader(urlAddSeries,
                    taskAddSeries,
                    paramsHeader,
                    createBodyParamsAddSeries(editSeries, showPanelStrengthAndFlexiblity),
                    Request.Method.POST,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom)
            );
        } catch (JSONException e) {
            e.printStackTrace();
            // Both catch branches report the same empty error message. Any failure while the
            // request is being built therefore reaches the listener in the same way.
            this.listener.onError("");
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError("");
        }
    }

    /**
     * The new series is numbered one past the model series, so a model with series number 3 sends
     * 4. With the strength panel on, load, repetitions, duration and rest come from the model and
     * distance and pulse are 0. Otherwise repetitions, load and rest are 0, and distance, pulse
     * and duration come from the model. The date performed is the current date converted by
     * Funciones.convertUTCDate.
     */
    public JSONArray createBodyParamsAddSeries(EditSeries editSeries, boolean showPanelStrengthAndFlexiblity) {
        JSONArray jsArrayParams = new JSONArray();
        try {
            JSONObject params = new JSONObject();

            params.put("datePerformed", Funciones.convertUTCDate(Funciones.getCurrentDate()));
            params.put("numberSeries", editSeries.getNumberSeries() + 1);
            params.put("rhythm", "");
            if (showPanelStrengthAndFlexiblity) {
                params.put("load", editSeries.getLoad());
                params.put("numberRepetition", editSeries.getNumberRepetition());
                params.put("duration", editSeries.getDuration());
                params.put("distance", 0);
                params.put("pulse", 0);
                params.put("rest", editSeries.getRest());
            } else {
                params.put("load", 0);
                params.put("numberRepetition", 0);
                params.put("rest", 0);
                params.put("distance", editSeries.getDistance());
                params.put("pulse", editSeries.getPulse());
                params.put("duration", editSeries.getDuration());
            }
            params.put("idDetail", editSeries.getIdDetail());
            // The object joins the array only here, so an exception in any earlier put leaves the
            // returned array empty.
            jsArrayParams.put(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsArrayParams;
    }

    /**
     * Sends every field unchanged, including id, so the server can match the row. The series
     * number is not incremented, unlike the add body.
     */
    public JSONArray createBodyParamsEditSeries(EditSeries editSeries) {
        JSONArray jsArrayParams = new JSONArray();
        try {
            JSONObject params = new JSONObject();
            params.put("id", editSeries.getId());
            params.put("datePerformed", editSeries.getDatePerformed());
            params.put("numberSeries", editSeries.getNumberSeries());
            params.put("rhythm", editSeries.getRhythm());
            params.put("load", editSeries.getLoad());
            params.put("numberRepetition", editSeries.getNumberRepetition());
            params.put("duration", editSeries.getDuration());
            params.put("distance", editSeries.getDistance());
            params.put("pulse", editSeries.getPulse());
            params.put("rest", editSeries.getRest());
            params.put("idDetail", editSeries.getIdDetail());
            jsArrayParams.put(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsArrayParams;
    }

    @Override
    public void processSeries(JSONArray response) {
        try {
            // Every endpoint answers with the full series array. Add, get, delete and edit
            // responses are all parsed here and passed to onSuccessSeries.
            listType = new TypeToken<List<EditSeries>>() {
            }.getType();
            // The TypeToken keeps the List<EditSeries> element type that erasure would otherwise
            // drop, so Gson creates EditSeries objects rather than generic maps.
            itemsSeries = gson.fromJson(response.toString(), listType);
            listener.onSuccessSeries(itemsSeries);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("");
        }
    }


    @Override
    public void getSeries(onFinishedListener listener) {
        try {
            this.listener = listener;
            urlGetSeries = ClassApplication.getContext().getResources(). // Parte BASE
                    getString(R.string.url_base_tg_dev) +
                    idSocio +
                    // Parte Estatica en strings
                    ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    // Parte del id workout header
                    String.valueOf(itemSession.getIdWorkoutHeader()) +
                    "/serie/" +
                    // Parte del id Detail
                    exercisePhase.getIdExerciseDetail();
            deleteCacheTaskGetSeries();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            // A GET sends no data, but WSRequest takes a body array, so an empty one is passed.
            JSONArray jsArrayParams = new JSONArray();
            WSRequest wsGetSeries = new WSRequest(this);
            wsGetSeries.RequestGenericJsonArrayHeader(urlGetSeries,
                    taskGetSeries,
                    paramsHeader,
                    jsArrayParams,
                    Request.Method.GET,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom)
            );
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError("");
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError("");
        }
    }

    @Override
    public void deleteSerie(onFinishedListener listener, EditSeries editSeries) {
        try {
            this.listener = listener;
            // The delete URL is the shared series URL with "/delete" added, and it is sent as a
            // POST rather than as an HTTP DELETE.
            urlDeleteSerie = ClassApplication.getContext().getResources(). // Parte BASE
                    getString(R.string.url_base_tg_dev) +
                    idSocio +
                    // Parte Estatica en strings
                    ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    // Parte del id workout header
                    String.valueOf(itemSession.getIdWorkoutHeader()) +
                    "/serie/" +
                    // Parte del id Detail
                    exercisePhase.getIdExerciseDetail() +
                    "/delete";
            deleteCacheDeleteSerie();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsDeleteSerie = new WSRequest(this);
            wsDeleteSerie.RequestGenericJsonArrayHeader(urlDeleteSerie,
                    taskDeleteSerie,
                    paramsHeader,
                    paramsBodyDeleteSerie(editSeries),
                    Request.Method.POST,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom)
            );
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError("");
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError("");
        }
    }

    @Override
    public JSONArray paramsBodyDeleteSerie(EditSeries editSeries) {
        // Only id and idDetail are sent, which is enough to name the row to remove.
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
    public void editSeries(onFinishedListener listener, EditSeries editSeries) {
        try {
            this.listener = listener;
            // Same URL as add and get. It is sent as a PUT carrying the complete series.
            urlEditSerie = ClassApplication.getContext().getResources(). // Parte BASE
                    getString(R.string.url_base_tg_dev) +
                    idSocio +
                    // Parte Estatica en strings
                    ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    // Parte del id workout header
                    String.valueOf(itemSession.getIdWorkoutHeader()) +
                    "/serie/" +
                    // Parte del id Detail
                    exercisePhase.getIdExerciseDetail();
            deleteCacheEditSerie();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsEditSeries = new WSRequest(this);
            wsEditSeries.RequestGenericJsonArrayHeader(urlEditSerie,
                    taskEditSerie,
                    paramsHeader,
                    createBodyParamsEditSeries(editSeries),
                    Request.Method.PUT,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom)
            );
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError("");
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError("");
        }
    }

    @Override
    public void deleteCacheTaskAddSeries() {
        try {
            // The entry is removed under the last URL this class built for the request. Failures
            // are only printed.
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
            // cancelAll drops every request in the queue tagged with this task name. A cancelled
            // request delivers neither a response nor an error.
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
    public void changeObjectEditSeries(onFinishedListener listener, int id, int value, boolean editDuration, int hours, int minutes, int seconds, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity) {
        // A duration edit takes precedence over the other cases. With the strength panel on it
        // sets rest, tv_valueLeft sets repetitions and any other id sets load. With the panel off
        // it sets duration, tv_valueLeft sets distance and any other id sets pulse. For example,
        // panel off, tv_valueLeft and value 500 sets distance to 500. The change is then sent
        // right away through editSeries.
        if (showPanelStrengthAndFlexiblity) {
            if (editDuration) {
                editSeries.setRest(Funciones.processDuration(hours, minutes, seconds));
            } else if (id == R.id.tv_valueLeft) {
                editSeries.setNumberRepetition(String.valueOf(value));
            } else {
                editSeries.setLoad(value);
            }
        } else {
            if (editDuration) {
                editSeries.setDuration(Funciones.processDuration(hours, minutes, seconds));
            } else if (id == R.id.tv_valueLeft) {
                editSeries.setDistance(value);
            } else {
                editSeries.setPulse(value);
            }
        }
        editSeries(listener, editSeries);
    }

    // Implementacion de interfaz ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

    }

    // Implementacion de interfaz ListenerRequest
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        // All four tasks answer with the series array, so they share processSeries. A response
        // with an unknown tag is ignored.
        if (TAG.equals(taskAddSeries)) {
            processSeries(response);
        } else if (TAG.equals(taskGetSeries)) {
            processSeries(response);
        } else if (TAG.equals(taskDeleteSerie)) {
            processSeries(response);
        } else if (TAG.equals(taskEditSerie)) {
            processSeries(response);
        }
    }

    // Implementacion de interfaz ListenerRequest
    @Override
    public void onError(String response, String code) {
        // Only the message is passed on, because this listener's onError takes one argument.
        listener.onError(response);
    }
}
