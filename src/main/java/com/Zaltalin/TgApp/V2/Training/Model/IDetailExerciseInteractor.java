/*
 * Declares what the exercise detail screen asks of its model: loading the exercise by parts,
 * turning its chrono type into display values, and keeping an editable series list. Results come
 * back through the nested listener; getters expose the state the interactor holds, such as
 * duration, series, circuit laps, origin and the edit permission. Series changes are sent with the
 * same workout header id and exercise detail id pair that IControllerServicesExerciseEdition uses.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

/**
 * The exercise detail: its chronos and its series, kept in a list headed by a section row.
 */
public interface IDetailExerciseInteractor {
    /**
     * Each chrono result has its own callback: a formatted duration, series with repetitions, or
     * series with a formatted duration.
     */
    interface onFinishedListener {
        void onSuccessGetExerciseRoutine(ExercisePhase exercisePhase);

        void onSuccessProcessChronoDuration(String formatTextDuration);

        void onSuccessProcessChronoSeriesPerRepetitions(int series, String repetitions);

        void onSuccessProcessChronoSeriesPerDuration(int series, String formatTextDuration);

        /**
         * Rows arrive as ISecctionListView items, together with the flag that shows the strength
         * and flexibility panel.
         */
        void onSuccessProcessSeriesWS(ArrayList<ISecctionListView> itemsSeries, boolean showPanelStrengthAndFlexiblity);

        /**
         * Takes no data, so the view redraws from the list it already holds.
         */
        void updateListViewSeries();

        void onError(String message, String code);
    }

    /**
     * origin is an int and is later read back through getOrigin.
     */
    void getExercisesRoutineByParts(onFinishedListener listener, ExercisePhase itemExercise, int origin, Session itemSession);

    void processTypeChrono(onFinishedListener listener, ExercisePhase exercisePhase);

    int getDurationExecution();

    int getSeries();

    int getCircuitLaps();

    int getOrigin();

    boolean isCircuit();

    /**
     * Unlike addSerieWS, editSerieWS and deleteSerieWS, this call takes no listener parameter.
     */
    void getSeriesWS(int idWorkoutHeader, String idExerciseDetail);

    EditSeries getLastItemSeries();

    void addItemSeries(EditSeries itemSerie);

    boolean getShowPanelStrengthAndFlexiblity();

    void setStateEdition(EditSeries itemSerie, boolean state);

    void setAddSerieTag(EditSeries itemSerie, boolean state);

    /**
     * Receives the rows to check and returns a single boolean for the whole list.
     */
    boolean checkStateEdition(ArrayList<ISecctionListView> series);

    ArrayList<ISecctionListView> getItemsSeries();

    /**
     * Picker overload for a single number; TAG names which value of the series the picker changes.
     */
    void updateSerie(int positionSelectPickerNumber, EditSeries itemSerie, String TAG);

    /**
     * Time overload with separate hour, minute and second picker positions.
     */
    void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries itemSerie, String TAG);

    void addSerieWS(onFinishedListener listener, EditSeries itemSerie, int idWorkoutHeader, String idExerciseDetail);

    void editSerieWS(onFinishedListener listener, EditSeries itemSerie, int idWorkoutHeader, String idExerciseDetail);

    void deleteSerieWS(onFinishedListener listener, EditSeries itemSerie, int idWorkoutHeader, String idExerciseDetail);

    ExercisePhase getExercisePhase();

    Session getSession();

    /**
     * One cancel call per request kind: get, add, edit and delete.
     */
    void cancellTaskGetSeries();

    void cancellTaskAddSeries();

    void cancellTaskEditSeries();

    void cancellTaskDeleteSeries();

    boolean getRoutineEditPermission();
}
