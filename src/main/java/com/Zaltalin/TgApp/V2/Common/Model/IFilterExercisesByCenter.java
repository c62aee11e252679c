/*
 * Declares two entry points, one taking the server's JSON reply and one taking already parsed
 * exercises. Both report through onFinishedListener: the built rows on success, or onError.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the centre's exercise catalogue, as the server sends it, into list rows.
 */
public interface IFilterExercisesByCenter {
    interface onFinishedListener {
        void onError();

        void onSuccessProcessDataListViewExercisesFilter(ArrayList<ModelAdapterFilterExercises> itemExercisesFilter);
    }

    void processExercisesFilter(onFinishedListener listener, JSONObject jsonObject);

    void processDataListViewExercisesFilter(onFinishedListener listener, ArrayList<Exercise> itemsExercisesFilter);
}
