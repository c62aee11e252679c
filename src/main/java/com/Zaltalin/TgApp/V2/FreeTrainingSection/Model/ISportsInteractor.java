/*
 * Contract for the sports screen's model. getSportsWS answers through onSuccessGetSports,
 * onErrorNoData or onError, and recoverAllDataExercises replays the loaded list through
 * onFinishedAllDataExercises, so getSportsWS has to be called before it. addSport answers through
 * onSuccessAddSport or onError, searchPickerListSports through onFinishedSearchPickerList, and the
 * two cancel methods abandon pending requests.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;
import java.util.List;

public interface ISportsInteractor {

    interface OnFinishedListener {
        void onError(String message);

        void onSuccessGetSports(List<Exercise> exercises);

        void onFinishedAllDataExercises(List<Exercise> exercises);

        void onFinishedSearchPickerList(ArrayList<Exercise> exercise);

        void onSuccessAddSport();

        void onErrorNoData();
    }

    /**
     * Loads the sports; the listener given here also receives recoverAllDataExercises.
     */
    void getSportsWS(OnFinishedListener listener);

    void cancelTaskGetSports();

    void cancelTaskAddSport();

    void addSport(OnFinishedListener listener, ParametersAddActivityAndSport parametersAddActivityAndSport);

    void recoverAllDataExercises();

    /**
     * positionValuePicker is 1-based in exercises; the result holds the chosen sport.
     */
    void searchPickerListSports(OnFinishedListener listener, int positionValuePicker, ArrayList<Exercise> exercises);
}
