/*
 * View of the sports screen with a separate progress bar and progress dialog.
 * createToDialogListSport opens the sport picker on the loaded exercises, and setHour and
 * setDuration show picked times. showToastNoData covers an empty sports list, and
 * loadParametersAddActivityAndSport collects the form for an add.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.List;

public interface ISports {
    void showProgressBar();

    void hideProgressBar();

    void showProgressDialog();

    void hideProgressDialog();

    void recoverAllDataExercises();

    void createToDialogHours(int id);

    void createToDialogListSport(List<Exercise> exercises);

    void setHour(int hours, int minutes, int seconds);

    void setDuration(int hours, int minutes, int seconds);

    void onError(String message);

    /**
     * The first exercise of the list is the one shown and sent.
     */
    void setDataExercise(List<Exercise> exercises);

    void finishView();

    void showToastNoData();

    ParametersAddActivityAndSport loadParametersAddActivityAndSport();
}
