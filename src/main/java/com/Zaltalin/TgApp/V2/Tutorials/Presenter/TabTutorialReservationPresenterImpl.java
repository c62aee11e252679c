/*
 * Runs a tutorial screen: on resume it loads tutorial data from an interactor it creates and sets
 * it on the view. A click on the close icon finishes the view straight away, and nothing is saved
 * first. onDestroy clears the view and interactor, and each method checks for null, so calls after
 * that are ignored.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialReservationInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialReservationInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialReservation;

public class TabTutorialReservationPresenterImpl implements ITabTutorialReservationPresenter {

    // Attributes
    private ITabTutorialReservation iTabTutorialReservation;
    private ITabTutorialReservationInteractor iTabTutorialReservationInteractor;

    /**
     * Constructor
     *
     * @param iTabTutorialReservation = Interface with communication View
     */
    public TabTutorialReservationPresenterImpl(ITabTutorialReservation iTabTutorialReservation) {
        this.iTabTutorialReservation = iTabTutorialReservation;
        // The presenter builds and owns this interactor; it is used only to load data in onResume.
        this.iTabTutorialReservationInteractor = new TabTutorialReservationInteractorImpl();
    }

    /**
     * Method when entering the view
     */
    @Override
    public void onResume() {
        if (iTabTutorialReservation != null && iTabTutorialReservationInteractor != null) {
            iTabTutorialReservation.setData(iTabTutorialReservationInteractor.getTutorialsData());
        }
    }

    /**
     * Method when you leave the view
     */
    @Override
    public void onDestroy() {
        if (iTabTutorialReservation != null) {
            this.iTabTutorialReservation = null;
        }
        if (iTabTutorialReservationInteractor != null) {
            this.iTabTutorialReservationInteractor = null;
        }
    }

    /**
     * Handles clicks on the page
     */
    @Override
    public void onClickListener(int viewId) {
        switch (viewId) {
            // Only the close icon is handled; other ids do nothing. The finish needs only the view
            // reference, so it still works even if the interactor is null.
            case R.id.iv_closeView:
                if (iTabTutorialReservation != null)
                    iTabTutorialReservation.finish();
                break;
        }
    }
}
