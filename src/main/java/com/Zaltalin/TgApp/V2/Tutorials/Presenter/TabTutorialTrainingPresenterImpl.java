/*
 * Runs a tutorial screen: on resume it passes tutorial data from an interactor it creates to the
 * view. Closing is a two-step flow: the click asks the interactor to save a first-access
 * preference with this presenter as listener, and the success callback finishes the view.
 * onDestroy sets both references to null, and every method checks them, so a late click or
 * callback does nothing.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialTrainingInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialTrainingInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialTraining;

public class TabTutorialTrainingPresenterImpl implements ITabTutorialTrainingPresenter,
        ITabTutorialTrainingInteractor.onFinishedListener {

    // Attributes
    private ITabTutorialTraining iTabTutorialTraining;
    private ITabTutorialTrainingInteractor iTabTutorialTrainingInteractor;

    /**
     * Constructor
     *
     * @param iTabTutorialTraining = Interface with communication View
     */
    public TabTutorialTrainingPresenterImpl(ITabTutorialTraining iTabTutorialTraining) {
        this.iTabTutorialTraining = iTabTutorialTraining;
        // Each presenter creates its own interactor, used both for loading data and for the save
        // on close.
        this.iTabTutorialTrainingInteractor = new TabTutorialTrainingInteractorImpl();
    }

    /**
     * Method when entering the view
     */
    @Override
    public void onResume() {
        if (iTabTutorialTraining != null && iTabTutorialTrainingInteractor != null) {
            iTabTutorialTraining.setData(iTabTutorialTrainingInteractor.getTutorialsData());
        }
    }

    /**
     * Method when you leave the view
     */
    @Override
    public void onDestroy() {
        if (iTabTutorialTraining != null) {
            this.iTabTutorialTraining = null;
        }
        if (iTabTutorialTrainingInteractor != null) {
            this.iTabTutorialTrainingInteractor = null;
        }
    }

    /**
     * Handles clicks on the page
     */
    @Override
    public void onClickListener(int viewId) {
        switch (viewId) {
            // Other ids are ignored. With a null interactor no save starts and no callback comes,
            // so the view stays open.
            case R.id.iv_closeView:
                if (iTabTutorialTrainingInteractor != null)
                    iTabTutorialTrainingInteractor.savedPrefsTutorialFirtsAccess(this);
                break;
        }
    }

    /**
     * onFinishedListener
     */
    @Override
    public void onSuccessSavedPrefsTutorialFirtsAccess() {
        // Reached only through the interactor's success callback; a null view after onDestroy
        // skips finish.
        if (iTabTutorialTraining != null)
            iTabTutorialTraining.finish();
    }
}
