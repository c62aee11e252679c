/*
 * Supplies the main screen's data. It picks the user or staff login from the extras or stored
 * tokens, builds the drawer's permission flags and header rows, and reports them through
 * onFinishedListener callbacks. getWSUserInfo fetches the member's data and writes it to several
 * preference files, then builds the header and the menu from them. The extras Bundle, the login
 * and staff preference files and the listener field are shared by all methods. processUserHeader
 * and navigateToNotificationFragment report to the listener field, which getWSUserInfo replaces.
 */
package com.Zaltalin.TgApp.V2.Main.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.LanguajeFunctions;
import com.Zaltalin.TgApp.V2.Common.Model.InfoChatPermission;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.Zaltalin.TgApp.modelMenu.NavHeaderDrawerItem;
import com.android.volley.VolleyError;
import com.parse.ParseConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Main screen model: the login type and extras it was opened with, the drawer's permissions and
 * headers from the preferences that sign-in and the user information keep.
 */
public class MainActivityInteractorImpl implements IMainActivityInteractor {
    //region Attributes Public
    public static final String TIPO_ACCESO = "TIPO_ACCESO";
    public static final String VARIABLE_SOCIO = "variableSocio";
    /**
     * When these extras are missing, ExisteEvo falls back to the stored existeEvo flag and
     * ExisteTg falls back to true, as getPermissionEvo shows.
     */
    public static final String EXISTE_EVO = "ExisteEvo";
    public static final String EXISTE_TG = "ExisteTg";
    public static final String PUSH_TYPE = "PUSH_TYPE";
    /**
     * processDataUserInfo writes the survey flags to this file, and the survey getters and
     * getPermissionsUserMenu read them back.
     */
    public static final String PREFS_SURVEYS = "InfoEncuestas";
    //endregion

    //region Attributes Private
    private static final String TAG = "MainActivityInteractor";
    private static final String TASK_USER_INFO = "taskGetUserInfo";
    private static final String TASK_DEVICE_TOKEN = "taskRegistrerDeviceToken";
    private static final String PREFS_LOGIN_CHAT = "LoginChat";
    private static final String PREFS_INFO_DIETS = "InfoDietas";
    private static final String PREFS_INFO_TG_BAND = "InfoTGBand";
    private static final String PREFS_LANGUAGE = "IdiomaApp";
    /**
     * Never null, because the constructor substitutes an empty Bundle, so the reads from extras
     * need no null check.
     */
    private final Bundle extras;
    private final Bundle savedInstanceState;
    private final SharedPreferences prefsLogin;
    private final SharedPreferences prefsStaff;
    /**
     * Not final: getWSUserInfo replaces it so that header results go to the caller of the latest
     * request.
     */
    private onFinishedListener listener;
    //endregion

    public MainActivityInteractorImpl(Bundle extras, Bundle savedInstanceState, onFinishedListener listener) {
        // A launch without extras therefore behaves as if every extra were absent, and the
        // getters' defaults apply.
        this.extras = extras == null ? new Bundle() : extras;
        this.savedInstanceState = savedInstanceState;
        this.listener = listener;
        // These two files are opened once here and shared by every method, while the other files
        // are opened on each use through getPreferences.
        prefsLogin = getPreferences(LoginInteractorImpl.PREFS_LOGIN_USER);
        prefsStaff = getPreferences(StaffLoginPreferences.PREFS_KEY);
    }

    //region Login type and sections
    @Override
    public void getTypeLoginSelect(onFinishedListener listener) {
        // The TIPO_ACCESO extra wins when present, and the stored tokens are consulted only
        // without it.
        String typeLogin = extras.getString(TIPO_ACCESO);
        if (typeLogin == null) {
            // Staff is chosen only when a staff TOKEN is stored and no member accessToken is, so
            // with both tokens stored this picks the user login.
            typeLogin = !prefsStaff.getString("TOKEN", "").isEmpty() && prefsLogin.getString("accessToken", "").isEmpty()
                    ? ILoginInteractor.TYPE_LOGIN_STAFF : ILoginInteractor.TYPE_LOGIN_USER;
        }
        // Stored before the callbacks so that processSurveyTG can later tell staff from members by
        // typeParther.
        updateTypeParther(typeLogin);
        PermissionEvo permissionEvo = getPermissionEvo();
        // The section is reported before the login type, with VARIABLE_SOCIO defaulting to "0" and
        // both callbacks sharing one PermissionEvo.
        listener.onSuccessSelectSectionMain(savedInstanceState, extras.getString(VARIABLE_SOCIO, "0"), permissionEvo, typeLogin);
        listener.onSuccessTypeLoginSelect(typeLogin, permissionEvo);
    }

