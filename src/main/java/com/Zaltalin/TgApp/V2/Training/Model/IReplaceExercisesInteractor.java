/*
 * Declares the model that lists the exercises to choose from and saves the chosen one in place of
 * a routine entry. Both results and errors go through the nested listener.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

/**
 * Lists the centre's exercises and puts the chosen one in place of a routine's exercise.
 */
public interface IReplaceExercisesInteractor {
    interface onFinishedListener {
        void onSuccessFilterExercisesByCenter(ArrayList<ModelAdapterFilterExercises> itemExercisesFilter);

        void onSuccessUpdateRoutineSession();

        void onError(String message);
    }

    void getFilterExercisesByCenter(onFinishedListener listener, ExercisePhase itemExercisePhase);

    /**
     * A single cancel call for the model's requests.
     */
    void cancelTaskReplaceExercises();

    /**
     * The exercise phase carries both the entry to replace and the replacement.
     */
    void replaceExercises(onFinishedListener listener, ExercisePhase itemExercisePhase, Session itemSession);
}
