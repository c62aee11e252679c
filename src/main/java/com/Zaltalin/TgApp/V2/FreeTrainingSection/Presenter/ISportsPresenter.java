/*
 * Actions the sports screen forwards to its presenter: lifecycle calls, clicks, opening the
 * exercise, hour and duration dialogs, the sport list dialog's OK and cancel, and a picked time.
 * The OK action receives the picker position together with the list it indexes.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;

import java.util.ArrayList;

public interface ISportsPresenter {
    void onResume();

    void onDestroy();

    void onClickListener(int id);

    void navigateToDialogExercises(int id);

    void navigateToDialogHours(int id);

    void navigateToDialogDuration(int id);

    void recoverAllDataExercises();

    void onOkButtonClickDialogListSports(int positionSelectPicker, ArrayList<Exercise> exercises);

    void onCancellButtonClickDialogListSport();

    void setHour(int selectedHoursPicker, int selectedMinutesPicker, int selectedSecondsPicker, int idContainer);
}