    @Override
    public void updateTypeParther(String type) {
        // commit writes synchronously, so the value is on disk before any later reader runs.
        prefsLogin.edit().putString("typeParther", type).commit();
    }

    @Override
    public PermissionEvo getPermissionEvo() {
        // The ExisteEvo extra wins, and without it the stored existeEvo flag is used, or false
        // when that is also absent. A launch with no extras gives Evo false and TG true.
        return new PermissionEvo(extras.getBoolean(EXISTE_EVO, prefsLogin.getBoolean("existeEvo", false)),
                extras.getBoolean(EXISTE_TG, true));
    }
    //endregion

    //region Permissions
    @Override
    public void getPermissionUserMenuOnlyEvo(onFinishedListener listener) {
        // Fixed flags with no stored lookups: of the twenty positions, only the 7th and 17th are
        // true.
        listener.onSuccessPermissionsUserMenu(new PermissionsMenuOptions(false, false, false, false, false, false,
                true, false, false, false, false, false, false, false, false, false, true, false, false, false));
    }

    @Override
    public void getPermissionsUserMenu(onFinishedListener listener) {
        // Chat, diets and loyalty are strings compared with "true", so any other stored value
        // disables them. Every flag reads what processDataUserInfo last stored, so after a failed
        // request the previous values or their defaults apply.
        listener.onSuccessPermissionsUserMenu(new PermissionsMenuOptions(true, getPermissionHealthUser(),
                getPermissionChat().equals("true"), true, true, true, true, true,
                getPermissionIntegrationDiets().equals("true"), getPermissionPointsLoyaltiUser().equals("true"),
                InfoMenuPreferences.hasReservations(), false, false, false, false, false,
                getPermissionEvo().isExistEvo(), false, InfoMenuPreferences.hasSecundaryReservations(), isActiveQuestionnaries()));
    }

    @Override
    public void getPermissionsUserMenuCustom(onFinishedListener listener) {
        // Only chat and reservations come from stored data, and the remaining positions are fixed.
        listener.onSuccessPermissionsUserMenuCustom(new PermissionMenuCustomOptions(true, false, true, true, false, false,
                false, false, getPermissionChat().equals("true"), InfoMenuPreferences.hasReservations(), false));
    }

    /**
     * A centre that only uses loyalty shows nothing else to its staff.
     */
    @Override
    public void getPermissionsStaffMenu(onFinishedListener listener) {
        // With onlyLoyalty true, the loyalty flag (12th) is forced true, and the 13th, 15th and
        // 16th positions become false. With it false, loyalty follows PUNTOS_LOYALTY, the 13th is
        // true, and validation capacity and check-in follow their stored flags.
        boolean onlyLoyalty = StaffMenuPreferences.hasIsActivateMenuOnlyLoyalty();
        listener.onSuccessPermissionsStaffMenu(new PermissionsMenuOptions(false, false, false, false, false, false,
                true, false, false, false, false, onlyLoyalty || getPermissionPointsLoyaltiStaff().equals("true"),
                !onlyLoyalty, false, !onlyLoyalty && StaffMenuPreferences.hasValidationCapacity(),
                !onlyLoyalty && StaffMenuPreferences.hasCheckIn(), false, false, false, false));
    }

    /**
     * These reservation getters return what processDataUserInfo saved through
     * InfoMenuPreferences.setReservation and setSecundaryReservation.
     */
    @Override
    public String getReservationURL() {
        return InfoMenuPreferences.getReservationURL();
    }

    @Override
    public String getReservationType() {
        return InfoMenuPreferences.getReservationType();
    }

    @Override
    public String getSecundaryReservationType() {
        return InfoMenuPreferences.getSecundaryReservationType();
    }

    @Override
    public String getSecundaryReservationsURL() {
        return InfoMenuPreferences.getSecundaryReservationURL();
    }

    @Override
    public String getPermissionAwards() {
        return InfoMenuPreferences.getAwardsPermission();
    }

    @Override
    public String getPermissionChat() {
        return InfoMenuPreferences.getChatPermission();
    }

    @Override
    public boolean getPermissionHealthUser() {
        return InfoMenuPreferences.isModuleHealthActive();
    }

