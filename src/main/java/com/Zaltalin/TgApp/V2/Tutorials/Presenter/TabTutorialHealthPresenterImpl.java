/*
 * Runs a tutorial screen: on resume it reads tutorial data from an interactor it creates and
 * pushes it into the view. Closing goes through the interactor, which saves a first-access
 * preference and then reports back through the listener method here, and only that report finishes
 * the view. After onDestroy both references are null, and every entry point checks them, so clicks
 * and callbacks are ignored.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialHealthInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialHealthInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialHealth;

public class TabTutorialHealthPresenterImpl implements ITabTutorialHealthPresenter,
        ITabTutorialHealthInteractor.onFinishedListener {

    // Attributes
    private ITabTutorialHealth iTabTutorialHealth;
    private ITabTutorialHealthInteractor iTabTutorialHealthInteractor;

    /**
     * Constructor
     *
     * @param iTabTutorialHealth = Interface with communication View
     */
    public TabTutorialHealthPresenterImpl(ITabTutorialHealth iTabTutorialHealth) {
        this.iTabTutorialHealth = iTabTutorialHealth;
        // This presenter creates its own interactor, which also serves as the only way to reach
        // the save step on close.
        this.iTabTutorialHealthInteractor = new TabTutorialHealthInteractorImpl();
    }

    /**
     * Method when entering the view
     */
    @Override
    public void onResume() {
        if (iTabTutorialHealth != null && iTabTutorialHealthInteractor != null) {
            iTabTutorialHealth.setData(iTabTutorialHealthInteractor.getTutorialsData());
        }
    }

    /**
     * Method when you leave the view
     */
    @Override
    public void onDestroy() {
        if (iTabTutorialHealth != null) {
            this.iTabTutorialHealth = null;
        }
        if (iTabTutorialHealthInteractor != null) {
            this.iTabTutorialHealthInteractor = null;
        }
    }

    /**
     * Handles clicks on the page
     */
    @Override
    public void onClickListener(int viewId) {
        switch (viewId) {
            case R.id.iv_closeView:
                // Finishing depends on the interactor, not the view: if the interactor is null the
                // view stays open, because no save and so no callback happens.
                if (iTabTutorialHealthInteractor != null)
                    iTabTutorialHealthInteractor.savedPrefsTutorialFirtsAccess(this);
                break;
        }
    }

    /**
     * onFinishedListener
     */
    @Override
    public void onSuccessSavedPrefsTutorialFirtsAccess() {
        // Runs only after the save succeeds; if onDestroy ran first the view is null and nothing
        // happens.
        if (iTabTutorialHealth != null)
            iTabTutorialHealth.finish();
    }
}
