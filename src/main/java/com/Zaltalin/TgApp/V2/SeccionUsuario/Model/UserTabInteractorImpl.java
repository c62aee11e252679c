/*
 * Each server call builds its URL from the base address plus a path resource formatted with the
 * stored member id, and sends headers built from the stored token and centre id. The home load
 * runs getWSInfoTrain, then processDataWS, which stores the training, e-mail, terms, notification
 * and health score data before passing the training and menu to the listener. The listener field
 * is shared by logout and the home load, so processLogout and processDataWS depend on one of those
 * having set it first.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.Model.MainActivityInteractorImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuUserTab;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user tab's model: the member's home information from the server (training, menu, terms,
 * notifications, health score and questionnaires), kept in PreferenciaLogin and HealthScore; the
 * terms acceptance, the notifications choice and the logout sent to the server.
 */
public class UserTabInteractorImpl implements IUserTabInteractor {
    //region Attributes Private
    private static final String TASK_INFO_TRAIN = "taskGetInfoTrain";
    private static final String TASK_LOGOUT = "taskLogout";
    private static final String TASK_CHECK_NOTIFICATION = "taskCheckNotification";
    private static final String TASK_ACCEPT_LOPD = "taskAcceptLOPD";
    /**
     * Menu ids shown, in this order, for the coolwellbeing centre in place of the server's menu.
     */
    private static final int[] MENU_COOLWELLBEING = {1, 3, 8, 9};
    private final SharedPreferences prefsLogin;
    /**
     * Set by logout and getWSInfoTrain and read later by processLogout and processDataWS; a newer
     * call replaces it, so only the latest caller is told.
     */
    private onFinishedListener listener;
    /**
     * Filled by processDataWS just before onSuccess reads it.
     */
    private Training training;
    //endregion

    public UserTabInteractorImpl() {
        // The member id, token, centre id and every flag used below are read from these login
        // preferences.
        prefsLogin = getPreferences(LoginInteractorImpl.PREFS_LOGIN_USER);
    }

    //region Logout
    /**
     * Tells the server this device leaves (no more pushes to its token); the session is cleared
     * here whatever the server answers.
     */
    @Override
    public void logout(final onFinishedListener listener) {
        this.listener = listener;
        // Building the body can throw JSONException; the catch still clears the session through
        // processLogout.
        try {
            new VolleyRequest(new VolleyRequest.IRequestCallback() {
                @Override
                public void onRequestSuccess(JSONObject response, String tag) {
                    processLogout(response);
                }

                @Override
                public void onRequestError(VolleyError error, String tag) {
                    processLogout(new JSONObject());
                }
            }).postAsync(url(R.string.url_logout), new JSONObject().put("deviceToken", getDeviceToken()), headers(), false, TASK_LOGOUT);
        } catch (Exception e) {
            e.printStackTrace();
            processLogout(new JSONObject());
        }
    }

    @Override
    public void processLogout(JSONObject response) {
        // Reached on every logout path; if no listener was set the next line throws
        // NullPointerException.
        deletePreferencesApp();
        listener.navigateToLoginTg();
    }

    @Override
    public void deletePreferencesApp() {
        new LoginInteractorImpl().logout();
    }

    @Override
    public String getDeviceToken() {
        // Empty when no token is stored, and the empty value is still sent.
        return prefsLogin.getString("deviceToken", "");
    }
    //endregion

    //region Home information
    @Override
    public void getWSInfoTrain(final onFinishedListener listener) {
        this.listener = listener;
        String url = url(R.string.url_get_home_info);
        // Removing the cached entry for this URL makes Volley fetch fresh home data instead of
        // answering from its cache.
        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        new VolleyRequest(new VolleyRequest.IRequestCallback() {
            @Override
            public void onRequestSuccess(JSONObject response, String tag) {
                processDataWS(response);
            }

            @Override
            public void onRequestError(VolleyError error, String tag) {
                listener.onError();
            }
        }).getAsync(url, headers(), false, TASK_INFO_TRAIN);
    }

