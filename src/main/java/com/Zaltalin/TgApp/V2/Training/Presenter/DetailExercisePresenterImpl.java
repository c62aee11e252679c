/*
 * Connects an exercise detail screen to a series interactor that the presenter creates itself.
 * Screen events (resume, play and pause clicks, adding, editing, saving and deleting series,
 * touches) go either to the view or to the interactor, with this presenter passed as the listener.
 * The interactor reports back through the onSuccess and onError callbacks at the end of the class,
 * which update the view. Later handlers read the session, exercise phase and origin from the
 * interactor instead of taking them as arguments, so they rely on what onResume handed over.
 * onDestroy cancels the pending series tasks and clears both references.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import android.view.MotionEvent;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.DetailExerciseInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IDetailExerciseInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IDetailExercise;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

/**
 * Acts both as the presenter the view calls and as the interactor's listener, so interactor
 * results come back into this same object.
 */
public class DetailExercisePresenterImpl implements IDetailExercisePresenter,
        IDetailExerciseInteractor.onFinishedListener {

    /**
     * Cleared in onDestroy, which is why the handlers and callbacks check it for null before
     * touching the view.
     */
    private IDetailExercise iDetailExercise;
    private IDetailExerciseInteractor iDetailExerciseInteractor;

    /**
     * Each presenter builds its own interactor, and onDestroy is the only place that releases it.
     */
    public DetailExercisePresenterImpl(IDetailExercise iDetailExercise) {
        this.iDetailExercise = iDetailExercise;
        iDetailExerciseInteractor = new DetailExerciseInteractorImpl();
    }

/********************************************************************************************************************************************************/

    @Override
    public void onResume(ExercisePhase exercisePhase, int origin, Session session) {
        if (iDetailExercise != null && iDetailExerciseInteractor != null) {

            // The interactor receives the phase, origin and session here, and the lines that
            // follow read the phase back from it, so this call must come first.
            iDetailExerciseInteractor.getExercisesRoutineByParts(this, exercisePhase, origin, session);

            // The observations button is shown only for a non-empty observations text; an empty
            // string hides it.
            if (!iDetailExerciseInteractor.getExercisePhase().getObservations().equals(""))
                iDetailExercise.showButtonObservations();
            else
                iDetailExercise.hideButtonObservations();


            // Workout types 5, 6 and 7 get the series panel: a background image is shown and the
            // series are requested from the web service. Every other type hides the series list.
            if (exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 6 || exercisePhase.getIdTypeWorkout() == 7) {

                iDetailExercise.showImgBackgroundSeries();
                iDetailExercise.hideLegendListViewEdition();

                // The series are keyed by the session's workout header id and the phase's exercise
                // detail id. The background image stays visible until onSuccessProcessSeriesWS or
                // onError hides it.
                iDetailExerciseInteractor.getSeriesWS(session.getIdWorkoutHeader(), exercisePhase.getIdExerciseDetail());

            } else
                iDetailExercise.hideListViewEdition();

        }
    }

    @Override
    public void onDestroy() {

        // The view is dropped first, so any callback that arrives while the tasks are being
        // cancelled finds no view.
        if (iDetailExercise != null)
            iDetailExercise = null;


        if (iDetailExerciseInteractor != null) {
            // All four series tasks are cancelled before the interactor reference is dropped, so
            // none of them can report back afterwards.
            iDetailExerciseInteractor.cancellTaskGetSeries();
            iDetailExerciseInteractor.cancellTaskAddSeries();
            iDetailExerciseInteractor.cancellTaskEditSeries();
            iDetailExerciseInteractor.cancellTaskDeleteSeries();

            iDetailExerciseInteractor = null;
        }
    }

/********************************************************************************************************************************************************/

    @Override
    public void onClickListener(int id, boolean showChronoRest, boolean showChronoExecutionSeriesPerDuration, boolean showChronoDuration, int idTypeWorkout) {


        // On pause the video is switched with showVideo(true) and the exercise image is loaded.
        // Only the first active timer is paused, checked in this order: rest, execution per
        // duration, duration. If no flag is set, only the media changes.
        if (id == R.id.ic_pause) {
            if (iDetailExercise != null) {
                iDetailExercise.showVideo(true);
                iDetailExercise.loadImgExercise();
                if (showChronoRest)
                    iDetailExercise.pauseChronoRest();
                else if (showChronoExecutionSeriesPerDuration)
                    iDetailExercise.pauseChronoExecutionSeriesPerDuration();
                else if (showChronoDuration)
                    iDetailExercise.pauseChronoExecution();
            }
        } else if (id == R.id.ic_play) {

            // Play checks the same three flags in the same order. Resuming rest does not reload
            // the video, while the two execution timers do. When no timer is active, the workout
            // type decides what is loaded.
            if (iDetailExercise != null) {
                if (showChronoRest) {
                    iDetailExercise.showVideo(false);
                    iDetailExercise.resumeChronoRest();
                } else if (showChronoExecutionSeriesPerDuration) {
                    iDetailExercise.showVideo(false);
                    iDetailExercise.resumeChronoExecutionSeriesPerDuration();
                    iDetailExercise.loadVideo();
                } else if (showChronoDuration) {
                    iDetailExercise.showVideo(false);
                    iDetailExercise.resumeChronoExecution();
                    iDetailExercise.loadVideo();
                } else if (idTypeWorkout == 5 || idTypeWorkout == 7) {
                    iDetailExercise.loadVideo();
                    iDetailExercise.showVideo(false);

                } else if (idTypeWorkout == 6) {
                    if (iDetailExerciseInteractor != null) {

                        iDetailExercise.showVideo(false);
                        iDetailExercise.loadVideo();

                        // For type 6 the execution timer is loaded with the duration and a count.
                        // For example, in a circuit that count is getCircuitLaps(); otherwise it
                        // is getSeries().
                        if (iDetailExerciseInteractor.isCircuit())
                            iDetailExercise.loadChronoExecution(iDetailExerciseInteractor.getDurationExecution(), iDetailExerciseInteractor.getCircuitLaps());
                        else
                            iDetailExercise.loadChronoExecution(iDetailExerciseInteractor.getDurationExecution(), iDetailExerciseInteractor.getSeries());
                    }
                } else {
                    // Any other type loads the execution timer with the duration alone.
                    if (iDetailExerciseInteractor != null) {
                        iDetailExercise.loadChronoExecution(iDetailExerciseInteractor.getDurationExecution());
                        iDetailExercise.showVideo(false);
                        iDetailExercise.loadVideo();
                    }
                }
            }
        } else if (id == R.id.ic_add) {
            // A new series row is added only if checkStateEdition reports that no row is being
            // edited. The new row is built from the last item in the list; otherwise a toast asks
            // the user to save first.
            if (iDetailExerciseInteractor != null) {
                if (!iDetailExerciseInteractor.checkStateEdition(iDetailExerciseInteractor.getItemsSeries())) {
                    iDetailExerciseInteractor.addItemSeries(iDetailExerciseInteractor.getLastItemSeries());
                } else {
                    if (iDetailExercise != null)
                        iDetailExercise.showToast(ClassApplication.getContext().getResources().getString(R.string.txt_save_before_adding));
                }
            }
        } else if (id == R.id.container_btnObservations) {

            // The modal receives the observations text stored in the interactor's exercise phase.
            if (iDetailExercise != null && iDetailExerciseInteractor != null)
                iDetailExercise.navigateToObservationsModal(iDetailExerciseInteractor.getExercisePhase().getObservations());
        }
    }

    @Override
    public void onClickEditSerie(EditSeries item) {

        // Only one row may be in edit mode at a time. The clicked item is flagged and the list is
        // redrawn; if another row is already being edited, a toast is shown instead.
        if (!iDetailExerciseInteractor.checkStateEdition(iDetailExerciseInteractor.getItemsSeries())) {
            item.setStateEdition(true);
            if (iDetailExercise != null)
                iDetailExercise.updateListViewSeries();
        } else {
            if (iDetailExercise != null)
                iDetailExercise.showToast(ClassApplication.getContext().getResources().getString(R.string.txt_save_before_editing));
        }
    }

    @Override
    public void onClickSaveSerie(EditSeries item) {
        // isAddSerie chooses between the add call and the edit call. Both send the workout header
        // id and the exercise detail id, and both show the progress bar. The callbacks in this
        // class that hide it are onSuccessProcessSeriesWS and onError.
        if (iDetailExercise != null && iDetailExerciseInteractor != null) {
            if (item.isAddSerie()) {
                iDetailExercise.showProgressBar();
                iDetailExerciseInteractor.addSerieWS(this, item, (iDetailExerciseInteractor.getSession().getIdWorkoutHeader()), iDetailExerciseInteractor.getExercisePhase().getIdExerciseDetail());
            } else {
                iDetailExercise.showProgressBar();
                iDetailExerciseInteractor.editSerieWS(this, item, (iDetailExerciseInteractor.getSession().getIdWorkoutHeader()), iDetailExerciseInteractor.getExercisePhase().getIdExerciseDetail());
            }
        }
    }

    @Override
    public void onItemLongListener(EditSeries item) {
        if (iDetailExercise != null && iDetailExerciseInteractor != null) {
            // A long press sends the delete request straight away; no confirmation step is taken
            // here.
            iDetailExercise.showProgressBar();
            iDetailExerciseInteractor.deleteSerieWS(this, item, iDetailExerciseInteractor.getSession().getIdWorkoutHeader(), iDetailExerciseInteractor.getExercisePhase().getIdExerciseDetail());
        }
    }

    @Override
    public void onTouchListener(MotionEvent event) {
        // The floating add button is hidden while a finger is down or moving and is reconsidered
        // on release. Other actions leave it as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (iDetailExercise != null)
                    iDetailExercise.hideFloatingButton();
                break;

            case MotionEvent.ACTION_MOVE:
                if (iDetailExercise != null)
                    iDetailExercise.hideFloatingButton();
                break;
            case MotionEvent.ACTION_UP:

                if (iDetailExercise != null && iDetailExerciseInteractor != null) {
                    // El boton para añadir series solo se muestra con origen 0.
                    if (iDetailExerciseInteractor.getOrigin() == 0)
                        iDetailExercise.showFloatingButton();
                    else
                        iDetailExercise.hideFloatingButton();
                }
                break;
        }
    }

