/*
 * Declares the calls a series-editing screen must answer. They cover toolbar, font and keyboard
 * setup, a progress indicator, and switching between a strength-and-flexibility panel and a cardio
 * panel. They also cover pickers that act on a given EditSeries and loading the list of series.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

import java.util.List;

/**
 * The series editing screen: the new-series form, its pickers and the list of series.
 */
public interface IEditSeriesExercise {
    void setToolbar();

    void setFont();

    void listener();

    void showProgressBar();

    void hideProgressBar();

    void hideKeyboard();

    void showPanelStrengthAndFlexiblity();

    void showPanelCardio();

    void onError(String message);

    EditSeries createItemEditSeries();

    void loadListView(List<EditSeries> itemsSeries);

    /**
     * Takes and returns plain ints, so any rounding of the converted size is left to the
     * implementation.
     */
    int dp2px(int dp);

    void createDialogFragmentNumberSelector(int idPickerSelect, EditSeries editSeries);

    void showDurationPicker(int idPickerSelect, EditSeries editSeries);

    void setTextValueLeft(int valueLeft);

    void setTextValueCenter(int valueCenter);

    /**
     * The duration comes as three separate parts rather than one total.
     */
    void setTextValueRight(int hours, int minutes, int seconds);
}
