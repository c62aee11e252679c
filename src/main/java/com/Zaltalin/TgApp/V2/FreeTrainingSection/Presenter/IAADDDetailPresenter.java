/*
 * Contract the activity-detail view uses to drive its presenter. It covers click routing, OK and
 * cancel for the list and hour dialogs, loading items for those dialogs, and the resume and
 * destroy lifecycle calls.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;

import java.util.ArrayList;

public interface IAADDDetailPresenter {

    void onClickListener(int id);

    void onOkButtonClikDialogList(int positionSelectPicker, ArrayList<AADD> itemsAADD);

    void onCancelButtonClickDialogList();

    void onOkButtonClickDialogHours(int positionSelectPicker, ArrayList<AADD> itemsAADD);

    void onCancelButtonClickDialogHours();

    void onDestroy();

    void navigateToDialogAADD(int id);

    void navigateToDialogHour(int id);

    void recoverDataItemsAADDHours(int id, int idDialogSelect);

    void recoverAllDataItemsAADD();

    void onResume(AADD aadd);
}
