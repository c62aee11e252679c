/*
 * Presenter for choosing the main data source: it reads the source list and the current main
 * source from an interactor it creates, and shows both on create, on resume and after each click.
 * onDestroy nulls both fields, so no other method may be called after it.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.TgApp.V2.MyActivity.Model.ChangeDataSourceInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IChangeDataSourceInteractor;
import com.Zaltalin.TgApp.V2.MyActivity.View.IChangeDataSourceView;

public class ChangeDataSourcePresenterImpl implements IChangeDataSourcePresenter {

    private IChangeDataSourceView view;
    private IChangeDataSourceInteractor interactor;

    public ChangeDataSourcePresenterImpl(IChangeDataSourceView view) {
        this.view = view;
        this.interactor = new ChangeDataSourceInteractorImpl();
    }


    @Override
    public void onCreate() {
        view.showDataSources(interactor.getDataSources(true), interactor.getMainDataSource());
    }

    @Override
    public void onResume() {
        view.showDataSources(interactor.getDataSources(false), interactor.getMainDataSource());
    }

    @Override
    public void onDestroy() {
        this.view = null;
        this.interactor = null;
    }

    @Override
    public void onDataSourceClick(DataSource dataSource) {
        DataSource currentMainDataSource = interactor.getMainDataSource();
        boolean isMainDataSource = dataSource.equals(currentMainDataSource);
        // A click on the current main source clears it, and a click on any other source makes that
        // one main. With main A, clicking A stores NO_DATA_SOURCE and clicking B stores B.
        // dataSource must not be null, because equals is called on it.
        interactor.setMainDataSource(isMainDataSource ? DataSource.NO_DATA_SOURCE : dataSource);
        view.showDataSources(interactor.getDataSources(true), interactor.getMainDataSource());
    }

    @Override
    public void onAddDataSourcesClick() {
        view.navigateToSyncSettings();
    }
}
