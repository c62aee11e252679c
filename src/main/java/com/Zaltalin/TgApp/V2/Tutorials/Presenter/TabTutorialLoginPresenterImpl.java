/*
 * Runs a tutorial screen: on resume it gets tutorial data from an interactor it owns and gives it
 * to the view. A click on the close icon starts a save of the first-access preference, passing
 * this presenter as the listener, and the view finishes only in the success callback. onDestroy
 * nulls both references, and every method guards on them, so work after that is skipped.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialLoginInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialLoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialLogin;

public class TabTutorialLoginPresenterImpl implements ITabTutorialLoginPresenter,
        ITabTutorialLoginInteractor.onFinishedListener {

    // Attributes
    private ITabTutorialLogin iTabTutorialLogin;
    private ITabTutorialLoginInteractor iTabTutorialLoginInteractor;

    /**
     * Constructor
     *
     * @param iTabTutorialLogin = Interface with communication View
     */
    public TabTutorialLoginPresenterImpl(ITabTutorialLogin iTabTutorialLogin) {
        this.iTabTutorialLogin = iTabTutorialLogin;
        // The interactor is created here per presenter instance; nothing outside can replace it.
        this.iTabTutorialLoginInteractor = new TabTutorialLoginInteractorImpl();
    }

    /**
     * Method when entering the view
     */
    @Override
    public void onResume() {
        if (iTabTutorialLogin != null && iTabTutorialLoginInteractor != null) {
            iTabTutorialLogin.setData(iTabTutorialLoginInteractor.getTutorialsData());
        }
    }

    /**
     * Method when you leave the view
     */
    @Override
    public void onDestroy() {
        if (iTabTutorialLogin != null) {
            this.iTabTutorialLogin = null;
        }
        if (iTabTutorialLoginInteractor != null) {
            this.iTabTutorialLoginInteractor = null;
        }
    }

    /**
     * Handles clicks on the page
     */
    @Override
    public void onClickListener(int viewId) {
        switch (viewId) {
            // Other ids are ignored. The click only starts the save; finishing is left to the
            // callback below, so the flag is written before the screen closes.
            case R.id.iv_closeView:
                if (iTabTutorialLoginInteractor != null)
                    iTabTutorialLoginInteractor.savedPrefsTutorialFirtsAccess(this);
                break;
        }
    }

    /**
     * onFinishedListener
     */
    @Override
    public void onSuccessSavedPrefsTutorialFirtsAccess() {
        // Guards against a callback that arrives after onDestroy has cleared the view.
        if (iTabTutorialLogin != null)
            iTabTutorialLogin.finish();
    }
}
