/*
 * Declares the model that sends the end of a session together with the survey answer. The three
 * setters give it the state that finishRoutine uses.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * Finishes the routine's session with the survey's answer.
 */
public interface ISurveyFinishWorkoutInteractor {
    interface onFinishedListener {
        void onError(String message, String code);

        /**
         * Receives the number of exercises that were validated.
         */
        void onSuccessFinishRoutine(int numberOfValidatedExercises);
    }

    /**
     * Set these three before calling finishRoutine, which reads them.
     */
    void setValidateAllExercises(boolean validateAllExercises);

    void setSummaryWorkoutRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine);

    void setItemsExercisesRoutine(String itemsExercisesRoutine);

    void cancelTaskFinishRoutine();

    void finishRoutine(onFinishedListener listener, boolean selectSurveyUnhappy, boolean selectSurveyNormal, boolean selectSurveyHappy);

    /**
     * Returns the summary given to setSummaryWorkoutRoutine.
     */
    SummaryWorkoutRoutine recoverSummaryWorkoutRoutine();
}
