/*
 * The constructor reads the login data once. A load call sets origin and the listener and sends a
 * GET request. Every JSON object that comes back, whatever its tag, goes to processSession, which
 * replaces the session and the flat list of section and exercise rows. The other actions read and
 * change the exercise objects in that list, so the lists the view receives share those same
 * instances. Delete and order send only the selected or ordered ids, and their answers rebuild the
 * list in the same way.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the member's session (today's, or one chosen in the calendar) and keeps its exercises by
 * parts. The list the view gets starts with the header row (free training, QR), then each part's
 * section row and its exercises; positions from the view count without that header. Delete and
 * order go to the server, which answers with the session again.
 */
public class ExercisesRoutineInteractorImpl implements IExercisesRoutineInteractor, ListenerRequest {
    /**
     * The edit permission is kept in its own preferences file. processSession writes it and
     * getRoutineEditPermission reads it.
     */
    private static final String PREFS_EDIT_PERMISSION = "TactilEntrenoSocio";
    private static final String KEY_EDIT_PERMISSION = "tactilEntrenoSocio";

    /**
     * Each request call replaces this with the latest caller. Both answers and errors are reported
     * to whoever called last.
     */
    private onFinishedListener listener;
    /**
     * Tags attached to the requests, used again by the cancel methods.
     */
    private String taskGetCurrentSession = "taskGetCurrentSession";
    private String taskDeleteExercises = "taskDeleteExercises";
    private String taskOrderRoutine = "taskOrderRoutine";
    /**
     * Read once in the constructor. A login that changes afterwards is not seen by this instance.
     */
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    private Gson gson = new Gson();

    /**
     * Until a session loads, this is empty, with id 0 and an empty name, and the URLs for delete
     * and order use that 0.
     */
    private Session itemSession = new Session();
    /**
     * Section and exercise rows in server order, without the header row.
     */
    private ArrayList<ISecctionListView> itemsExercisesRoutine = new ArrayList<>();
    private int origin = 0;

    public ExercisesRoutineInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    //region Load
    @Override
    public void getCurrentSession(onFinishedListener listener) {
        // The current session always uses origin 0, which makes the adapter show the check boxes.
        this.origin = 0;
        requestSession(listener, ClassApplication.getContext().getString(R.string.url_current_session));
    }

    @Override
    public void sessionsTraining(onFinishedListener listener, Session itemSession, InfoGeneralSession infoGeneralSession, int origin) {
        this.origin = origin;
        // The URL ends in the chosen session's id, where the current session uses a fixed path
        // from the resources.
        requestSession(listener, String.valueOf(itemSession.getIdWorkoutHeader()));
    }

    private void requestSession(onFinishedListener listener, String session) {
        this.listener = listener;
        try {
            String url = urlSessions() + session;
            // The cached answer for this URL is dropped so that Volley fetches the session again
            // and does not return a stale one.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            new WSRequest(this).RequestGet(url, paramsHeader(), taskGetCurrentSession, Request.Method.GET, idTgCustom());
        } catch (Exception e) {
            e.printStackTrace();
            // Errors before sending are reported with two empty strings.
            listener.onError("", "");
        }
    }

