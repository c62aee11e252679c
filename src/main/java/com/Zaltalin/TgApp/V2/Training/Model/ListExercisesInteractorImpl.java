/*
 * Runs two requests against the member's exercise endpoints. A GET searches exercises by name, and
 * its JSON reply is parsed by FilterExercisesByCenter. A POST adds the selected ids to a session.
 * The login values are read once at construction and reused for every request header. Each request
 * stores its listener in one field, and the Volley callbacks route by task tag, so a second call
 * before the first reply redirects both replies to the newer listener.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Model.FilterExercisesByCenter;
import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Searches the centre's exercises by name (GET .../exercises?nombre=) and adds the chosen ones to
 * the session (POST .../sessions/{id}/exercises {"exercises": [idEjercicio]}).
 */
public class ListExercisesInteractorImpl implements IListExercisesInteractor, ListenerRequest {
    /**
     * Overwritten by each request; every response and error callback uses whichever listener was
     * set last.
     */
    private onFinishedListener listener;
    /**
     * The tag names are the Volley request tags, used to cancel requests and matched in
     * onResponseJSONObject to tell replies apart.
     */
    private String taskExercisesFilter = "taskExercisesFilter";
    private String taskAddExercises = "taskAddExercises";
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";

    /**
     * The values are read only here; if a key is absent, the default is empty string or 0, and
     * later changes to the preferences do not reach this instance.
     */
    public ListExercisesInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void getExercisesFilter(onFinishedListener listener, ExercisesFilter itemFilterExercises, Session itemSession) {
        this.listener = listener;
        try {
            // Uri.encode escapes the name for the query string, so for example press banca becomes
            // press%20banca.
            String url = ClassApplication.getContext().getString(R.string.url_base_tg_dev) + idSocio
                    + ClassApplication.getContext().getString(R.string.url_exercises_center)
                    + "?nombre=" + Uri.encode(itemFilterExercises.getNombre());
            // Drops any cached reply for this exact URL, so the search always reaches the server.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            new WSRequest(this).RequestGet(url, paramsHeader(), taskExercisesFilter, Request.Method.GET,
                    ClassApplication.getContext().getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a null filter or a failure building the header, is reported
            // through the no-argument onError; no request is sent.
            listener.onError();
        }
    }

    @Override
    public void processDataListViewExercisesFilter(onFinishedListener listener, ArrayList<Exercise> itemsExercisesFilter) {
        // The base FilterExercisesByCenter builds the rows and reports them through the listener.
        new FilterExercisesByCenter().processDataListViewExercisesFilter(listener, itemsExercisesFilter);
    }

    @Override
    public void addExercises(onFinishedListener listener, Session itemSession, ExercisesFilter itemFilterExercises) {
        this.listener = listener;
        try {
            String url = ClassApplication.getContext().getString(R.string.url_base_tg_dev) + idSocio
                    + ClassApplication.getContext().getString(R.string.url_sessions) + itemSession.getIdWorkoutHeader() + "/exercises";
            // The selection is not checked here; whatever getIdsEjercicioSelect returns is sent.
            JSONObject body = new JSONObject().put("exercises", new JSONArray(itemFilterExercises.getIdsEjercicioSelect()));
            new WSRequest(this).RequestGenericJsonObjectHeader(url, taskAddExercises, paramsHeader(), body, Request.Method.POST,
                    ClassApplication.getContext().getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void cancelTaskExercisesFilter() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskExercisesFilter);
    }

    @Override
    public void cancelTaskAddExercises() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskAddExercises);
    }

    /**
     * Throws JSONException, which is why both requests build the header inside their try block.
     */
    private JSONObject paramsHeader() throws org.json.JSONException {
        return new JSONObject().put("accessToken", accessToken).put("idCentro", idCentro);
    }

    //region ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // A tag that matches neither task is ignored.
        if (TAG.equals(taskExercisesFilter)) {
            // The catalogue is parsed by FilterExercisesByCenter; the exercises go to the listener
            // first, which asks for the rows.
            new FilterExercisesByCenter() {
                @Override
                public void processDataListViewExercisesFilter(onFinishedListener l, ArrayList<Exercise> itemsExercisesFilter) {
                    // The parsed list is copied into a new ArrayList before it is handed on, and
                    // the field listener is used rather than the parameter l.
                    listener.onSuccessGetExercisesFiter(new ArrayList<>(itemsExercisesFilter));
                }
            }.processExercisesFilter(listener, response);
        } else if (TAG.equals(taskAddExercises)) {
            // The reply body is not read; success alone is reported.
            listener.onSuccessAddExercises();
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // The response text and code are dropped, since the inherited onError takes no arguments.
        listener.onError();
    }
    //endregion
}
