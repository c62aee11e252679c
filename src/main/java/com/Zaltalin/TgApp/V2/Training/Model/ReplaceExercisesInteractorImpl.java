/*
 * Handles the two requests of the replace screen. A GET fetches all exercises, with no name
 * filter, and the reply is parsed by FilterExercisesByCenter. A PUT sets the replacement exercise
 * on one entry of the session. The class is itself the listener of FilterExercisesByCenter, so
 * parsed rows and parse errors come back here and are forwarded to the stored screen listener.
 * Every error is turned into a single message string.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Model.FilterExercisesByCenter;
import com.Zaltalin.TgApp.V2.Common.Model.IFilterExercisesByCenter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the centre's exercises (GET .../exercises) and puts the chosen one in place of the routine's
 * exercise (PUT .../sessions/{id}/exercises/{idExerciseDetail} {"idEjercicio": n}).
 */
public class ReplaceExercisesInteractorImpl implements IReplaceExercisesInteractor, IFilterExercisesByCenter.onFinishedListener, ListenerRequest {
    /**
     * Set by each request and used by every callback, so the latest caller receives all replies.
     */
    private onFinishedListener listener;
    /**
     * Tags for the Volley requests; both are cancelled together in cancelTaskReplaceExercises.
     */
    private String taskFilterExercises = "taskFilterExercisesByCenter";
    private String taskReplaceExercises = "taskReplaceExercises";
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";

    /**
     * Login values are read once; a missing key leaves an empty string or 0.
     */
    public ReplaceExercisesInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void getFilterExercisesByCenter(onFinishedListener listener, ExercisePhase itemExercisePhase) {
        this.listener = listener;
        try {
            // Unlike ListExercisesInteractorImpl, no name query is added, so the full list is
            // requested.
            String url = ClassApplication.getContext().getString(R.string.url_base_tg_dev) + idSocio
                    + ClassApplication.getContext().getString(R.string.url_exercises_center);
            // Removes any cached reply for this URL, so the list always reaches the server.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            new WSRequest(this).RequestGet(url, paramsHeader(), taskFilterExercises, Request.Method.GET,
                    ClassApplication.getContext().getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text is not passed on; the listener gets an empty message.
            listener.onError("");
        }
    }

    @Override
    public void replaceExercises(onFinishedListener listener, ExercisePhase itemExercisePhase, Session itemSession) {
        this.listener = listener;
        try {
            // The session's workout header id and the entry's exercise detail id pick the entry;
            // the body below carries the id of the exercise that replaces it.
            String url = ClassApplication.getContext().getString(R.string.url_base_tg_dev) + idSocio
                    + ClassApplication.getContext().getString(R.string.url_sessions) + itemSession.getIdWorkoutHeader()
                    + "/exercises/" + itemExercisePhase.getIdExerciseDetail();
            new WSRequest(this).RequestGenericJsonObjectHeader(url, taskReplaceExercises, paramsHeader(),
                    new JSONObject().put("idEjercicio", itemExercisePhase.getIdExerciseReplace()), Request.Method.PUT,
                    ClassApplication.getContext().getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("");
        }
    }

    @Override
    public void cancelTaskReplaceExercises() {
        // Both tags are cancelled at once, whichever request is pending.
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskFilterExercises);
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskReplaceExercises);
    }

    private JSONObject paramsHeader() throws org.json.JSONException {
        return new JSONObject().put("accessToken", accessToken).put("idCentro", idCentro);
    }

    //region IFilterExercisesByCenter.onFinishedListener
    @Override
    public void onError() {
        // A parse failure in FilterExercisesByCenter arrives here and is forwarded with an empty
        // message.
        listener.onError("");
    }

    @Override
    public void onSuccessProcessDataListViewExercisesFilter(ArrayList<ModelAdapterFilterExercises> itemExercisesFilter) {
        // The rows built by FilterExercisesByCenter are passed on unchanged.
        listener.onSuccessFilterExercisesByCenter(itemExercisesFilter);
    }
    //endregion

    //region ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        if (TAG.equals(taskFilterExercises)) {
            // Passing this as the listener routes the parse results to onError and
            // onSuccessProcessDataListViewExercisesFilter above.
            new FilterExercisesByCenter().processExercisesFilter(this, response);
        } else if (TAG.equals(taskReplaceExercises)) {
            // The reply body is not read; the listener is only told that the update succeeded.
            listener.onSuccessUpdateRoutineSession();
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // The response text becomes the message, and the code is dropped.
        listener.onError(response);
    }
    //endregion
}
