/*
 * Contract the exercise detail screen fulfils for its presenter. It shows or hides the observation
 * button, the series list and its legend, the video or image, and two type containers. It also
 * loads, pauses and resumes the rest, execution and series-by-duration chronos, and shows
 * progress, toasts and the floating button.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.util.ArrayList;

/**
 * The exercise detail: its video, its chronos and its series.
 */
public interface IDetailExercise {
    void showButtonObservations();

    void hideButtonObservations();

    void navigateToObservationsModal(String observations);

    void showImgBackgroundSeries();

    void hideImgBackgroundSeries();

    void showLegendListViewEdition();

    void hideLegendListViewEdition();

    void hideListViewEdition();

    /**
     * Receives the rows together with the flag that shows the strength and flexibility panel.
     */
    void loadListViewSeries(ArrayList<ISecctionListView> itemsSeries, boolean showPanelStrengthAndFlexiblity);

    /**
     * Takes no data, so the view redraws from the list it already holds.
     */
    void updateListViewSeries();

    void showVideo(boolean show);

    void loadImgExercise();

    void loadVideo();

    void pauseChronoRest();

    void resumeChronoRest();

    void pauseChronoExecutionSeriesPerDuration();

    void resumeChronoExecutionSeriesPerDuration();

    void pauseChronoExecution();

    void resumeChronoExecution();

    /**
     * Two overloads: one takes a duration and a number of series, the other a duration alone.
     */
    void loadChronoExecution(int duration, int series);

    void loadChronoExecution(int duration);

    /**
     * These three receive values already formatted as text, matching the chrono callbacks of
     * IDetailExerciseInteractor.
     */
    void loadChronoDuration(String formatTextDuration);

    void loadChronoSeriesPerRepetitions(int series, String repetitions);

    void loadChronoSeriesPerDuration(int series, String formatTextDuration);

    /**
     * Each container is switched by a boolean argument rather than by a show and hide pair.
     */
    void showContainerType1(boolean show);

    void showContainerType2(boolean show);

    void showToast(String message);

    void showProgressBar();

    void hideProgressBar();

    void showFloatingButton();

    void hideFloatingButton();

    void loadFooterRoutine(ExercisePhase exercisePhase);

    void loadDataExercise(ExercisePhase exercisePhase);
}