    @Override
    public String getPermissionPointsLoyaltiUser() {
        // processDataUserInfo stores this as a string, and it reads "false" until the first
        // successful user-info answer.
        return getPreferences(InfoMenuPreferences.INFO_MENU_KEY).getString("puntosLoyalty", "false");
    }

    @Override
    public String getPermissionPointsLoyaltiStaff() {
        // A string flag from the staff login file, which getPermissionsStaffMenu compares with
        // "true".
        return prefsStaff.getString("PUNTOS_LOYALTY", "false");
    }

    @Override
    public String getPermissionIntegrationDiets() {
        return InfoMenuPreferences.getIntegrationDietsPermission();
    }
    //endregion

    //region Headers
    @Override
    public void getStaffHeader(onFinishedListener listener) {
        ArrayList<NavHeaderDrawerItem> header = new ArrayList<>();
        // The name is trimmed, so a staff member with no APELLIDOS shows the first name without a
        // trailing space.
        header.add(new NavHeaderDrawerItem((prefsStaff.getString("NOMBRE", "") + " " + prefsStaff.getString("APELLIDOS", "")).trim(),
                getCenterName(), prefsStaff.getString("FOTO", "")));
        listener.onSuccessGetStaffHeader(header);
    }

    @Override
    public String getCenterName() {
        // The member's centro wins, and the staff CENTRO is used only when the key is absent, so
        // an empty stored centro is still returned as empty.
        return prefsLogin.getString("centro", prefsStaff.getString("CENTRO", ""));
    }

    @Override
    public String getTokenCustom() {
        return prefsLogin.getString("tokenCustom", "");
    }

    @Override
    public ArrayList<NavHeaderDrawerItem> loadHeaderCustom() {
        // An empty tokenCustom selects the default header, which shows the app name and no photo.
        return getTokenCustom().isEmpty() ? loadDefectHeaderCustomData() : loadHeaderCustomData();
    }

    @Override
    public ArrayList<NavHeaderDrawerItem> loadHeaderCustomData() {
        ArrayList<NavHeaderDrawerItem> header = new ArrayList<>();
        header.add(new NavHeaderDrawerItem(getUserName(), getCenterName(), prefsLogin.getString("foto", "")));
        return header;
    }

    @Override
    public ArrayList<NavHeaderDrawerItem> loadDefectHeaderCustomData() {
        ArrayList<NavHeaderDrawerItem> header = new ArrayList<>();
        header.add(new NavHeaderDrawerItem(ClassApplication.getContext().getString(R.string.app_name), getCenterName(), ""));
        return header;
    }

    /**
     * The header shows the member's goal under the name, or the centre when there is none.
     */
    @Override
    public void processUserHeader(String centerId, String goal) {
        ArrayList<NavHeaderDrawerItem> header = new ArrayList<>();
        // The result goes to the listener field, not to a parameter, so it reaches the
        // constructor's listener or the one that getWSUserInfo last set.
        header.add(new NavHeaderDrawerItem(getUserName(), goal.isEmpty() ? getCenterName() : goal, prefsLogin.getString("foto", "")));
        listener.onSuccessHeaderTg(header);
    }
    //endregion

    //region User information
    /**
     * Reads the member's information and menu from the server; without an answer the drawer is
     * built from what was kept last time.
     */
    @Override
    public void getWSUserInfo(final onFinishedListener listener) {
        // Set first so that processUserHeader, called from both callbacks, reports to this same
        // listener.
        this.listener = listener;
        // The member path is formatted with the stored idSocio, or "0" when none is stored.
        String url = ClassApplication.getContext().getString(R.string.url_base_tg_members)
                + ClassApplication.getContext().getString(R.string.url_get_user_info, prefsLogin.getString("idSocio", "0"));
        // Removing the cached entry for this URL keeps a stale answer from being reused for the
        // request below.
        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        new VolleyRequest(new VolleyRequest.IRequestCallback() {
            @Override
            public void onRequestSuccess(JSONObject response, String tag) {
                processDataUserInfo(response);
            }

            @Override
            public void onRequestError(VolleyError error, String tag) {
                // Without an answer, the header uses the last stored objetivo and the menu is
                // built from the permissions stored last time.
                processUserHeader(String.valueOf(prefsLogin.getInt("idCentro", 0)), prefsLogin.getString("objetivo", ""));
                getPermissionsUserMenu(listener);
            }
        }).getAsync(url, new DefaultHeaders(prefsLogin.getString("accessToken", ""), prefsLogin.getInt("idCentro", 0)), false, TASK_USER_INFO);
    }

