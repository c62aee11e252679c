/*
 * Declares the end-of-workout survey screen: option selection by id, progress and error display,
 * and moving on to the summary with a validated-exercise count.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * The end-of-workout survey.
 */
public interface ISurveyFinishWorkout {
    void selectSurveyOption(int id);

    void showProgressBar();

    void hideProgressBar();

    void setError(String message);

    void navigateToSummaryWorkout(SummaryWorkoutRoutine summaryWorkoutRoutine, int numberOfValidatedExercises);
}
