/*
 * Receives the select-data-source click from its view.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

public interface IMyActivityNoSourcePresenter {

    void onSelectDataSourceClick();
}
