/*
 * Declares the model that searches exercises with a filter and posts the selected ones to a
 * session. Its listener inherits the callbacks of IFilterExercisesByCenter, so the shared filter
 * code can report to it directly.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Common.Model.IFilterExercisesByCenter;
import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

/**
 * Searches the centre's exercises and adds the chosen ones to the session.
 */
public interface IListExercisesInteractor {
    /**
     * The parent interface supplies the error and processed-rows callbacks; the no-argument
     * onError used by ListExercisesInteractorImpl comes from there.
     */
    interface onFinishedListener extends IFilterExercisesByCenter.onFinishedListener {
        void onSuccessGetExercisesFiter(ArrayList<Exercise> itemsExercisesFilter);

        void onSuccessAddExercises();
    }

    void cancelTaskExercisesFilter();

    void cancelTaskAddExercises();

    void addExercises(onFinishedListener listener, Session itemSession, ExercisesFilter itemFilterExercises);

    void getExercisesFilter(onFinishedListener listener, ExercisesFilter itemFilterExercises, Session itemSession);

    /**
     * Takes the raw exercises and reports the built rows through the listener.
     */
    void processDataListViewExercisesFilter(onFinishedListener listener, ArrayList<Exercise> itemsExercisesFilter);
}
