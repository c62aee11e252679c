/*
 * Runs a tutorial screen: when resumed it asks an interactor it builds itself for tutorial data
 * and sets it on the view. The close icon finishes the view immediately, with no stored
 * preference. onDestroy drops the view and interactor references, and each method first checks for
 * null, so later calls have no effect.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialDietsInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialDietsInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialDiets;

public class TabTutorialDietsPresenterImpl implements ITabTutorialDietsPresenter {

    // Attributes
    private ITabTutorialDiets iTabTutorialDiets;
    private ITabTutorialDietsInteractor iTabTutorialDietsInteractor;

    /**
     * Constructor
     *
     * @param iTabTutorialDiets = Interface with communication View
     */
    public TabTutorialDietsPresenterImpl(ITabTutorialDiets iTabTutorialDiets) {
        this.iTabTutorialDiets = iTabTutorialDiets;
        // The interactor is not injected; it is created per presenter and only released in
        // onDestroy.
        this.iTabTutorialDietsInteractor = new TabTutorialDietsInteractorImpl();
    }

    /**
     * Method when entering the view
     */
    @Override
    public void onResume() {
        if (iTabTutorialDiets != null && iTabTutorialDietsInteractor != null) {
            iTabTutorialDiets.setData(iTabTutorialDietsInteractor.getTutorialsData());
        }
    }

    /**
     * Method when you leave the view
     */
    @Override
    public void onDestroy() {
        if (iTabTutorialDiets != null) {
            this.iTabTutorialDiets = null;
        }
        if (iTabTutorialDietsInteractor != null) {
            this.iTabTutorialDietsInteractor = null;
        }
    }

    /**
     * Handles clicks on the page
     */
    @Override
    public void onClickListener(int viewId) {
        switch (viewId) {
            // Ids other than the close icon are ignored. Finishing depends only on the view being
            // non-null, not on the interactor.
            case R.id.iv_closeView:
                if (iTabTutorialDiets != null)
                    iTabTutorialDiets.finish();
                break;
        }
    }
}
