package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Presenter contract for editing the series of one exercise phase. isNewSerie tells apart adding a
 * series from changing an existing one.
 */
public interface IEditSeriesExercisePresenter
{
    void onResume(ExercisePhase itemExercisePhase, Session itemSession);

    void onClickListener(int id, EditSeries itemSerie, boolean isNewSerie);

    void onButtonClickDialogNumber(int number, int position, EditSeries itemSerie,
                                   boolean isNewSerie);

    void onButtonClickDialogDuration(int durationSeries, int durationRest, int position,
                                     int finalPosition, EditSeries itemSerie,
                                     boolean isNewSerie);

    void deleteSerie(EditSeries itemSerie);

    void onDestroy();
}
