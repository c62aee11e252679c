/*
 * Model of the workout-detail screen. getDataWorkout and validateWorkoutRoutine store the listener
 * and go through one request helper that clears the cached response and sends the access token and
 * centre id as headers. The reply returns to onResponseJSONObject, where the tag decides between
 * reporting the assignment and filtering the templates by the stored idFamily.
 * deleteCacheGetCurrentSession only touches the Volley cache.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the workout templates ({"templates": [{"idRutina", "nombre", "idFamilia"}]}) and assigns one
 * as the member's routine (POST .../workoutTemplates/{idRutina}/assign).
 */
public class WorkoutDetatilInteractorImpl implements IWorkoutDetailInteractor, ListenerRequest {

    /**
     * Request tags: each one selects its branch in onResponseJSONObject, and the assign tag is
     * also used to cancel.
     */
    private String taskGetTemplates = "taskGetWorkoutTemplates";
    private String taskAssignRoutine = "taskAssignRoutine";
    /**
     * Shared by both requests and overwritten by each call, so any reply goes to the listener of
     * the latest call.
     */
    private onFinishedListener listener;
    /**
     * Stored by getDataWorkout and read when the templates arrive, so a second call before the
     * first reply filters both replies by the newer family.
     */
    private int idFamily;
    /**
     * Read once at construction, so the application context has to be available when this
     * interactor is created.
     */
    private SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences(
            "PreferenciaLogin", Context.MODE_PRIVATE);

    @Override
    public void getDataWorkout(onFinishedListener listener, int idFamily) {
        this.listener = listener;
        this.idFamily = idFamily;
        request(urlTemplates(), taskGetTemplates, Request.Method.GET);
    }

    @Override
    public void validateWorkoutRoutine(onFinishedListener listener, int idRoutine) {
        this.listener = listener;
        // For idRoutine 7 the URL is the templates URL, then "/7", then the assign path resource,
        // sent as a POST.
        request(urlTemplates() + "/" + idRoutine + string(R.string.url_assign_routine), taskAssignRoutine, Request.Method.POST);
    }

    @Override
    public void cancelTaskAssignRoutine() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAssignRoutine);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheGetCurrentSession() {
        try {
            // The key repeats the current-session URL (base, member id, sessions path,
            // current-session path) and has to match the URL that response was cached under, or
            // nothing is removed.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(string(R.string.url_base_tg_dev)
                    + prefsDataLogin.getString("idSocio", "") + string(R.string.url_sessions) + string(R.string.url_current_session));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // The body of an assignment reply is not read; any object reply counts as success.
        if (TAG.equals(taskAssignRoutine)) {
            listener.onFinishedValidateWorkoutRoutine();
        } else if (TAG.equals(taskGetTemplates)) {
            ArrayList<WorkoutTemplates> items = new ArrayList<>();
            try {
                JSONArray templates = response.getJSONArray("templates");
                for (int i = 0; i < templates.length(); i++) {
                    JSONObject item = templates.getJSONObject(i);
                    // Only templates whose idFamilia equals the requested family are kept; with
                    // family 2, entries with idFamilia 3 are skipped, and if none match an empty
                    // list is still reported.
                    if (item.getInt("idFamilia") == idFamily) {
                        items.add(new WorkoutTemplates(item.getInt("idRutina"), item.getString("nombre"), idFamily));
                    }
                }
            } catch (JSONException e) {
                // A parse error keeps the templates matched so far, and they are still reported
                // below.
                e.printStackTrace();
            }
            listener.onLoadDataWorkout(items);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Errors of either request reach the same listener with the response text; the code is
        // dropped.
        listener.onError(response);
    }

    private void request(String url, String tag, int method) {
        try {
            // Removing Volley's cached copy makes each GET fetch fresh data.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", prefsDataLogin.getString("accessToken", ""));
            paramsHeader.put("idCentro", prefsDataLogin.getInt("idCentro", 0));
            new WSRequest(this).RequestGenericJsonObjectHeader(url, tag, paramsHeader, null, method, string(R.string.idTgCustom));
        } catch (Exception e) {
            // Failures while building the request reach onError with an empty message.
            e.printStackTrace();
            listener.onError("");
        }
    }

    private String urlTemplates() {
        // Base, member id and templates path; validateWorkoutRoutine extends this with the routine
        // id and the assign path.
        return string(R.string.url_base_tg_dev) + prefsDataLogin.getString("idSocio", "") + string(R.string.url_workout_templates);
    }

    private static String string(int id) {
        // Resolves resources against the application context, so no Activity is needed.
        return ClassApplication.getContext().getString(id);
    }
}