/********************************************************************************************************************************************************/

    @Override
    public void loadFooterRoutine(ExercisePhase exercisePhase) {

        if (iDetailExercise != null)
            iDetailExercise.loadFooterRoutine(exercisePhase);
    }

    @Override
    public void loadDataChrono(ExercisePhase exercisePhase) {
        // Passes this presenter as the listener. The chrono callbacks below switch the view
        // between container type 1 (duration) and container type 2 (series).
        if (iDetailExerciseInteractor != null)
            iDetailExerciseInteractor.processTypeChrono(this, exercisePhase);
    }

    @Override
    public void updateSerie(int positionSelectPickerNumber, EditSeries itemSerie, String TAG) {
        // Overload for a single number picker position; the item and TAG are passed through
        // unchanged.
        if (iDetailExerciseInteractor != null)
            iDetailExerciseInteractor.updateSerie(positionSelectPickerNumber, itemSerie, TAG);
    }

    @Override
    public void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries itemSerie, String TAG) {
        // Overload for the hour, minute and second picker positions.
        if (iDetailExerciseInteractor != null)
            iDetailExerciseInteractor.updateSerie(positionSelectPickerHour, positionSelectPickerMinute, positionSelectPickerSecond, itemSerie, TAG);
    }

/********************************************************************************************************************************************************/

    @Override
    public void onSuccessGetExerciseRoutine(ExercisePhase exercisePhase) {
        if (iDetailExercise != null) {
            iDetailExercise.loadDataExercise(exercisePhase);
            iDetailExercise.showVideo(true);
        }
    }

    @Override
    public void onSuccessProcessChronoDuration(String formatTextDuration) {
        if (iDetailExercise != null) {
            // Duration mode uses container type 1 only.
            iDetailExercise.showContainerType1(true);
            iDetailExercise.showContainerType2(false);
            iDetailExercise.loadChronoDuration(formatTextDuration);
        }
    }

    @Override
    public void onSuccessProcessChronoSeriesPerRepetitions(int series, String repetitions) {
        if (iDetailExercise != null) {
            // Both series modes use container type 2 and hide container type 1.
            iDetailExercise.showContainerType1(false);
            iDetailExercise.showContainerType2(true);
            iDetailExercise.loadChronoSeriesPerRepetitions(series, repetitions);
        }
    }

    @Override
    public void onSuccessProcessChronoSeriesPerDuration(int series, String formatTextDuration) {
        if (iDetailExercise != null) {
            iDetailExercise.showContainerType1(false);
            iDetailExercise.showContainerType2(true);
            iDetailExercise.loadChronoSeriesPerDuration(series, formatTextDuration);
        }
    }

    @Override
    public void onSuccessProcessSeriesWS(ArrayList<ISecctionListView> itemsSeries, boolean showPanelStrengthAndFlexiblity) {
        // Loading the series list hides the progress bar and the background image. The edit legend
        // is shown only when getRoutineEditPermission is true.
        if (iDetailExercise != null && iDetailExerciseInteractor != null) {
            iDetailExercise.hideProgressBar();
            iDetailExercise.hideImgBackgroundSeries();

            if (iDetailExerciseInteractor.getRoutineEditPermission())
                iDetailExercise.showLegendListViewEdition();

            iDetailExercise.loadListViewSeries(itemsSeries, showPanelStrengthAndFlexiblity);
        }
    }

    @Override
    public void updateListViewSeries() {
        if (iDetailExercise != null)
            iDetailExercise.updateListViewSeries();
    }

    @Override
    public void onError(String message, String code) {
        // Only resets the loading state; the message and code are not shown here.
        if (iDetailExercise != null) {
            iDetailExercise.hideProgressBar();
            iDetailExercise.hideImgBackgroundSeries();
        }
    }
}
