/*
 * Declares the model of the series editing screen: it loads the exercise phase, then gets, adds,
 * edits and deletes its series. Results arrive through the nested listener. Unlike
 * IControllerServicesExerciseEdition, the get, delete and edit calls take no workout header or
 * exercise detail ids, and errors carry only a message.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import org.json.JSONArray;

import java.util.List;

/**
 * Series of one exercise detail for the series editing screen.
 */
public interface IEditSeriesExerciseInteractor {
    interface onFinishedListener {
        void onSuccessGetExercisePhase(ExercisePhase exercisePhase);

        void onSuccessSeries(List<EditSeries> itemsSeries);

        /**
         * Only a message is passed; there is no code argument as in the other listeners.
         */
        void onError(String message);
    }

    void getExercisePhase(onFinishedListener listener, ExercisePhase exercisePhase, Session itemSession);

    void addSeries(onFinishedListener listener, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity);

    /**
     * Takes the raw JSON array answer and returns nothing.
     */
    void processSeries(JSONArray response);

    void getSeries(onFinishedListener listener);

    void deleteSerie(onFinishedListener listener, EditSeries editSeries);

    JSONArray paramsBodyDeleteSerie(EditSeries editSeries);

    void editSeries(onFinishedListener listener, EditSeries editSeries);

    void deleteCacheTaskAddSeries();

    void deleteCacheTaskGetSeries();

    void deleteCacheDeleteSerie();

    void deleteCacheEditSerie();

    void cancelTaskAddSeries();

    void cancelTaskGetSeries();

    void cancelTaskDeleteSerie();

    void cancelTaskEditSerie();

    /**
     * editDuration selects between the single value and the hours, minutes and seconds given here.
     */
    void changeObjectEditSeries(onFinishedListener listener, int id, int value, boolean editDuration, int hours, int minutes, int seconds, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity);
}
