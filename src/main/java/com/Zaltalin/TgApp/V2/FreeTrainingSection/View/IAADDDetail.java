/*
 * View of the activity detail screen. Besides displaying the item and the activity and hour picker
 * dialogs, it builds the ParametersAddActivityAndSport used for an add, either from a selected
 * AADD or from its own fields, and controls a progress dialog, error messages and closing.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;

public interface IAADDDetail {
    void setDataAADDDetail(AADD aadd);

    void setToolbar();

    void setFont();

    void listener();

    void createDialogAADD(ArrayList<AADD> itemsAADD);

    void createDialogHour(ArrayList<AADD> itemsAADD);

    void recoverDataItemsAADDHours(int idDialogSelect);

    void recoverAllDataItemsAADD();

    void onError(String message);

    ParametersAddActivityAndSport createParametersAddActivityAndSport(AADD aaddSelected);

    ParametersAddActivityAndSport loadParametersAddActivityAndSport();

    void showProgressDialog();

    void hideProgressDialog();

    void finishView();
}
