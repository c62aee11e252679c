/*
 * View of the run screen: shows the distance unit label, opens the hour and duration pickers and
 * displays their values, collects the form as ParametersAddActivityAndSport, and handles progress,
 * errors and closing.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

public interface IRun {
    void setDataRunView(String unit);

    void onError(String message);

    void showProgressDialog();

    void hideProgressDialog();

    void finishView();

    void createDialogFragmentHours(int id);

    void createDialogFragmentDuration(int id);

    void setHour(int hours, int minutes, int seconds);

    void setDuration(int hours, int minutes, int seconds);

    ParametersAddActivityAndSport loadParametersAddActivityAndSport();
}
