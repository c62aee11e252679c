/*
 * Calls the user tab view makes on its presenter: loading data, health score, menu and button
 * taps, terms dialog answers and notification opt-in.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

public interface IUserTabPresenter {
    void onDestroy();

    void getInfoTrain();

    void onCreateViewHealthScore();

    void onClickedButtonMenu(String title);

    void onClickButtonTrainNow();

    void onOkButtonClickDialogLOPD();

    void onCancelButtonClickDialogLOPD();

    void onCheckedListener(boolean stateCheck);

    void visibilityBellQuestionnaires();

    void onHealthScoreGraphClick();

    void onPendingQuestionnairesClick();
}
