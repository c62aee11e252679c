/*
 * Runs a tutorial screen: on resume it fetches tutorial data from an interactor it creates itself
 * and hands it to the view. A click on the close icon finishes the view directly, with no
 * preference save or callback. onDestroy clears both references, and each method checks for null,
 * so calls after it are ignored.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialAwardsInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialAwardsInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialAwards;

public class TabTutorialAwardsPresenterImpl implements ITabTutorialAwardsPresenter {

    // Attributes
    private ITabTutorialAwards iTabTutorialAwards;
    private ITabTutorialAwardsInteractor iTabTutorialAwardsInteractor;

    /**
     * Constructor
     *
     * @param iTabTutorialAwards = Interface with communication View
     */
    public TabTutorialAwardsPresenterImpl(ITabTutorialAwards iTabTutorialAwards) {
        this.iTabTutorialAwards = iTabTutorialAwards;
        // Each presenter owns a fresh interactor created here, which stays in use until onDestroy.
        this.iTabTutorialAwardsInteractor = new TabTutorialAwardsInteractorImpl();
    }

    /**
     * Method when entering the view
     */
    @Override
    public void onResume() {
        if (iTabTutorialAwards != null && iTabTutorialAwardsInteractor != null) {
            iTabTutorialAwards.setData(iTabTutorialAwardsInteractor.getTutorialsData());
        }
    }

    /**
     * Method when you leave the view
     */
    @Override
    public void onDestroy() {
        if (iTabTutorialAwards != null) {
            this.iTabTutorialAwards = null;
        }
        if (iTabTutorialAwardsInteractor != null) {
            this.iTabTutorialAwardsInteractor = null;
        }
    }

    /**
     * Handles clicks on the page
     */
    @Override
    public void onClickListener(int viewId) {
        switch (viewId) {
            // Any id other than the close icon falls through the switch with no effect. Unlike the
            // presenters that save a first-access flag, this finish happens at once.
            case R.id.iv_closeView:
                if (iTabTutorialAwards != null)
                    iTabTutorialAwards.finish();
                break;
        }
    }
}
