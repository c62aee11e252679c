/*
 * Keeps the state of one exercise-detail screen: the exercise phase, its session, an origin value
 * and the rows of series shown in a list. getExercisesRoutineByParts must run first, since it sets
 * the listener, the row list and the service controller that the other methods rely on. Web calls
 * for series go through ControllerServicesExerciseEdition, which reports back to this object's
 * onSuccessSeries and onError, and these forward to the stored listener. After a load the list
 * holds one section header row followed by EditSeries rows. Workout types 5 and 7 turn on the
 * strength panel, and type 6 turns it off.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;
import java.util.List;

public class DetailExerciseInteractorImpl implements IDetailExerciseInteractor, IControllerServicesExerciseEdition.onFinishedListenerExerciseEdition {

    /**
     * Rows handed to the list view. After onSuccessSeries, index 0 is a GeneralSection2ListView
     * header and every later row is an EditSeries, so code casts a row only after checking
     * isSecction.
     */
    private ArrayList<ISecctionListView> series;
    private ExercisePhase itemExercisePhase;
    private Session itemSession;
    private ControllerServicesExerciseEdition controllerServicesExerciseEdition;
    private onFinishedListener listener;
    /**
     * Stored by getExercisesRoutineByParts and only read back through getOrigin.
     */
    private int origin = 0;
    /**
     * Set by onSuccessSeries. It travels with every list update and is passed to the add and edit
     * calls, so the controller knows which fields belong to the series.
     */
    private boolean showPanelStrengthAndFlexiblity = false;

    @Override
    public void getExercisesRoutineByParts(onFinishedListener listener, ExercisePhase itemExercise, int origin, Session itemSession) {
        // Replaces any previous state: the row list starts empty again and a new controller is
        // created with this object as its callback. The exercise is then reported back at once,
        // with no web call.
        this.listener = listener;
        series = new ArrayList<>();
        this.origin = origin;
        this.itemExercisePhase = itemExercise;
        this.itemSession = itemSession;
        controllerServicesExerciseEdition = new ControllerServicesExerciseEdition(this);
        listener.onSuccessGetExerciseRoutine(itemExercisePhase);
    }

    @Override
    public void processTypeChrono(onFinishedListener listener, ExercisePhase exercisePhase) {

        try {
            // A circuit reads the exercisePhase argument and uses its lap count as the series
            // count. Otherwise the stored itemExercisePhase is read and its number of series is
            // used.
            if (exercisePhase.isCircuit()) {
                // Types 5 and 7 get a series-by-repetitions chrono, type 6 gets series by
                // duration, and any other type gets a plain duration chrono. For example, a
                // non-circuit exercise of type 6 with 3 series calls
                // onSuccessProcessChronoSeriesPerDuration(3, formatted duration).
                if (exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 7) {
                    listener.onSuccessProcessChronoSeriesPerRepetitions(exercisePhase.getCircuitLaps(), exercisePhase.getNumberRepetition());
                } else if (exercisePhase.getIdTypeWorkout() == 6) {
                    listener.onSuccessProcessChronoSeriesPerDuration(exercisePhase.getCircuitLaps(), exercisePhase.getTimeDurationFormat());
                } else {
                    listener.onSuccessProcessChronoDuration(exercisePhase.getTimeDurationFormat());
                }
            } else {
                if (itemExercisePhase.getIdTypeWorkout() == 5 || itemExercisePhase.getIdTypeWorkout() == 7) {
                    listener.onSuccessProcessChronoSeriesPerRepetitions(itemExercisePhase.getNumberSerie(), itemExercisePhase.getNumberRepetition());
                } else if (itemExercisePhase.getIdTypeWorkout() == 6) {
                    listener.onSuccessProcessChronoSeriesPerDuration(itemExercisePhase.getNumberSerie(), itemExercisePhase.getTimeDurationFormat());
                } else {
                    listener.onSuccessProcessChronoDuration(itemExercisePhase.getTimeDurationFormat());
                }
            }

        } catch (Exception e) {
            // Any exception, a null phase for example, is only printed, and no chrono callback is
            // made.
            e.printStackTrace();
        }

    }

    @Override
    public int getDurationExecution() {
        return itemExercisePhase.getTimeDuration();
    }

    @Override
    public int getSeries() {
        return itemExercisePhase.getNumberSerie();
    }

    @Override
    public int getCircuitLaps() {
        return itemExercisePhase.getCircuitLaps();
    }

    @Override
    public int getOrigin() {
        return origin;
    }

    @Override
    public boolean isCircuit() {
        return itemExercisePhase.isCircuit();
    }

    @Override
    public void getSeriesWS(int idWorkoutHeader, String idExerciseDetail) {
        // Does nothing until getExercisesRoutineByParts has created the controller. The result
        // arrives later through onSuccessSeries.
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.getSeries(this, idWorkoutHeader, idExerciseDetail);
        }
    }

    @Override
    public EditSeries getLastItemSeries() {
        // With no series yet (an empty list, or only the section header) a new EditSeries is
        // the model.
        return series != null && !series.isEmpty() && !series.get(series.size() - 1).isSecction()
                ? (EditSeries) series.get(series.size() - 1) : new EditSeries();
    }

    @Override
    public void addItemSeries(EditSeries itemSerie) {
        if (series != null) {
            // A new EditSeries built from itemSerie is appended rather than itemSerie itself, and
            // it is marked as being edited and as an added series. The row list is then pushed to
            // the listener with the current panel flag.
            EditSeries itemSerieCopy = new EditSeries(itemSerie);
            setStateEdition(itemSerieCopy, true);
            setAddSerieTag(itemSerieCopy, true);
            series.add(itemSerieCopy);
            listener.onSuccessProcessSeriesWS(series, getShowPanelStrengthAndFlexiblity());
        }
    }

    @Override
    public boolean getShowPanelStrengthAndFlexiblity() {
        return showPanelStrengthAndFlexiblity;
    }

    @Override
    public void setStateEdition(EditSeries itemSerie, boolean state) {
        itemSerie.setStateEdition(state);
    }

    @Override
    public void setAddSerieTag(EditSeries itemSerie, boolean state) {
        itemSerie.setAddSerie(state);
    }

    /**
     * Returns true at the first non-header row found in edit state. An empty list, or one holding
     * only the header, gives false.
     */
    @Override
    public boolean checkStateEdition(ArrayList<ISecctionListView> series) {
        for (int i = 0; i < series.size(); i++) {
            ISecctionListView iSectionListView = series.get(i);
            if (!iSectionListView.isSecction()) {
                EditSeries itemSerie = (EditSeries) iSectionListView;
                if (itemSerie.isStateEdition()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ArrayList<ISecctionListView> getItemsSeries() {
        // Returns the live row list, so a caller that changes it changes this object's rows.
        // Before initialization, a fresh empty list is returned and it is not kept.
        return series != null ? series : new ArrayList<>();
    }

    /**
     * Writes the picker value into the field chosen by TAG. Repetitions are stored as text. An
     * unknown TAG changes nothing, but the list is still refreshed. Nothing is sent to the server
     * here.
     */
    @Override
    public void updateSerie(int positionSelectPickerNumber, EditSeries itemSerie, String TAG) {
        if (TAG.equals(ContantsEditionSeries.TAG_REPETITIONS)) {
            itemSerie.setNumberRepetition(String.valueOf(positionSelectPickerNumber));
        } else if (TAG.equals(ContantsEditionSeries.TAG_DISTANCE)) {
            itemSerie.setDistance(positionSelectPickerNumber);
        } else if (TAG.equals(ContantsEditionSeries.TAG_HEART)) {
            itemSerie.setPulse(positionSelectPickerNumber);
        } else if (TAG.equals(ContantsEditionSeries.TAG_LOAD)) {
            itemSerie.setLoad(positionSelectPickerNumber);
        }

        listener.updateListViewSeries();
    }

    @Override
    public void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries itemSerie, String TAG) {
        if (TAG.equals(ContantsEditionSeries.TAG_DURATION)) {
            // Hours, minutes and seconds are merged into a single duration value by
            // Funciones.processDuration.
            itemSerie.setDuration(Funciones.processDuration(positionSelectPickerHour, positionSelectPickerMinute, positionSelectPickerSecond));
        } else if (TAG.equals(ContantsEditionSeries.TAG_REST)) {
            itemSerie.setRest(Funciones.processDuration(positionSelectPickerHour, positionSelectPickerMinute, positionSelectPickerSecond));
        }
        listener.updateListViewSeries();
    }

    @Override
    public void addSerieWS(onFinishedListener listener, EditSeries itemSerie, int idWorkoutHeader, String idExerciseDetail) {
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.addSeries(this, itemSerie, getShowPanelStrengthAndFlexiblity(), idWorkoutHeader, idExerciseDetail);
        }
    }

    @Override
    public void editSerieWS(onFinishedListener listener, EditSeries itemSerie, int idWorkoutHeader, String idExerciseDetail) {
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.editSeries(this, itemSerie, getShowPanelStrengthAndFlexiblity(), idWorkoutHeader, idExerciseDetail);
        }
    }

    @Override
    public void deleteSerieWS(onFinishedListener listener, EditSeries itemSerie, int idWorkoutHeader, String idExerciseDetail) {
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.deleteSeries(this, itemSerie, idWorkoutHeader, idExerciseDetail);
        }
    }

    @Override
    public ExercisePhase getExercisePhase() {
        // Before initialization, a new empty ExercisePhase is returned and it is not stored.
        // getSession below follows the same rule.
        return itemExercisePhase != null ? itemExercisePhase : new ExercisePhase();
    }

    @Override
    public Session getSession() {
        return itemSession != null ? itemSession : new Session();
    }

    @Override
    public void cancellTaskGetSeries() {
        // Each cancel method is a no-op while no controller exists.
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.cancelTaskGetSeries();
        }
    }

    @Override
    public void cancellTaskAddSeries() {
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.cancelTaskAddSeries();
        }
    }

    @Override
    public void cancellTaskEditSeries() {
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.cancelTaskEditSerie();
        }
    }

    @Override
    public void cancellTaskDeleteSeries() {
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.cancelTaskDeleteSerie();
        }
    }


    // Implementación de la interfaz onFinishedListenerExerciseEdition
    @Override
    public void onError(String message, String code) {
        listener.onError(message, code);
    }

    /**
     * Rebuilds the same list object in place, so references obtained from getItemsSeries see the
     * new rows. For example, type 5 with 3 series from the server gives 4 rows (header plus 3) and
     * the flag set to true. Any type other than 5, 6 or 7 also leaves the flag false.
     */
    @Override
    public void onSuccessSeries(List<EditSeries> itemsSeries) {
        series.clear();
        showPanelStrengthAndFlexiblity = false;
        if (itemExercisePhase.getIdTypeWorkout() == 5 || itemExercisePhase.getIdTypeWorkout() == 7) {
            showPanelStrengthAndFlexiblity = true;
        } else if (itemExercisePhase.getIdTypeWorkout() == 6) {
            showPanelStrengthAndFlexiblity = false;
        }

        // The header row carries the column icons for repetitions, load, time, distance, heart
        // rate and rest, shown above the series rows.
        series.add(new GeneralSection2ListView("", R.drawable.ic_black_repetitions, R.drawable.ic_black_dumbbell, R.drawable.ic_black_chronometer, R.drawable.ic_black_distance, R.drawable.ic_black_heart, R.drawable.ic_black_rest));
        series.addAll(itemsSeries);
        listener.onSuccessProcessSeriesWS(series, showPanelStrengthAndFlexiblity);


    }

    @Override
    public boolean getRoutineEditPermission() {
        // Reads the edit permission from shared preferences. It is false when the key has never
        // been written.
        return ClassApplication.getContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE).getBoolean("tactilEntrenoSocio", false);
    }
}
