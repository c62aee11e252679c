/*
 * Lifecycle calls and item clicks that the activity list view sends to its presenter.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;

public interface IAADDPresenter {

    void onResume();

    void onDestroy();

    void onItemClickListView(AADD aadd);
}
