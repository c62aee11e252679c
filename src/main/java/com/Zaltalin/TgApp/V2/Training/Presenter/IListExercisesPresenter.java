/*
 * Contract for the exercise search presenter: lifecycle calls, clicks carrying the session and the
 * filter, and a search call.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IListExercisesPresenter {
    void onResume();

    void onDestroy();

    void onClickListener(int id, Session itemSession, ExercisesFilter itemFilterExercises);

    void getExercisesFilter(ExercisesFilter itemFilterExercises, Session itemSession);
}
