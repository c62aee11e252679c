/*
 * Handles sign-in and sign-out for both members and staff. login posts the user and password as
 * JSON to the sign-in URL under the tag TASK_LOGIN. The answer arrives in onResponseJSONObject or
 * onError, which report back through the listener that login stored. Each successful answer first
 * runs logout so that data from an earlier session is not mixed in, then saves either the staff
 * profile and menu or the member fields, depending on the answer's "type". Preferences and strings
 * are reached through the application context, so the class holds no context of its own.
 */
package com.Zaltalin.TgApp.V2.Login.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.Common.Devices.Data.DataSourcePreferences;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitPreferences;
import com.Zaltalin.Common.Devices.GoogleFit.Service.SyncGoogleFitService;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Model.InfoChatPermission;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Main.Model.MainActivityInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.Zaltalin.TgApp.libfuncionescomunestg.CrashlyticsNotification;
import com.android.volley.Request;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginInteractorImpl implements ILoginInteractor, ListenerRequest {
    //region Attributes Public
    public static final String PREFS_LOGIN_USER = "PreferenciaLogin";
    public static final String PREFS_UNITS = "UnidadesMedida";
    //endregion

    //region Attributes Private
    private static final String TASK_LOGIN = "taskLogin";
    /**
     * Set by each login call; the response callbacks report to the listener of the latest call.
     */
    private onFinishedListener listener;
    //endregion

    @Override
    public void login(onFinishedListener listener, String user, String password) {
        this.listener = listener;
        try {
            JSONObject params = new JSONObject();
            params.put("user", user);
            params.put("password", password);
            // A POST with an empty JSON object for the extra headers and the app's custom id; the
            // answer comes back through this object's ListenerRequest methods.
            new WSRequest(this).RequestGenericJsonObjectHeader(getString(R.string.url_login), TASK_LOGIN,
                    new JSONObject(), params, Request.Method.POST, getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            // Only a failure while building the request lands here; server failures arrive in
            // onError.
            listener.onError(getString(R.string.msg_exception1_login));
        }
    }

    @Override
    public void cancelTaskLogin() {
        // Uses the same tag as login, so only the sign-in request is cancelled.
        ClassApplication.getInstance().cancelPendingRequests(TASK_LOGIN);
    }

    @Override
    public void logout() {
        // commit writes each file at once, so a session saved right after this is not overwritten
        // by the clearing.
        getPreferences(PREFS_LOGIN_USER).edit().clear().commit();
        getPreferences(PREFS_UNITS).edit().clear().commit();
        getPreferences(InfoMenuPreferences.INFO_MENU_RESERVATION_KEY).edit().clear().commit();
        getPreferences(InfoChatPermission.INFO_CHAT_PERMISSION_KEY).edit().clear().commit();
        getPreferences(MainActivityInteractorImpl.PREFS_SURVEYS).edit().clear().commit();
        InfoMenuPreferences.clearInfoMenu();
        StaffLoginPreferences.clear();
        StaffMenuPreferences.clear();
        DataSourcePreferences.clear();
        GoogleFitPreferences.clear();
        HealthScorePreferences.clear();
        // The sync service purges device data in the background, using the application context
        // because this class holds no other.
        SyncGoogleFitService.purgeDataAsync(ClassApplication.getContext());
    }

    //region ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String pTag) {
        try {
            // Clears every store of the previous session before saving the new one. For a staff
            // sign-in this also leaves "passwordTemporal" unset, so the sign-in screen goes
            // straight to the main screen.
            logout();
            // Any type other than "staff" is treated as a member; a missing "type" throws and
            // reports the generic error.
            if (response.getString("type").equals("staff")) {
                LoginStaff staff = new Gson().fromJson(response.getJSONObject("staff").toString(), LoginStaff.class);
                StaffLoginPreferences.saveFromItem(staff);
                CrashlyticsNotification.updateStaffUserInformationCrashlytics(staff.getId(), staff.getNombre(), staff.getIdCentro());
                StaffMenuPreferences.saveFromJSON(response.getJSONObject("menu"));
                // The flag is kept as the string "true" or "false"; a menu without it counts as
                // "false".
                String loyalty = response.getJSONObject("menu").optString("puntosLoyalty", "false");
                getPreferences(StaffLoginPreferences.PREFS_KEY).edit().putString("PUNTOS_LOYALTY", loyalty).commit();
                // Example: a staff menu limited to loyalty with puntosLoyalty "false" is refused.
                // With "true", or with a menu that is not limited to loyalty, the sign-in
                // succeeds.
                if (StaffMenuPreferences.hasIsActivateMenuOnlyLoyalty() && !loyalty.equals("true")) {
                    logout(); // refused as the splash refuses them
                    listener.onError(getString(R.string.txt_msg_access_staff_without_loyalty));
                    return;
                }
                listener.onSuccessLogin(TYPE_LOGIN_STAFF);
            } else {
                JSONObject member = response.getJSONObject("member");
                saveMember(member);
                // Trimming the joined name means a member with no surname gets no trailing space.
                CrashlyticsNotification.updateUserInformationCrashlytics(member.getString("idSocio"),
                        (member.optString("nombre") + " " + member.optString("apellidos")).trim(), member.optString("email"), member.getInt("idCentro"));
                listener.onSuccessLogin(TYPE_LOGIN_USER);
            }
        } catch (Exception e) {
            // A parse failure here happens after logout, so the previous session is already
            // cleared when the generic error is reported.
            e.printStackTrace();
            listener.onError(getString(R.string.msg_exception1_login));
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String pTag) {

    }

    @Override
    public void onError(String pError, String code) {
        // An empty message from the request layer is replaced by the generic sign-in error.
        listener.onError(pError.isEmpty() ? getString(R.string.msg_exception1_login) : pError);
    }
    //endregion

    //region Metodos Private
    private void saveMember(JSONObject member) throws Exception {
        // accessToken, idCentro and idSocio use getters that throw when the key is missing; the
        // rest use opt getters and store defaults. One commit writes all of them together.
        getPreferences(PREFS_LOGIN_USER).edit()
                .putString("accessToken", member.getString("accessToken"))
                .putInt("idCentro", member.getInt("idCentro"))
                .putString("idSocio", member.getString("idSocio"))
                .putString("email", member.optString("email"))
                .putString("nombre", member.optString("nombre"))
                .putString("apellidos", member.optString("apellidos"))
                .putString("foto", member.optString("foto"))
                .putString("centro", member.optString("centro"))
                .putBoolean("passwordTemporal", member.optBoolean("passwordTemporal"))
                .putBoolean("existeEvo", member.optBoolean("existeEvo"))
                .commit();
    }

    /**
     * The files are private to the app; the application context lets these static helpers reach
     * them without an activity.
     */
    private static SharedPreferences getPreferences(String name) {
        return ClassApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String getString(int id) {
        return ClassApplication.getContext().getString(id);
    }
    //endregion
}
