package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Presenter contract for editing the series of one exercise phase. showPanelStrengthAndFlexiblity
 * tells apart the strength/flexibility fields from the cardio ones.
 */
public interface IEditSeriesExercisePresenter
{
    void onResume(ExercisePhase itemExercisePhase, Session itemSession);

    void onClickListener(int id, EditSeries itemSerie, boolean showPanelStrengthAndFlexiblity);

    void onButtonClickDialogNumber(int id, int position, EditSeries itemSerie,
                                   boolean showPanelStrengthAndFlexiblity);

    void onButtonClickDialogDuration(int id, int positionHour, int positionMinute,
                                     int positionSecond, EditSeries itemSerie,
                                     boolean showPanelStrengthAndFlexiblity);

    void deleteSerie(EditSeries itemSerie);

    void onDestroy();
}
