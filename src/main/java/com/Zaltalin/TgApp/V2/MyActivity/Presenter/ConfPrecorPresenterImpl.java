/*
 * Presenter that, on each resume, passes the interactor's getIdSocio value to
 * view.loadWebViewPrecor. onDestroy drops only the view, so an onResume after it does nothing.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import com.Zaltalin.TgApp.V2.MyActivity.Model.ConfPrecorInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IConfPrecorInteractor;
import com.Zaltalin.TgApp.V2.MyActivity.View.IConfPrecorView;

public class ConfPrecorPresenterImpl implements IConfPrecorPresenter {

    private IConfPrecorView view;
    private IConfPrecorInteractor interactor;

    public ConfPrecorPresenterImpl(IConfPrecorView view) {
        this.view = view;
        interactor = new ConfPrecorInteractorImpl();
    }

    @Override
    public void onResume() {
        if (interactor != null && view != null)
            view.loadWebViewPrecor(interactor.getIdSocio());
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
