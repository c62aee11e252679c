/*
 * Lifecycle calls and the tapped row position of the free-training menu.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

public interface ITrainingFreePresenter {
    void onResume();

    void onDestroy();

    void onItemClickAdapterView(int position);
}
