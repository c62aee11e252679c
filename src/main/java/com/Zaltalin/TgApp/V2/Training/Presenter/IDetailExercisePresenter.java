/*
 * Contract for the exercise detail presenter: lifecycle calls, clicks and long presses on series
 * rows, touch events, and picker results that update a series. onResume receives the exercise
 * phase, the origin and the session the screen works on.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import android.view.MotionEvent;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IDetailExercisePresenter {
    void onResume(ExercisePhase exercisePhase, int origin, Session session);

    void onDestroy();

    /**
     * Besides the view id, the click passes which chronos are showing and the workout type id.
     */
    void onClickListener(int id, boolean showChronoRest, boolean showChronoExecutionSeriesPerDuration, boolean showChronoDuration, int idTypeWorkout);

    void onClickEditSerie(EditSeries item);

    void onClickSaveSerie(EditSeries item);

    void onItemLongListener(EditSeries item);

    void onTouchListener(MotionEvent event);

    void loadFooterRoutine(ExercisePhase exercisePhase);

    void loadDataChrono(ExercisePhase exercisePhase);

    /**
     * Picker results arrive as positions, either a single number or hour, minute and second, with
     * a TAG naming the value that changed.
     */
    void updateSerie(int positionSelectPickerNumber, EditSeries itemSerie, String TAG);

    void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries itemSerie, String TAG);
}