    /**
     * The answer: {"session": {...}, "tactilEntrenoSocio": bool, "exercises": [ExercisePhase, ...]}
     * in the order of the parts. The edit permission is kept for the exercise screens.
     */
    private void processSession(JSONObject response) {
        try {
            itemSession = gson.fromJson(response.getJSONObject("session").toString(), Session.class);
            ArrayList<ExercisePhase> exercises = gson.fromJson(response.getJSONArray("exercises").toString(),
                    new TypeToken<ArrayList<ExercisePhase>>() {}.getType());
            ClassApplication.getContext().getSharedPreferences(PREFS_EDIT_PERMISSION, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_EDIT_PERMISSION, response.optBoolean(KEY_EDIT_PERMISSION)).commit();
            itemsExercisesRoutine = new ArrayList<>();
            // -1 makes the first exercise always open a section. Parts are assumed to arrive
            // grouped: parts 1, 1, 2 give [S1, e, e, S2, e], while 1, 2, 1 would give three
            // section rows.
            int idPartWorkout = -1;
            for (ExercisePhase exercise : exercises) {
                if (exercise.getIdPartWorkout() != idPartWorkout) {
                    idPartWorkout = exercise.getIdPartWorkout();
                    itemsExercisesRoutine.add(new GeneralSection2ListView(exercise.getNamePartWorkout(), 0, 0, 0, 0, 0, 0));
                }
                itemsExercisesRoutine.add(exercise);
            }
            // The view gets a new list with the header first. Its exercise rows are the very
            // objects in itemsExercisesRoutine.
            listener.onSuccessLoadListViewExercisesRoutine(itemsListView(), origin);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    private ArrayList<ISecctionListView> itemsListView() {
        ArrayList<ISecctionListView> items = new ArrayList<>();
        // The header row carries the session name.
        items.add(new GeneralSection2ListView(itemSession.getNameSession(), 0, 0, 0, 0, 0, 0));
        items.addAll(itemsExercisesRoutine);
        return items;
    }
    //endregion

    //region Actions
    @Override
    public void getExercisesRoutineByParts(onFinishedListener listener, int idPartWorkout, int position) {
        // The position indexes itemsExercisesRoutine, which has no header, and must point at an
        // exercise row or the cast fails. For [S1, e1, e2], position 2 is e2.
        ExercisePhase itemExercisePhase = (ExercisePhase) itemsExercisesRoutine.get(position);
        ArrayList<ExercisePhase> itemsByParts = new ArrayList<>();
        for (ExercisePhase exercise : recoverExercisesRoutine()) {
            if (exercise.getIdPartWorkout() == idPartWorkout) {
                itemsByParts.add(exercise);
            }
        }
        // The detail screen gets the part's exercises as text and opens the chosen one.
        listener.onSuccessGetExercisesRoutineByPart(itemsByParts, itemsByParts.indexOf(itemExercisePhase), itemSession,
                getSummaryWorkoutRoutine(), convertArrayListExecisesRoutineToString(itemsByParts));
    }

    @Override
    public void recoverRoutineInformation(onFinishedListener listener) {
        // This returns the last loaded session, or the empty one if none has loaded.
        listener.onSuccessRecoverRoutineInformation(itemSession);
    }

    @Override
    public void markAllExercises(onFinishedListener listener, boolean markAllExercises) {
        for (ExercisePhase exercise : recoverExercisesRoutine()) {
            // This changes the shared objects, so the list the adapter holds shows the same state
            // without being rebuilt.
            exercise.setSelect(markAllExercises);
        }
        listener.onSuccessMarkAllExercises(itemsListView(), markAllExercises);
    }

    @Override
    public void selectExercisesToReplace(onFinishedListener listener) {
        // The first selected exercise in list order is used. If none is selected, the listener is
        // never called.
        for (ExercisePhase exercise : recoverExercisesRoutine()) {
            if (exercise.isSelect()) {
                listener.onSuccessExercisesToReplace(exercise, itemSession);
                return;
            }
        }
    }

    @Override
    public void checkOptionFloatingButton(onFinishedListener listener) {
        int count = 0;
        for (ExercisePhase exercise : recoverExercisesRoutine()) {
            if (exercise.isSelect()) {
                count++;
            }
        }
        // The count goes to the view as is; 0 means nothing is selected.
        listener.onSuccessCheckFloatingButton(count);
    }

    /**
     * Deletes the selected exercises: POST .../sessions/{id}/exercises/delete {"exercises": [idExerciseDetail]}.
     */
    @Override
    public void deleteExercises(onFinishedListener listener) {
        this.listener = listener;
        try {
            // An empty array is still sent when nothing is selected.
            JSONArray ids = new JSONArray();
            for (ExercisePhase exercise : recoverExercisesRoutine()) {
                if (exercise.isSelect()) {
                    ids.put(exercise.getIdExerciseDetail());
                }
            }
            // The answer comes back through onResponseJSONObject, so the list is rebuilt from the
            // server's copy of the session.
            new WSRequest(this).RequestGenericJsonObjectHeader(urlSessions() + itemSession.getIdWorkoutHeader() + "/exercises/delete",
                    taskDeleteExercises, paramsHeader(), new JSONObject().put("exercises", ids), Request.Method.POST, idTgCustom());
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * Sends the new order: PUT .../sessions/{id}/order {"order": [idExerciseDetail]}.
     */
    @Override
    public void orderRoutine(onFinishedListener listener, ArrayList<ISecctionListView> itemsExercisesRoutine) {
        this.listener = listener;
        try {
            JSONArray ids = new JSONArray();
            // This reads the caller's list in its current on-screen order. Only exercise rows are
            // sent, so the section rows play no part in the order.
            for (ISecctionListView item : itemsExercisesRoutine) {
                if (!item.isSecction()) {
                    ids.put(((ExercisePhase) item).getIdExerciseDetail());
                }
            }
            new WSRequest(this).RequestGenericJsonObjectHeader(urlSessions() + itemSession.getIdWorkoutHeader() + "/order",
                    taskOrderRoutine, paramsHeader(), new JSONObject().put("order", ids), Request.Method.PUT, idTgCustom());
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }
    //endregion

    //region Getters
    @Override
    public boolean getRoutineEditPermission() {
        // false until a session answer has been saved.
        return ClassApplication.getContext().getSharedPreferences(PREFS_EDIT_PERMISSION, Context.MODE_PRIVATE).getBoolean(KEY_EDIT_PERMISSION, false);
    }

    @Override
    public SummaryWorkoutRoutine getSummaryWorkoutRoutine() {
        // The count is computed on every call from the current list.
        return new SummaryWorkoutRoutine(itemSession.getIdWorkoutHeader(), itemSession.getNameSession(), recoverExercisesRoutine().size());
    }

    @Override
    public ArrayList<ExercisePhase> recoverExercisesRoutine() {
        // The list is new on every call, but its elements are the same objects as in the list the
        // view holds.
        ArrayList<ExercisePhase> exercises = new ArrayList<>();
        for (ISecctionListView item : itemsExercisesRoutine) {
            if (!item.isSecction()) {
                exercises.add((ExercisePhase) item);
            }
        }
        return exercises;
    }

    @Override
    public String convertArrayListExecisesRoutineToString(ArrayList<ExercisePhase> itemsExercisesRoutine) {
        // The same Gson form that the parcels use.
        return gson.toJson(itemsExercisesRoutine);
    }

    @Override
    public int getOrigin() {
        return origin;
    }
    //endregion

    //region Cancel
    @Override
    public void cancelTaskGetCurrentSession() {
        // This cancels every queued request carrying that tag on the shared queue.
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetCurrentSession);
    }

    @Override
    public void cancelTaskDeleteExercises() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskDeleteExercises);
    }

    @Override
    public void cancelTaskOrderRoutine() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskOrderRoutine);
    }
    //endregion

    //region ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // The tag is not checked, so the answers to load, delete and order are all parsed as a
        // session.
        processSession(response);
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Volley errors reach the listener of the most recent call.
        listener.onError(response, code);
    }
    //endregion

    //region Metodos Private
    private String urlSessions() {
        // The base URL, then the member id, then the sessions path. Callers append a session id or
        // a fixed suffix.
        return ClassApplication.getContext().getString(R.string.url_base_tg_dev) + idSocio
                + ClassApplication.getContext().getString(R.string.url_sessions);
    }

    private JSONObject paramsHeader() throws org.json.JSONException {
        // The token and centre read at construction are sent with every request.
        return new JSONObject().put("accessToken", accessToken).put("idCentro", idCentro);
    }

    private String idTgCustom() {
        return ClassApplication.getContext().getString(R.string.idTgCustom);
    }
    //endregion
}
