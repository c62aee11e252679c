/*
 * Sends the end of a session and reports how many exercises the server validated. The screen first
 * calls the three setters for the validate-all flag, the summary and the routine; finishRoutine
 * then reads them to build the URL and the JSON body and posts it with the stored login header.
 * The single reply is handled in onResponseJSONObject.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Finishes the session: POST .../sessions/{id}/finish {"survey": 1 unhappy | 2 normal | 3 happy |
 * 0 none, "validateAll": bool, "exercises": [the routine's exercises]}; the server answers
 * {"validatedExercises": n}, the exercises marked as done.
 */
public class SurveyFinishWorkoutInteractorImpl implements ISurveyFinishWorkoutInteractor, ListenerRequest {
    private onFinishedListener listener;
    private String taskFinishRoutine = "taskFinishRoutine";
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    /**
     * Defaults to false until setValidateAllExercises is called.
     */
    private boolean validateAllExercises;
    /**
     * Null until set; finishRoutine reads its workout header id, so a missing summary throws
     * there, the exception is caught, and onError("", "") is called.
     */
    private SummaryWorkoutRoutine summaryWorkoutRoutine;
    /**
     * Defaults to an empty JSON array text, so a body can be built even when
     * setItemsExercisesRoutine is never called; a string that is not a JSON array makes new
     * JSONArray throw, which is reported through onError.
     */
    private String itemsExercisesRoutine = "[]";

    public SurveyFinishWorkoutInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void setValidateAllExercises(boolean validateAllExercises) {
        this.validateAllExercises = validateAllExercises;
    }

    @Override
    public void setSummaryWorkoutRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine) {
        this.summaryWorkoutRoutine = summaryWorkoutRoutine;
    }

    @Override
    public void setItemsExercisesRoutine(String itemsExercisesRoutine) {
        this.itemsExercisesRoutine = itemsExercisesRoutine;
    }

    @Override
    public void finishRoutine(onFinishedListener listener, boolean selectSurveyUnhappy, boolean selectSurveyNormal, boolean selectSurveyHappy) {
        this.listener = listener;
        try {
            String url = ClassApplication.getContext().getString(R.string.url_base_tg_dev) + idSocio
                    + ClassApplication.getContext().getString(R.string.url_sessions) + summaryWorkoutRoutine.getIdWorkoutHeader() + "/finish";
            // The first true flag wins: unhappy gives 1, normal 2, happy 3. For example, normal
            // and happy both true give 2, and no flag set gives 0.
            int survey = selectSurveyUnhappy ? 1 : selectSurveyNormal ? 2 : selectSurveyHappy ? 3 : 0;
            JSONObject body = new JSONObject().put("survey", survey).put("validateAll", validateAllExercises)
                    .put("exercises", new JSONArray(itemsExercisesRoutine));
            JSONObject paramsHeader = new JSONObject().put("accessToken", accessToken).put("idCentro", idCentro);
            new WSRequest(this).RequestGenericJsonObjectHeader(url, taskFinishRoutine, paramsHeader, body, Request.Method.POST,
                    ClassApplication.getContext().getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported with an empty message and an empty code, and no request is
            // sent.
            listener.onError("", "");
        }
    }

    @Override
    public SummaryWorkoutRoutine recoverSummaryWorkoutRoutine() {
        return summaryWorkoutRoutine;
    }

    @Override
    public void cancelTaskFinishRoutine() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskFinishRoutine);
    }

    //region ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // TAG is not checked, since only the finish request is sent. optInt gives 0 when the key
        // is missing or is not a number.
        listener.onSuccessFinishRoutine(response.optInt("validatedExercises"));
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Both the response text and the code are passed through unchanged.
        listener.onError(response, code);
    }
    //endregion
}
