/*
 * Actions the run screen forwards to its presenter: lifecycle calls, clicks, opening the hour and
 * duration pickers, and the picked hours, minutes and seconds.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

public interface IRunPresenter {
    void onResume();

    void onDestroy();

    void onClickListener(int id);

    void onClickContainerHour(int idContainerHours);

    void onClickContainerDuration(int idContainerDuraction);

    void setDataDialogPicker(int selectedHoursPicker, int selectedMinutesPicker, int selectedSecondsPicker, int idContainer);
}
