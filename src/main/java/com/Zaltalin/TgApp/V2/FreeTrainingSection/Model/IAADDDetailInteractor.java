/*
 * Contract for the activity-detail model: recovering cached activities by id or in full, looking
 * up a picker choice, and posting a completed activity. Every result goes back asynchronously or
 * directly through onFinishedListener rather than as a return value, except createBodyParams.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IAADDDetailInteractor {

    /**
     * One listener serves every operation, so an implementer receives data callbacks as well as
     * the success and error callbacks of the add request.
     */
    interface onFinishedListener {
        void onFinishedRecoverDataItemsAADDHours(ArrayList<AADD> itemsHoursAADD);
        void onFinishedRecoverAllDataAADD(ArrayList<AADD> items);
        void onFinishedSearchAADDPickerList(AADD item);
        void onFinishedSearchAADDPickerHours(AADD item);
        void onSuccessAddActviity();
        void onError(String message);
    }

    void recoverDataItemsAADDHours(onFinishedListener listener, int id,int idDialogSelect);

    void recoverAllAADD(onFinishedListener listener);

    /**
     * In AADDDetailInteractorImpl the position is 1-based, and it indexes the list filled by the
     * last recover call, not the list passed in.
     */
    void searchAADDPickerList(onFinishedListener listener, int positionValuePicker, ArrayList<AADD> itemsAADDDetail);

    void searchAADDPickerHours(onFinishedListener listener, int positionValuePicker, ArrayList<AADD> itemsAADDDetail);

    void addActivity(onFinishedListener listener, ParametersAddActivityAndSport parametersAddActivityAndSport);

    JSONObject createBodyParams(ParametersAddActivityAndSport parametersAddActivityAndSport);

    /**
     * Receives the JSON object reply of the add request; AADDDetailInteractorImpl treats an "id"
     * of 0 as failure.
     */
    void processAddActivity(JSONObject response);

    void deleteCacheAddActivity();

    void cancelTaskAddActivity();
}
