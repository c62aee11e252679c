/*
 * Model of the sports screen. getSportsWS keeps its listener in a field and queues a GET for the
 * member's sports, with the access token and centre id as headers. The reply comes back through
 * onResponseJSONObject or onError, both reporting to that stored listener, and the parsed list
 * stays in the exercises field for recoverAllDataExercises. Adding a sport and cancelling it are
 * delegated to an AADDDetailInteractorImpl, while the picker search works only on the list passed
 * in.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The sports of the centre ({"sports": [{"id", "nombre"}]}); a sport is registered as a free
 * activity with its id as idTypeWorkout, through AADDDetailInteractorImpl.
 */
public class SportsInteractorImpl implements ISportsInteractor, ListenerRequest {

    /**
     * Volley tag of the sports GET; the same string cancels it and selects the branch in
     * onResponseJSONObject.
     */
    private String taskGetSports = "taskGetSports";
    /**
     * Set only by getSportsWS; the response, error and recoverAllDataExercises paths report to it,
     * while addSport and searchPickerListSports use their own parameter instead.
     */
    private OnFinishedListener listener;
    /**
     * The same list object is cleared and refilled on every sports response and is handed out as
     * is, so a list a caller received earlier changes with the next load.
     */
    private ArrayList<Exercise> exercises = new ArrayList<>();
    private AADDDetailInteractorImpl addActivityInteractor = new AADDDetailInteractorImpl();

    @Override
    public void getSportsWS(OnFinishedListener listener) {
        this.listener = listener;
        try {
            Context context = ClassApplication.getContext();
            SharedPreferences prefsDataLogin = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String url = context.getString(R.string.url_base_tg_dev) + prefsDataLogin.getString("idSocio", "")
                    + context.getString(R.string.url_free_sports);
            // Dropping the cached entry for this URL first makes the request fetch fresh data
            // instead of a Volley cache hit.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", prefsDataLogin.getString("accessToken", ""));
            paramsHeader.put("idCentro", prefsDataLogin.getInt("idCentro", 0));
            // WSRequest calls back into this object, with taskGetSports as the tag.
            new WSRequest(this).RequestGet(url, paramsHeader, taskGetSports, Request.Method.GET, context.getString(R.string.idTgCustom));
        } catch (Exception e) {
            // Any failure while building the request, such as a JSON error, is logged and reported
            // as onError with an empty message.
            e.printStackTrace();
            listener.onError("");
        }
    }

    @Override
    public void cancelTaskGetSports() {
        try {
            // Cancels every queued request carrying this tag; exceptions, for example while
            // getting the queue, are only logged.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetSports);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskAddSport() {
        addActivityInteractor.cancelTaskAddActivity();
    }

    @Override
    public void addSport(final OnFinishedListener listener, ParametersAddActivityAndSport parametersAddActivityAndSport) {
        // Same adapter as the run screen, here mapping success to onSuccessAddSport.
        addActivityInteractor.addActivity(new RunInteractorImpl.AddActivityListener() {
            @Override
            public void onSuccessAddActviity() {
                listener.onSuccessAddSport();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        }, parametersAddActivityAndSport);
    }

    @Override
    public void recoverAllDataExercises() {
        // Hands over the list from the latest sports response, which is empty until one has
        // arrived.
        listener.onFinishedAllDataExercises(exercises);
    }

    @Override
    public void searchPickerListSports(OnFinishedListener listener, int positionValuePicker, ArrayList<Exercise> exercises) {
        ArrayList<Exercise> selected = new ArrayList<>();
        // positionValuePicker is 1-based: a value of 1 picks exercises.get(0), and 0 or a value
        // above the size throws IndexOutOfBoundsException; the result is a one-element list.
        selected.add(exercises.get(positionValuePicker - 1));
        listener.onFinishedSearchPickerList(selected);
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Only the sports task is handled; replies with any other tag are ignored.
        if (TAG.equals(taskGetSports)) {
            exercises.clear();
            try {
                JSONArray sports = response.getJSONArray("sports");
                for (int i = 0; i < sports.length(); i++) {
                    // Each entry needs an int id and a string nombre; a malformed entry ends the
                    // loop there, keeping the entries parsed before it.
                    exercises.add(new Exercise(sports.getJSONObject(i).getInt("id"), sports.getJSONObject(i).getString("nombre")));
                }
            } catch (JSONException e) {
                // A parse error is only logged and the emptiness check below still runs, so a
                // reply without a "sports" array ends as onErrorNoData.
                e.printStackTrace();
            }
            if (exercises.isEmpty()) {
                listener.onErrorNoData();
            } else {
                listener.onSuccessGetSports(exercises);
            }
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Network errors forward only the response text; the code is not passed on.
        listener.onError(response);
    }
}
