package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

/**
 * The exercise search that adds exercises to the routine.
 */
public interface IListExercises {
    /**
     * The exercise search that adds exercises to the routine. It shows progress while it loads.
     */
    void showProgressBar();

    void hideProgressBar();

    void loadDataListView(ArrayList<ModelAdapterFilterExercises> itemExercisesFilter);

    void finishView();
}
