/*
 * Defines the user-tab model's contract: logout and getWSInfoTrain report through
 * onFinishedListener, while checkNotification and acceptLOPD each report through their own
 * callback type. Each of the three requests that take a listener or callback has a matching cancel
 * method, and the process and save methods take the JSON responses.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuUserTab;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IUserTabInteractor {

    void logout(onFinishedListener listener);

    void getWSInfoTrain(onFinishedListener listener);

    void cancelTaskInfoTrain();

    void processLogout(JSONObject response);

    void updatePrefsLoginUser(JSONObject response);

    void processDataWS(JSONObject response);

    void savedInformationUserTab(Training training);

    /**
     * Builds the menu rows from a JSON array, whereas createMenuHome_Coolwellbeing takes no input.
     */
    ArrayList<MenuUserTab> createMenuHome_Generic(JSONArray arrayItemsMenu);

    ArrayList<MenuUserTab> createMenuHome_Coolwellbeing();

    /**
     * Returns a boxed Boolean, so callers that unbox it must be ready for null.
     */
    Boolean isVisibilityBellQuestionnaires();

    boolean hasPendingQuestionnaires();

    boolean isCheckNotification();

    /**
     * The checked state is passed in, and the result is reported through the given callback.
     */
    void checkNotification(ISendCheckNotificationCallback iSendCheckNotificationCallback, boolean isChecked);

    void cancelTaskCheckNotification();

    void saveUserInformation(JSONObject response, JSONObject categories);

    boolean getTypeTermLOPD();

    void saveValidationTermsLOPD();

    String getTextLOPD();

    void acceptLOPD(IAcceptLOPDCallback iAcceptLOPDCallback);

    void cancelTaskAcceptLOPD();

    void saveTactileTrainingUser(boolean showAllTraining);

    String getDeviceToken();

    void deletePreferencesApp();


    interface onFinishedListener {
        /**
         * Carries the training data, the menu rows and the home image URL together in one call.
         */
        void onSuccess(Training training, ArrayList<MenuUserTab> arrayItemsMenu, String imageHomeAppUrl);
        void onError();
        /**
         * A third outcome besides success and error, which sends the user to the login screen.
         */
        void navigateToLoginTg();

    }

    interface ISendCheckNotificationCallback {
        void onSendSuccessCheckNotification();
        void onSendErrorCheckNotification();
    }

    interface IAcceptLOPDCallback {
        void onSuccessAcceptLOPD();
        void onErrorAcceptLOPD();
    }
}
