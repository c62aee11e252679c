/*
 * View of the workout-detail screen: lists the templates of one family, opens a dialog to assign a
 * chosen template, and handles progress, errors and closing.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

public interface IWorkoutDetail {
    void setToolbar();

    void setWorkoutTemplatesFilterIdFamily(ArrayList<WorkoutTemplates> itemsWorkoutTemplatesFilterIdFamily);

    void createDialogFragmentAssignRoutine(WorkoutTemplates itemWorkoutTemplates);

    void finishedActivity();

    void onError(String message);

    void showProgressDialog();

    void hideProgressDialog();
}
