/*
 * Presenter that turns the select-data-source click directly into the view's navigation to the
 * main data source chooser, and holds no other state.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityNoSourceView;

public class MyActivityNoSourcePresenterImpl implements IMyActivityNoSourcePresenter {

    private IMyActivityNoSourceView view;

    public MyActivityNoSourcePresenterImpl(IMyActivityNoSourceView view) {
        this.view = view;
    }

    @Override
    public void onSelectDataSourceClick() {
        view.navigateToChangeMainDataSource();
    }
}
