/*
 * Contract for the finish survey presenter: onResume receives the routine string, the summary and
 * the validate-all flag, the values the interactor's setters take; clicks carry the three survey
 * flags.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface ISurveyFinishWorkoutPresenter {
    void onResume(String itemsExercisesRoutine, SummaryWorkoutRoutine summaryWorkoutRoutine, boolean validateAllExercises);

    void onDestroy();

    void onClickListener(int id, boolean selectSurveyUnhappy, boolean selectSurveyNormal, boolean selectSurveyHappy);
}
