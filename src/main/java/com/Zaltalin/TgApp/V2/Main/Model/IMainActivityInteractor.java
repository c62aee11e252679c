package com.Zaltalin.TgApp.V2.Main.Model;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.Zaltalin.TgApp.modelMenu.NavHeaderDrawerItem;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Class : IMainActivityInteractor
 * <p>
 * Contract between Main Activity Presenter and Main Activity Interactor
 */
public interface IMainActivityInteractor {

    /**
     * Callback set through which the interactor reports results back to the presenter. One
     * listener instance receives every outcome listed here.
     */
    interface onFinishedListener {
        void onSuccessPermissionsUserMenu(PermissionsMenuOptions userPermissions);

        void onSuccessPermissionsUserMenuCustom(PermissionMenuCustomOptions userPermissions);

        void onSuccessGetStaffHeader(ArrayList<NavHeaderDrawerItem> headerData);

        /**
         * typeLogin and permissionEvo are passed together, so the receiver can choose the
         * login flow and the Evo-specific behaviour in one step.
         */
        void onSuccessTypeLoginSelect(String typeLogin, PermissionEvo permissionEvo);

        /**
         * savedInstanceState is forwarded unchanged so the presenter can tell a fresh start from a
         * recreated activity when picking the section.
         */
        void onSuccessSelectSectionMain(Bundle savedInstanceState, String sectionSelected, PermissionEvo permissionEvo, String typeLogin);

        void onSuccessPermissionsStaffMenu(PermissionsMenuOptions staffPermisions);

        /**
         * The headerCustom flag tells the receiver whether dataCustom applies; onSuccessHeaderTg
         * is the other header path.
         */
        void onSuccessHeaderCustom(boolean headerCustom, ArrayList<NavHeaderDrawerItem> dataCustom);

        void onSuccessHeaderTg(ArrayList<NavHeaderDrawerItem> dataHeader);

        void onSuccessNavigateToNotificationFragment();
    }

    /**
     * Load type login, select header and select home section
     *
     * @param listener listener
     */
    void getTypeLoginSelect(onFinishedListener listener);

    /**
     * Get Permission user menu (Only Evo)
     *
     * @param listener listener
     */
    void getPermissionUserMenuOnlyEvo(onFinishedListener listener);

    /**
     * Get Permission user menu
     *
     * @param listener listener
     */
    void getPermissionsUserMenu(onFinishedListener listener);

    /**
     * Get Permission user menu Custom Header
     *
     * @param listener listener
     */
    void getPermissionsUserMenuCustom(onFinishedListener listener);

    /**
     * Get Permission Staff menu
     *
     * @param listener listener
     */
    void getPermissionsStaffMenu(onFinishedListener listener);

    /**
     * Get StaffHeader
     *
     * @param listener listener
     */
    void getStaffHeader(onFinishedListener listener);

    /**
     * Checks whether chat credentials exist
     *
     * @return boolean
     */
    boolean existUserChatCredentials();

    /**
     * Get information chat
     *
     * @return String
     */
    String getChatUserJid();

    /**
     * Get information chat
     *
     * @return String
     */
    String getChatUserPassword();

    /**
     * Deletes the cached user's points balance.
     *
     */
    void deleteCacheMemberPoints();

    /**
     * Deletes the cached notifications.
     *
     */
    void deleteCacheNotification();

    /**
     * Deletes the cached staff's points balance.
     *
     */
    void deleteCacheStaffPoints();

    /**
     * Update type login coach or user
     *
     */
    void updateTypeParther(String type);

    /**
     * Load user selection language.
     *
     */
    void getLanguageApp(onFinishedListener listener, AppCompatActivity activity);


    /**
     * Get center name
     *
     * @return String
     */
    String getCenterName();

    /**
     * Method responsible for getting the token for the custom navigation drawer header.
     *
     * @return String
     */
    String getTokenCustom();

    /**
     * Method responsible for consuming information from member's user through webService.
     *
     */
    void getWSUserInfo(final onFinishedListener listener);

    /**
     * Returns the header items for the custom navigation drawer header.
     */
    ArrayList<NavHeaderDrawerItem> loadHeaderCustom();


    /**
     * Indicates whether the loyalty survey is shown
     *
     * @return boolean
     */
    boolean getLoyaltySurveyShow();

    /**
     * Processes user information.
     *
     * @param response
     */
    void processDataUserInfo(JSONObject response);

    /**
     * Processes the user header for the member's center.
     *
     * @param centerId    String
     */
    void processUserHeader(String centerId, String goal);

