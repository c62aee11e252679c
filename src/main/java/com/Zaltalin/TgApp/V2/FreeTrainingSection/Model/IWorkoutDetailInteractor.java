package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

public interface IWorkoutDetailInteractor {

    interface onFinishedListener {
        void onError(String message);

        /**
         * Holds only the templates of the requested idFamily, and may be empty.
         */
        void onLoadDataWorkout(ArrayList<WorkoutTemplates> workoutTemplatesFilterIdFamily);

        /**
         * Called when the assign request succeeds.
         */
        void onFinishedValidateWorkoutRoutine();
    }

    /**
     * The templates of the objective idFamily.
     */
    void getDataWorkout(onFinishedListener listener, int idFamily);

    /**
     * Assigns the template idRoutine as the member's routine.
     */
    void validateWorkoutRoutine(onFinishedListener listener, int idRoutine);

    /**
     * Cancels only the assign request, not the template load.
     */
    void cancelTaskAssignRoutine();

    /**
     * Drops the cached current session, so the training screen reads the new routine.
     */
    void deleteCacheGetCurrentSession();
}
