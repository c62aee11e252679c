/*
 * Runs a tutorial screen: on resume it takes tutorial data from an interactor it creates itself
 * and passes it to the view. A click on the close icon asks the interactor to save a first-access
 * preference, with this presenter as the callback, and the view finishes only when that callback
 * fires. onDestroy clears both references, and every path checks for null first, so later calls do
 * nothing.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialActivityInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialActivityInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialActivity;

public class TabTutorialActivityPresenterImpl implements ITabTutorialActivityPresenter,
        ITabTutorialActivityInteractor.onFinishedListener {

    // Attributes
    private ITabTutorialActivity iTabTutorialActivity;
    private ITabTutorialActivityInteractor iTabTutorialActivityInteractor;

    /**
     * Constructor
     *
     * @param iTabTutorialActivity = Interface with communication View
     */
    public TabTutorialActivityPresenterImpl(ITabTutorialActivity iTabTutorialActivity) {
        this.iTabTutorialActivity = iTabTutorialActivity;
        // The interactor is built here rather than passed in, so each presenter owns its own
        // instance until onDestroy clears it.
        this.iTabTutorialActivityInteractor = new TabTutorialActivityInteractorImpl();
    }

    /**
     * Method when entering the view
     */
    @Override
    public void onResume() {
        if (iTabTutorialActivity != null && iTabTutorialActivityInteractor != null) {
            iTabTutorialActivity.setData(iTabTutorialActivityInteractor.getTutorialsData());
        }
    }

    /**
     * Method when you leave the view
     */
    @Override
    public void onDestroy() {
        if (iTabTutorialActivity != null) {
            this.iTabTutorialActivity = null;
        }
        if (iTabTutorialActivityInteractor != null) {
            this.iTabTutorialActivityInteractor = null;
        }
    }

    /**
     * Handles clicks on the page
     */
    @Override
    public void onClickListener(int viewId) {
        switch (viewId) {
            // Only the close icon is handled; any other id matches no case and is ignored. Closing
            // does not finish right away but first persists the first-access flag.
            case R.id.iv_closeView:
                if (iTabTutorialActivityInteractor != null)
                    iTabTutorialActivityInteractor.savedPrefsTutorialFirtsAccess(this);
                break;
        }
    }

    /**
     * onFinishedListener
     */
    @Override
    public void onSuccessSavedPrefsTutorialFirtsAccess() {
        // The view is null once onDestroy has run, so a save callback that arrives late skips
        // finish.
        if (iTabTutorialActivity != null)
            iTabTutorialActivity.finish();
    }
}
