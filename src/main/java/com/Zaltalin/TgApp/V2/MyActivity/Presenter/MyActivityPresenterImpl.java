/*
 * Presenter that reads the main data source from an interactor it creates and hands it to the
 * view: through setDataSource on create and through updateDataSource on resume. It keeps no state
 * beyond the view and the interactor, and has no destroy step.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import com.Zaltalin.TgApp.V2.MyActivity.Model.IMyActivityInteractor;
import com.Zaltalin.TgApp.V2.MyActivity.Model.MyActivityInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityView;

public class MyActivityPresenterImpl implements IMyActivityPresenter {


    private IMyActivityView view;
    private IMyActivityInteractor interactor;


    public MyActivityPresenterImpl(IMyActivityView view) {
        this.view = view;
        this.interactor = new MyActivityInteractorImpl();
    }

    @Override
    public void onCreate() {
        view.setDataSource(interactor.getMainDataSource());
    }

    @Override
    public void onResume() {
        view.updateDataSource(interactor.getMainDataSource());
    }
}
