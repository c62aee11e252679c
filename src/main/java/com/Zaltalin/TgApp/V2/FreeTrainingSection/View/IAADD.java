/*
 * View of the activity list screen: shows the sectioned rows or a loading error, toggles a
 * progress bar, opens the detail of a chosen item and closes itself.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

import java.util.ArrayList;

public interface IAADD {
    void setDataListViewAADD(ArrayList<ISecctionListView> itemsAADD);

    void setLoadingDataError();

    void navigateToAADDDetail(AADD aadd);

    void listener();

    void setToolbar();

    void showProgressBar();

    void hideProgressBar();

    void finishView();
}
