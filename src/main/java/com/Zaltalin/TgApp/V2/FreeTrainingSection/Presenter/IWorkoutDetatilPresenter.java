/*
 * Presenter of the workout-detail screen: onResume receives the family to list, then a tapped
 * template and the routine id to assign.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

public interface IWorkoutDetatilPresenter {
    void onResume(int idFamily);

    void onDestroy();

    void onItemClickListView(WorkoutTemplates workoutTemplates);

    void validateWorkoutRoutine(int idRoutine);
}