    @Override
    public void cancelTaskInfoTrain() {
        // Cancels by tag, so an in-flight home request is dropped and neither of its callbacks
        // runs.
        ClassApplication.getInstance().cancelPendingRequests(TASK_INFO_TRAIN);
    }

    @Override
    public void processDataWS(JSONObject response) {
        try {
            // Expects {"d": {"training": {...}, ...}}; a missing "d" or "training" throws and ends
            // in onError. Missing training values default to "" and 0, so {"name":"Legs"} gives 0
            // of 0 sessions.
            JSONObject info = response.getJSONObject("d");
            JSONObject trainingJson = info.getJSONObject("training");
            // Must run before onSuccess, which passes the training field rather than a local.
            savedInformationUserTab(new Training(trainingJson.optString("name"), trainingJson.optInt("sessionsDone"),
                    trainingJson.optInt("sessionsTotal")));
            updatePrefsLoginUser(info);
            saveUserInformation(info, info.optJSONObject("categories"));
            // The coolwellbeing centre gets its fixed menu and ignores "menu". Any other centre
            // needs a "menu" array, or getJSONArray throws and onError runs after the preferences
            // above were already saved.
            ArrayList<MenuUserTab> menu = getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)
                    ? createMenuHome_Coolwellbeing() : createMenuHome_Generic(info.getJSONArray("menu"));
            // A missing imageHomeApp reaches the view as an empty string.
            listener.onSuccess(training, menu, info.optString("imageHomeApp"));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * The e-mail on file may have changed since sign-in.
     */
    @Override
    public void updatePrefsLoginUser(JSONObject response) {
        if (response.has("email")) {
            // commit writes synchronously, so the new e-mail is stored before the menu is built.
            prefsLogin.edit().putString("email", response.optString("email")).commit();
        }
    }

    @Override
    public void savedInformationUserTab(Training training) {
        this.training = training;
    }

    /**
     * Keeps the terms (accepted, text), the notifications choice, the health score switch and the
     * questionnaires of the categories.
     */
    @Override
    public void saveUserInformation(JSONObject response, JSONObject categories) {
        // Without a "lopd" object the terms count as not accepted with empty text, so
        // getTypeTermLOPD later returns false.
        JSONObject lopd = response.optJSONObject("lopd");
        prefsLogin.edit()
                .putBoolean("lopdAceptada", lopd != null && lopd.optBoolean("accepted"))
                .putString("textoLOPD", lopd == null ? "" : lopd.optString("text"))
                .putBoolean("notificaciones", response.optBoolean("notifications"))
                .commit();
        HealthScorePreferences.setHealthScoreEnable(response.optBoolean("healthScore"));
        // A missing categories object or questionnaires array stores an empty array, replacing any
        // earlier list.
        HealthScorePreferences.setQuestionnaires(categories == null || categories.optJSONArray("questionnaires") == null
                ? new JSONArray() : categories.optJSONArray("questionnaires"));
    }

    @Override
    public ArrayList<MenuUserTab> createMenuHome_Generic(JSONArray arrayItemsMenu) {
        ArrayList<MenuUserTab> menu = new ArrayList<>();
        for (int i = 0; i < arrayItemsMenu.length(); i++) {
            // optInt gives 0 for an entry that is not a number, so [1, "x", 3] yields ids 1, 0, 3.
            // Any id whose item has an empty title is left out.
            MenuUserTab item = new MenuUserTab(arrayItemsMenu.optInt(i));
            if (!item.getTitle().isEmpty()) {
                menu.add(item);
            }
        }
        return menu;
    }

    @Override
    public ArrayList<MenuUserTab> createMenuHome_Coolwellbeing() {
        ArrayList<MenuUserTab> menu = new ArrayList<>();
        // No title filter here: every fixed id is added.
        for (int idOption : MENU_COOLWELLBEING) {
            menu.add(new MenuUserTab(idOption));
        }
        return menu;
    }

    @Override
    public void saveTactileTrainingUser(boolean showAllTraining) {
        // Stored only locally; nothing is sent to the server.
        prefsLogin.edit().putBoolean("entrenamientoTactil", showAllTraining).commit();
    }
    //endregion

    //region Questionnaires
    /**
     * The bell shows when the centre uses questionnaires (the member's menu, kept by the main screen).
     */
    @Override
    public Boolean isVisibilityBellQuestionnaires() {
        // False when the main screen never stored the flag.
        return getPreferences(MainActivityInteractorImpl.PREFS_SURVEYS).getBoolean("cuestionarios", false);
    }

    @Override
    public boolean hasPendingQuestionnaires() {
        // True when the stored list for argument 1 is not empty; that list is replaced each time
        // home data is saved.
        return !HealthScorePreferences.getQuestionnaires(1).isEmpty();
    }
    //endregion

    //region Notifications
    @Override
    public boolean isCheckNotification() {
        return prefsLogin.getBoolean("notificaciones", false);
    }

    @Override
    public void checkNotification(final ISendCheckNotificationCallback callback, final boolean isChecked) {
        try {
            new VolleyRequest(new VolleyRequest.IRequestCallback() {
                @Override
                public void onRequestSuccess(JSONObject response, String tag) {
                    // The local flag changes only after the server accepts; on error
                    // isCheckNotification still returns the old value.
                    prefsLogin.edit().putBoolean("notificaciones", isChecked).commit();
                    callback.onSendSuccessCheckNotification();
                }

                @Override
                public void onRequestError(VolleyError error, String tag) {
                    callback.onSendErrorCheckNotification();
                }
            }).postAsync(url(R.string.url_check_notification), new JSONObject().put("active", isChecked), headers(), false, TASK_CHECK_NOTIFICATION);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSendErrorCheckNotification();
        }
    }

    @Override
    public void cancelTaskCheckNotification() {
        ClassApplication.getInstance().cancelPendingRequests(TASK_CHECK_NOTIFICATION);
    }
    //endregion

    //region Terms (LOPD)
    @Override
    public boolean getTypeTermLOPD() {
        return prefsLogin.getBoolean("lopdAceptada", false);
    }

    @Override
    public void saveValidationTermsLOPD() {
        prefsLogin.edit().putBoolean("lopdAceptada", true).commit();
    }

    @Override
    public String getTextLOPD() {
        return prefsLogin.getString("textoLOPD", "");
    }

    @Override
    public void acceptLOPD(final IAcceptLOPDCallback callback) {
        new VolleyRequest(new VolleyRequest.IRequestCallback() {
            @Override
            public void onRequestSuccess(JSONObject response, String tag) {
                // The stored acceptance is not changed here; saveValidationTermsLOPD sets it.
                callback.onSuccessAcceptLOPD();
            }

            @Override
            public void onRequestError(VolleyError error, String tag) {
                callback.onErrorAcceptLOPD();
            }
        }).postAsync(url(R.string.url_accept_lopd), new JSONObject(), headers(), false, TASK_ACCEPT_LOPD);
    }

    @Override
    public void cancelTaskAcceptLOPD() {
        ClassApplication.getInstance().cancelPendingRequests(TASK_ACCEPT_LOPD);
    }
    //endregion

    //region Metodos Private
    private String url(int path) {
        // The path resource is formatted with the member id, or "0" if none is stored, and
        // appended to the members base address.
        return getString(R.string.url_base_tg_members)
                + ClassApplication.getContext().getString(path, prefsLogin.getString("idSocio", "0"));
    }

    private DefaultHeaders headers() {
        // An empty token and centre 0 are used when nothing is stored.
        return new DefaultHeaders(prefsLogin.getString("accessToken", ""), prefsLogin.getInt("idCentro", 0));
    }

    private static SharedPreferences getPreferences(String name) {
        return ClassApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String getString(int id) {
        return ClassApplication.getContext().getString(id);
    }
    //endregion
}