    @Override
    public void processDataUserInfo(JSONObject response) {
        try {
            // The payload sits under "d", and a missing d or menu object throws JSONException,
            // which sends control to the catch.
            JSONObject info = response.getJSONObject("d");
            // Missing keys are stored as empty strings, and these values are committed before the
            // menu is parsed, so they survive a later failure.
            prefsLogin.edit()
                    .putString("nombre", info.optString("nombre"))
                    .putString("apellidos", info.optString("apellidos"))
                    .putString("foto", info.optString("foto"))
                    .putString("centro", info.optString("centro"))
                    .putString("objetivo", info.optString("objetivo"))
                    .commit();
            JSONObject menu = info.getJSONObject("menu");
            // Absent menu keys default to "false" or "0" as strings, and optBoolean defaults to
            // false.
            InfoMenuPreferences.save(menu.optString("integracionDieta", "false"), menu.optString("chat", "false"),
                    menu.optString("premios", "false"), menu.optString("tipoReserva", "0"), menu.optString("lopdDieta"),
                    menu.optBoolean("isQrActive"), menu.optString("tipoReservaSecundaria", "0"), menu.optBoolean("isModuleHealthActive"));
            getPreferences(InfoMenuPreferences.INFO_MENU_KEY).edit().putString("puntosLoyalty", menu.optString("puntosLoyalty", "false")).commit();
            InfoMenuPreferences.setReservation(menu.optString("tipoReserva", "0"), menu.optString("URLReserva"));
            InfoMenuPreferences.setSecundaryReservation(menu.optString("tipoReservaSecundaria", "0"), menu.optString("URLReservaSecundaria"));
            // The two chat flags default to true when the server omits them.
            savePreferencesPermissionShowTabChat(menu.optBoolean("chatSocios", true), menu.optBoolean("chatEmpleadosSocios", true));
            getPreferences(PREFS_SURVEYS).edit()
                    .putBoolean("cuestionarios", menu.optBoolean("cuestionarios"))
                    .putBoolean("encuestaLoyalty", menu.optBoolean("encuestaLoyalty"))
                    .putBoolean("tipoEncuesta", menu.optBoolean("tipoEncuesta"))
                    .putString("uuidEncuesta", menu.optString("uuidEncuesta"))
                    .putString("tipoEncuestaGenerica", menu.optString("tipoEncuestaGenerica"))
                    .commit();
            // unidades is optional, and when it is absent the previously stored units stay
            // unchanged. Missing unit keys default to Kg and m.
            JSONObject units = info.optJSONObject("unidades");
            if (units != null) {
                savePreferencesUnits(units.optString("rol"), units.optString("fecha"), units.optString("peso", "Kg"),
                        units.optString("medida", "m"), units.optString("pesoLocal", "Kg"));
            }
            // Uses the fresh objetivo from the answer, and an empty goal shows the centre name
            // instead.
            processUserHeader(String.valueOf(prefsLogin.getInt("idCentro", 0)), info.optString("objetivo"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, even one partway through, falls back to the stored objetivo, and
            // whatever was committed before the failure is kept.
            processUserHeader(String.valueOf(prefsLogin.getInt("idCentro", 0)), prefsLogin.getString("objetivo", ""));
        }
        // Runs on both the success and the failure path, so the menu is built after the header in
        // either case.
        getPermissionsUserMenu(listener);
    }

    @Override
    public void savePreferencesUnits(String role, String date, String weightUnit, String segmentAssessmentUnit, String weightLocalUnit) {
        // Writes to the units file named by LoginInteractorImpl, under the same keys for each of
        // the five values.
        getPreferences(LoginInteractorImpl.PREFS_UNITS).edit()
                .putString("Rol", role)
                .putString("Fecha", date)
                .putString("UnidadKg", weightUnit)
                .putString("UnidadM", segmentAssessmentUnit)
                .putString("UnidadKgLocal", weightLocalUnit)
                .commit();
    }

    @Override
    public void savePreferencesDietsInfo(String adherence, String adherenceDetail, String meal, String diet, String mealIdPush, String percentPush, String favoritePush, String dateLunch, String caloriesSupply, String dietQuestionnaire, String nutritionAssistant) {
        // Each argument goes to its own key in the InfoDietas file, and commit writes them
        // together before returning.
        getPreferences(PREFS_INFO_DIETS).edit()
                .putString("adherencia", adherence)
                .putString("adherenciaDetalle", adherenceDetail)
                .putString("comida", meal)
                .putString("dieta", diet)
                .putString("comidaIdPush", mealIdPush)
                .putString("porcentajePush", percentPush)
                .putString("favoritoPush", favoritePush)
                .putString("fechaComida", dateLunch)
                .putString("aporteCalorias", caloriesSupply)
                .putString("cuestionarioDieta", dietQuestionnaire)
                .putString("asistenteNutricion", nutritionAssistant)
                .commit();
    }

    @Override
    public void savePreferencesTGBandAssitantInfo(String appID, String bandID, String assistantPermissionType, String assistantPermissionUrl, String assistant, String assistantAdvisor, String trainerGYM, String biosensor, String hru) {
        getPreferences(PREFS_INFO_TG_BAND).edit()
                .putString("appID", appID)
                .putString("bandID", bandID)
                .putString("tipoPermisoAsistente", assistantPermissionType)
                .putString("urlPermisoAsistente", assistantPermissionUrl)
                .putString("asistente", assistant)
                .putString("asistenteAsesor", assistantAdvisor)
                .putString("entrenadorGYM", trainerGYM)
                .putString("biosensor", biosensor)
                .putString("hru", hru)
                .commit();
    }
    //endregion

    //region Chat
    @Override
    public boolean existUserChatCredentials() {
        // Credentials count only when both the jid and the password are non-empty.
        return !getChatUserJid().isEmpty() && !getChatUserPassword().isEmpty();
    }

    @Override
    public String getChatUserJid() {
        // The member chat file wins, and the staff LOGIN_CHAT is used only when the user key has
        // never been written. getChatUserPassword follows the same rule.
        return getPreferences(PREFS_LOGIN_CHAT).getString("user", prefsStaff.getString("LOGIN_CHAT", ""));
    }

    @Override
    public String getChatUserPassword() {
        return getPreferences(PREFS_LOGIN_CHAT).getString("password", prefsStaff.getString("PASS_CHAT", ""));
    }

    @Override
    public void savePreferencesLoginChat(String user, String password) {
        getPreferences(PREFS_LOGIN_CHAT).edit().putString("user", user).putString("password", password).commit();
    }

    @Override
    public void savePreferencesPermissionShowTabChat(boolean tabChat, boolean notification) {
        // Both flags go to InfoChatPermission, which processDataUserInfo fills from chatSocios and
        // chatEmpleadosSocios.
        InfoChatPermission.setChatSocios(tabChat);
        InfoChatPermission.setChatEmpleadosSocios(notification);
    }

    /**
     * This build has no chat client: there is no server to connect to.
     */
    @Override
    public void initializeChatServer() {
        Log.i(TAG, "no chat client in this build");
    }
    //endregion

    //region Caches
    @Override
    public void deleteCacheMemberPoints() {
        removeCache(R.string.url_get_member_points);
    }

    @Override
    public void deleteCacheNotification() {
        removeCache(R.string.url_get_notifications_list);
    }

    @Override
    public void deleteCacheStaffPoints() {
        removeCache(R.string.url_get_staff_points);
    }

    private void removeCache(int url) {
        // Volley's invalidate with fullExpire true marks the entry fully expired, so the next
        // request for that key fetches again instead of serving the cached copy.
        ClassApplication.getInstance().getRequestQueue().getCache().invalidate(ClassApplication.getContext().getString(url), true);
    }
    //endregion

    //region Language
    @Override
    public void getLanguageApp(onFinishedListener listener, AppCompatActivity activity) {
        // An empty value means no saved choice, and the current locale is then left as it is.
        String language = getPreferences(PREFS_LANGUAGE).getString("idioma", "");
        if (!language.isEmpty()) {
            setLanguageApp(language, activity);
        }
    }

    @Override
    public void setLanguageApp(String languageApp, AppCompatActivity activity) {
        // The choice is saved even when getLocaleFor returns null, and in that case the resources
        // are left unchanged.
        getPreferences(PREFS_LANGUAGE).edit().putString("idioma", languageApp).commit();
        Locale locale = LanguajeFunctions.getLocaleFor(languageApp);
        if (locale != null) {
            Locale.setDefault(locale);
            Configuration configuration = activity.getResources().getConfiguration();
            configuration.locale = locale;
            // Changes this activity's resources configuration, so strings loaded afterwards use
            // the new locale.
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
    }
    //endregion

    //region Push, device token and Parse
    @Override
    public void enablePushNotification() {
        prefsLogin.edit().putBoolean("pushActivo", true).commit();
    }

    @Override
    public boolean receiverPush() {
        // Only the presence of the PUSH_TYPE key counts, whatever its value.
        return extras.containsKey(PUSH_TYPE);
    }

    @Override
    public String pushNotificationType() {
        // Read as an int, so a missing key or a value of another type gives "0".
        return String.valueOf(extras.getInt(PUSH_TYPE, 0));
    }

    @Override
    public void navigateToNotificationFragment() {
        // Reports to the listener field, so the listener must be set before this call.
        listener.onSuccessNavigateToNotificationFragment();
    }

    /**
     * Reads the app's remote configuration from Parse; nothing is kept when Parse does not answer.
     */
    @Override
    public void initParseConfiguration(final onFinishedListener listener) {
        try {
            // getCurrentConfig returns the configuration kept on the device without fetching, and
            // its toString text is stored.
            ParseConfig config = ParseConfig.getCurrentConfig();
            prefsLogin.edit().putString("parseConfig", config.toString()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registrerDeviceToken(final onFinishedListener listener, String membersFcmToken) {
        String url = ClassApplication.getContext().getString(R.string.url_base_tg_members)
                + ClassApplication.getContext().getString(R.string.url_device_token, prefsLogin.getString("idSocio", "0"));
        // The try covers JSONObject.put, which declares JSONException, while a failed request only
        // logs a warning.
        try {
            new VolleyRequest(new VolleyRequest.IRequestCallback() {
                @Override
                public void onRequestSuccess(JSONObject response, String tag) {
                    processDeviceToken(response);
                }

                @Override
                public void onRequestError(VolleyError error, String tag) {
                    Log.w(TAG, "device token not registered");
                }
            }).postAsync(url, new JSONObject().put("token", membersFcmToken),
                    new DefaultHeaders(prefsLogin.getString("accessToken", ""), prefsLogin.getInt("idCentro", 0)), false, TASK_DEVICE_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processDeviceToken(JSONObject response) {
        String token = response.optString("token");
        // The token is stored only when it is non-empty and differs from the stored one, so an
        // empty answer keeps the previous deviceToken.
        if (!token.isEmpty() && !token.equals(prefsLogin.getString("deviceToken", ""))) {
            prefsLogin.edit().putString("deviceToken", token).commit();
        }
    }

    @Override
    public void saveDeviceToken(String userCenterLogin) {
        prefsLogin.edit().putString("userCenterLogin", userCenterLogin).commit();
    }
    //endregion

    //region Surveys
    @Override
    public boolean getLoyaltySurveyShow() {
        // processDataUserInfo writes these survey flags, and each reads false until then.
        return getPreferences(PREFS_SURVEYS).getBoolean("encuestaLoyalty", false);
    }

    @Override
    public boolean getTypeSurvey() {
        return getPreferences(PREFS_SURVEYS).getBoolean("tipoEncuesta", false);
    }

    @Override
    public boolean isActiveQuestionnaries() {
        return getPreferences(PREFS_SURVEYS).getBoolean("cuestionarios", false);
    }

    /**
     * Staff go to the staff poll list; members to the generic survey when the centre has one, else
     * to the class opinion poll.
     */
    @Override
    public void processSurveyTG(ProcessSurveyCallback processSurveyCallback) {
        String uuid = getPreferences(PREFS_SURVEYS).getString("uuidEncuesta", "");
        // typeParther holds the value that getTypeLoginSelect stored. For members, a tipoEncuesta
        // of true picks the generic survey with its stored type.
        if (prefsLogin.getString("typeParther", "").equals(ILoginInteractor.TYPE_LOGIN_STAFF)) {
            processSurveyCallback.navigateToViewPollListStaff(uuid);
        } else if (getTypeSurvey()) {
            processSurveyCallback.navigateToViewGenericSurvey(uuid, getPreferences(PREFS_SURVEYS).getString("tipoEncuestaGenerica", ""));
        } else {
            processSurveyCallback.navigateToViewPollOpinionClass(uuid);
        }
    }
    //endregion

    //region Metodos Private
    private String getUserName() {
        // The name is trimmed, so a member without stored apellidos gets no trailing space.
        return (prefsLogin.getString("nombre", "") + " " + prefsLogin.getString("apellidos", "")).trim();
    }

    private static SharedPreferences getPreferences(String name) {
        // Android returns one shared instance per file name in the process, so these reopened
        // handles see each other's commits.
        return ClassApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    //endregion
}
