/*
 * Turns a server response into the rows shown by an exercise filter list. processExercisesFilter
 * unwraps the JSON and builds an Exercise for each element of the ejercicios array, together with
 * its parsed masInfo. It then hands the list to processDataListViewExercisesFilter, which maps
 * each Exercise to a ModelAdapterFilterExercises row and reports the rows to the listener. A
 * failure in either step is reported through onError.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterExercisesByCenter implements IFilterExercisesByCenter {

    /**
     * Parsed exercises; the list is cleared at the start of each parse, so a later call replaces
     * earlier content.
     */
    private ArrayList<Exercise> itemsExercisesFilter = new ArrayList<>();
    /**
     * The same list object is cleared and refilled on each call, so anyone holding a reference
     * from an earlier success sees it change.
     */
    private ArrayList<ModelAdapterFilterExercises> itemsExercises = new ArrayList<>();

    public FilterExercisesByCenter(){

    }

// processExercisesFilter interface

    @Override
    public void processExercisesFilter(onFinishedListener listenerFilterExercisesByCenterPresenter, JSONObject jsonObject) {
        try {
            itemsExercisesFilter.clear();
            String d = jsonObject.getString("d");
            // The payload is nested as text twice: the outer d is JSON text whose own d is JSON
            // text again. Each level is therefore re-parsed with new JSONObject.
            String valueD = new JSONObject(d).getString("d");
            JSONArray jsonArrayEjercicios = new JSONObject(valueD).getJSONArray("ejercicios");
            JSONObject jsonExercise;
            JSONObject jsonMoreInfo;
            for(int i = 0; i < jsonArrayEjercicios.length(); i++) {
                jsonExercise = jsonArrayEjercicios.getJSONObject(i);
                // masInfo is JSON text too; one element that fails to parse sends the whole call
                // to onError without delivering any rows.
                jsonMoreInfo = new JSONObject(jsonExercise.getString("masInfo"));
                itemsExercisesFilter.add(new Exercise(jsonExercise, jsonMoreInfo));
            }
            processDataListViewExercisesFilter(listenerFilterExercisesByCenterPresenter, itemsExercisesFilter);
        } catch (JSONException e) {
            e.printStackTrace();
            listenerFilterExercisesByCenterPresenter.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listenerFilterExercisesByCenterPresenter.onError();
        }
    }

// processDataListViewExercisesFilter interface

    @Override
    public void processDataListViewExercisesFilter(onFinishedListener listenerFilterExercisesByCenterPresenter, ArrayList<Exercise> itemsExercisesFilter) {
        try {
            itemsExercises.clear();
            for(int i = 0; i < itemsExercisesFilter.size(); i++) {
                Exercise itemExercise = itemsExercisesFilter.get(i);
                // Each row carries the exercise name, an empty second text, the image URL and the
                // Exercise itself.
                itemsExercises.add(new ModelAdapterFilterExercises(itemExercise.getNombre(), "", itemExercise.getEjerIMGURL(), itemExercise));
            }
            // An empty ejercicios array still reaches this call and delivers an empty list.
            listenerFilterExercisesByCenterPresenter.onSuccessProcessDataListViewExercisesFilter(itemsExercises);
        } catch (Exception e) {
            e.printStackTrace();
            listenerFilterExercisesByCenterPresenter.onError();
        }
    }
}
