package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

/**
 * The list to pick the exercise that replaces one of the routine.
 */
public interface IReplaceExercises {
    /**
     * The list for picking the exercise that replaces one in the routine. Errors go to onError.
     */
    void showProgressBar();

    void hideProgressBar();

    void loadDataListView(ArrayList<ModelAdapterFilterExercises> itemExercisesFilter);

    void finishView();

    void onError(String message);
}
