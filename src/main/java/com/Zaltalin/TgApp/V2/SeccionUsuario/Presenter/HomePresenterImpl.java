/*
 * Presenter for the home screen: onCreate asks the view to build its tabs, and onDestroy drops the
 * view reference.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IHome;

public class HomePresenterImpl implements IHomePresenter {
    private IHome iHome;

    public HomePresenterImpl(IHome iHome) {
        this.iHome = iHome;
    }

    @Override
    public void onCreate() {
        iHome.setupTab();
    }

    @Override
    public void onDestroy() {
        if (iHome != null) {
            iHome = null;
        }
    }
}
