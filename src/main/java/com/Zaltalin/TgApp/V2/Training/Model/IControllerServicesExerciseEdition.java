/*
 * Declares the request contract for the series of one exercise detail, each call addressed by an
 * int workout header id and a String exercise detail id. Results reach the caller through the
 * nested listener, not through return values. The JSON body builders and processSeries are exposed
 * beside the requests. Each of the four request kinds has its own cache-removal call and its own
 * cancel call.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

import org.json.JSONArray;

import java.util.List;

/**
 * The series web service of one exercise detail: get, add, edit and delete; every answer is the
 * full series list.
 */
public interface IControllerServicesExerciseEdition {
    /**
     * Failures carry a message and a code; success carries only the series list, whichever request
     * produced it.
     */
    interface onFinishedListenerExerciseEdition {
        void onError(String message, String code);

        void onSuccessSeries(List<EditSeries> itemsSeries);
    }

    void getSeries(onFinishedListenerExerciseEdition listener, int idWorkoutHeader, String idExerciseDetail);

    void deleteSeries(onFinishedListenerExerciseEdition listener, EditSeries editSeries, int idWorkoutHeader, String idExerciseDetail);

    /**
     * editSeries and addSeries also take the panel flag that createBodyParamsAddSeries receives,
     * while getSeries and deleteSeries do not.
     */
    void editSeries(onFinishedListenerExerciseEdition listener, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail);

    void addSeries(onFinishedListenerExerciseEdition listener, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail);

    JSONArray paramsBodyDeleteSerie(EditSeries editSeries);

    JSONArray createBodyParamsAddSeries(String origen, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity);

    void processSeries(JSONArray response);

    /**
     * The one entry point that takes both a picker value and hours, minutes and seconds;
     * editDuration tells which of them applies to the series.
     */
    void changeObjectEditSeries(onFinishedListenerExerciseEdition listener, String origen, int id, int value, boolean editDuration, int hours, int minutes, int seconds,
                                EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail);

    /**
     * The four cache calls and the four cancel calls are paired one to one with add, get, delete
     * and edit.
     */
    void deleteCacheTaskAddSeries();

    void deleteCacheTaskGetSeries();

    void deleteCacheDeleteSerie();

    void deleteCacheEditSerie();

    void cancelTaskAddSeries();

    void cancelTaskGetSeries();

    void cancelTaskDeleteSerie();

    void cancelTaskEditSerie();
}
