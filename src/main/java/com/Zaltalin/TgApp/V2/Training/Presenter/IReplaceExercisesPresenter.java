/*
 * Contract for the replace presenter: onResume gets the exercise phase to show, and clicks carry
 * the phase and the session.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IReplaceExercisesPresenter {
    void onResume(ExercisePhase itemExercisePhase);

    void onDestroy();

    void onClickListener(int id, ExercisePhase itemExercisePhase, Session itemSession);
}
