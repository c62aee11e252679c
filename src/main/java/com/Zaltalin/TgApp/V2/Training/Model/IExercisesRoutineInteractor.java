/*
 * Declares the model behind a member's session routine. It loads the current session and its
 * exercises by part, marks, replaces, deletes and orders exercises, and exposes the summary and
 * the routine for the finish screen. Every result goes through one listener interface, and three
 * cancel calls stop the session, delete and order requests.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

import java.util.ArrayList;

/**
 * The member's routine for a session: its exercises by parts, and the changes made to it.
 */
public interface IExercisesRoutineInteractor {
    /**
     * Errors carry a message and a code; each success names the step that finished.
     */
    interface onFinishedListener {
        void onError(String message, String code);

        void onSuccessLoadListViewExercisesRoutine(ArrayList<ISecctionListView> itemsExercisesRoutine, int origin);

        /**
         * Returns the rows together with the mark-all state that was applied.
         */
        void onSuccessMarkAllExercises(ArrayList<ISecctionListView> itemsExercisesRoutine, boolean markAllExercises);

        /**
         * count is an int handed back for the view to decide on the floating button.
         */
        void onSuccessCheckFloatingButton(int count);

        void onSuccessRecoverRoutineInformation(Session itemSession);

        void onSuccessExercisesToReplace(ExercisePhase itemExercisePhase, Session itemSession);

        /**
         * Besides the exercise list and the position that was asked for, it carries the session,
         * the summary and the routine already in String form.
         */
        void onSuccessGetExercisesRoutineByPart(ArrayList<ExercisePhase> itemsExercisesRoutineByParts, int position,
                                                Session itemSession, SummaryWorkoutRoutine summaryWorkoutRoutine,
                                                String itemsExercisesRoutine);
    }

    void cancelTaskGetCurrentSession();

    void cancelTaskDeleteExercises();

    void cancelTaskOrderRoutine();

    /**
     * origin is an int and is later read back through getOrigin.
     */
    void sessionsTraining(onFinishedListener listener, Session itemSession, InfoGeneralSession infoGeneralSession, int origin);

    void getCurrentSession(onFinishedListener listener);

    void getExercisesRoutineByParts(onFinishedListener listener, int idPartWorkout, int position);

    void recoverRoutineInformation(onFinishedListener listener);

    void markAllExercises(onFinishedListener listener, boolean markAllExercises);

    void selectExercisesToReplace(onFinishedListener listener);

    void checkOptionFloatingButton(onFinishedListener listener);

    void deleteExercises(onFinishedListener listener);

    /**
     * Receives the rows in their new order.
     */
    void orderRoutine(onFinishedListener listener, ArrayList<ISecctionListView> itemsExercisesRoutine);

    boolean getRoutineEditPermission();

    SummaryWorkoutRoutine getSummaryWorkoutRoutine();

    ArrayList<ExercisePhase> recoverExercisesRoutine();

    /**
     * Returns the routine as a String, the type that
     * ISurveyFinishWorkoutInteractor.setItemsExercisesRoutine accepts;
     * SurveyFinishWorkoutInteractorImpl parses that string with new JSONArray.
     */
    String convertArrayListExecisesRoutineToString(ArrayList<ExercisePhase> itemsExercisesRoutine);

    int getOrigin();
}
