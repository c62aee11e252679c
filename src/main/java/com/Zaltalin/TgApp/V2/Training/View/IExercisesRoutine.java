/*
 * Declares the calls a routine screen must answer. It shows the routine's exercises as section
 * items with a header of summary data, and toggles the buttons of a floating edit menu. It
 * switches between the exercises container and the assign-routine container, and handles sliding
 * items away to delete and moving them. It also opens the filter, replace, video, QR,
 * free-training, routine-list and finish screens.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * The routine screen: the exercises by parts, the floating edit menu, or the assign-routine view.
 */
public interface IExercisesRoutine {
    void setFont();

    void onError(String message);

    void listener();

    void showProgressBar();

    void hideProgressBar();

    void loadListViewExercisesRoutine(ArrayList<ISecctionListView> itemsExercisesRoutine);

    /**
     * Overloads the no-argument showFloatingButtonEditRoutine; this form also receives whether
     * editing the routine is permitted.
     */
    void showFloatingButtonEditRoutine(boolean permissionEditRoutine);

    void showButtonDeleteExercises();

    void hideButtonDeleteExercises();

    void showButtonAddExercises();

    void hideButtonAddExercises();

    void showButtonMarkAll();

    void hideButtonMarkAll();

    void showButtonReplaceExercises();

    void hideButtonReplaceExercises();

    void showButtonFinishRoutine();

    void hideButtonFinishRoutine();

    void showFloatingButtonEditRoutine();

    void hideFloatingButtonEditRoutine();

    void setBackgroundStateActionButton(FloatingActionButton view);

    void navigateToFilterExercises(Session itemSession);

    void navigateToReplaceExercisesActivity(ExercisePhase itemExercisePhase, Session itemSession);

    void closeFloatingButton();

    void permissionToSlideListviewItemToDelete();

    /**
     * Reduces the array of positions, which the parameter name says is sorted in reverse, to a
     * single int position.
     */
    int calculateExercisePositionToDelete(int[] reverseSortedPositions);

    void changeLayout();

    void showContainerExercises();

    void hideContainerExercises();

    void showContainerAssignRoutine();

    void hideContainerAssignRoutine();

    void navigateToRoutineList();

    void hideShadingFloatingButton();

    void loadHeaderTrainingData(SummaryWorkoutRoutine summaryWorkoutRoutine);

    void navigateToTheAssignTrainingView();

    /**
     * The routine's exercises arrive here as one String, not as the list form that
     * loadListViewExercisesRoutine takes.
     */
    void navigateToFinishRoutineWorkout(SummaryWorkoutRoutine summaryWorkoutRoutine, String itemsExercisesRoutine);

    void processPositionDeleteItem(int[] reverseSortedPositions);

    void permissionMoveExercises();

    void blockActionMoveExercises();

    /**
     * Receives the exercises by parts with the chosen position, the same routine as a String, and
     * an int origin whose values are not defined here.
     */
    void navigateToExerciseVideoActivity(ArrayList<ExercisePhase> itemsExercisesRoutineByParts, int position,
                                         Session itemSession, SummaryWorkoutRoutine summaryWorkoutRoutine, String itemsExercisesRoutine, int origin);

    void navigateToQRActivity();

    void navigateToFreeTraining();

    void createToDialogFragmentQuestionType1();
}