    /**
     * Load Header custom User
     *
     * @return ArrayList of NavHeaderDrawerItem
     */
    ArrayList<NavHeaderDrawerItem> loadHeaderCustomData();

    /**
     * Returns the header items used as the default for the custom header, alongside
     * loadHeaderCustomData.
     */
    ArrayList<NavHeaderDrawerItem> loadDefectHeaderCustomData();

    /**
     * set application language
     *
     */
    void setLanguageApp(String languageApp, AppCompatActivity activity);

    /**
     * Initiate the connection with the chat server.
     *
     */
    void initializeChatServer();

    /**
     * Retrieves the configuration found in Parse.
     *
     */
    void initParseConfiguration(final onFinishedListener listener);

    /**
     * Process the user token to save the new token if it does not already exist or if it is no longer.
     *
     * @param response
     */
    void processDeviceToken(JSONObject response);

    /**
     * Saves the device token.
     *
     */
    void saveDeviceToken(String userCenterLogin);

    /**
     * Get reservations Link in preferences.
     *
     * @return String
     */
    String getReservationURL();

    /**
     * Get reservation type in preferences .
     *
     * @return String
     */
    String getReservationType();

    /**
     * Get secundary reservation type in preferences .
     *
     * @return String
     */
    String getSecundaryReservationType();

    /**
     * Get secundary reservations Link in preferences .
     *
     * @return String
     */
    String getSecundaryReservationsURL();

    /**
     * get permission achievement in preferences .
     *
     */
    String getPermissionAwards();

    /**
     * get permission chat in preferences .
     *
     */
    String getPermissionChat();

    /**
     * get permission health user in preferences.
     *
     */
    boolean getPermissionHealthUser();

    /**
     * get payment points user in preferences.
     *
     */
    String getPermissionPointsLoyaltiUser();

    /**
     * get payment points staff in preferences.
     *
     */
    String getPermissionPointsLoyaltiStaff();

    /**
     * get integration with diets in preferences.
     *
     */
    String getPermissionIntegrationDiets();

    /**
     * Get Permission Evo in preferences
     *
     * @return PermissionEvo
     */
    PermissionEvo getPermissionEvo();

    /**
     * Updates plugin user preferences to receive push notifications.
     *
     */
    void enablePushNotification();

    /**
     * Indicates if push notification was received.
     *
     */
    boolean receiverPush();

    /**
     * Obtains the type of notification received from the server.
     *
     */
    String pushNotificationType();

    /**
     * Navigate to notification fragment
     *
     */
    void navigateToNotificationFragment();

    /**
     * Reports a boolean survey type, used together with processSurveyTG when the polls section is
     * opened.
     */
    boolean getTypeSurvey();

    /**
     * Tells whether questionnaires are active; compare the myQuestionnaries menu flag.
     */
    boolean isActiveQuestionnaries();

    /** Checks the user center and their goal type to perform an action when we click on the polls section label **/
    void processSurveyTG(final ProcessSurveyCallback processSurveyCallback);

    /** Save Preferences diets info **/
    void savePreferencesDietsInfo(String adherence, String adherenceDetail, String meal, String diet, String mealIdPush, String percentPush, String favoritePush,String dateLunch, String caloriesSupply, String dietQuestionnaire, String nutritionAssistant);

    /** Registers the device token. **/
    void registrerDeviceToken(final onFinishedListener listener, String membersFcmToken);

    /** Save preferences of the chat function. **/
    void savePreferencesLoginChat(String user, String password);

    /** Save the preferences regarding the chat function. **/
    void savePreferencesPermissionShowTabChat(boolean tabChat, boolean notification);

    /** Save Preferences Units **/
    void savePreferencesUnits(String role,String date,String weightUnit, String segmentAssessmentUnit, String weightLocalUnit);

    /** Save Preferences TGBand and Assistant info. **/
    void savePreferencesTGBandAssitantInfo(String appID, String bandID,String assistantPermissionType, String assistantPermissionUrl, String assistant, String assistantAdvisor, String trainerGYM, String biosensor, String hru);

    /** Navigation to the poll views. **/
    interface ProcessSurveyCallback {

        /**
         * Each navigation target receives the survey uuid; only the generic survey also needs a
         * type string to pick its view.
         */
        void navigateToViewPollOpinionClass(String uuid);

        void navigateToViewPollResults(String uuid);

        void navigateToViewPollListStaff(String uuid);

        /**
         * type is passed alongside uuid so one generic survey view can serve several survey kinds.
         */
        void navigateToViewGenericSurvey(String uuid, String type);
    }
}
