/*
 * View of the free-training menu: fills the option list and opens one of five destinations, namely
 * workout, directed activity, run, app sync or sports.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

public interface ITrainingFree {
    void setDataListView(ArrayList<TrainingFree> itemsFreeTrainingOptions);

    void navigateToWorkout();

    void navigateToDirectedActivity();

    void navigateToRun();

    void navigateToSyncApp();

    void navigateToSports();
}
