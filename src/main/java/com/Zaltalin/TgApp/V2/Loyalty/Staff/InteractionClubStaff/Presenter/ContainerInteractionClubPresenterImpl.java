/*
 * Connects the club interaction screen to its interactor. onResume shows the loading bar and
 * starts the request; on success the totals are asked for after the tabs, from the answer just
 * loaded. onDestroy cancels the request and drops the view, and each callback checks the view
 * first.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.ContainerInteractionClubInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.IContainerInteractionClubInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerInteractionClub;

import java.util.List;

/**
 * Loads the club interaction first and only then makes the tabs, which read what it loaded.
 */
public class ContainerInteractionClubPresenterImpl implements IContainerInteractionClubPresenter,
        IContainerInteractionClubInteractor.onFinishedListener {

    private IContainerInteractionClub view;
    private IContainerInteractionClubInteractor interactor;

    public ContainerInteractionClubPresenterImpl(IContainerInteractionClub view) {
        this.view = view;
        this.interactor = new ContainerInteractionClubInteractorImpl();
    }

    @Override
    public void onResume() {
        view.showLoading();
        interactor.getWSInteractionClub(this);
    }

    @Override
    public void onDestroy() {
        interactor.cancelWSGetInteractionClub();
        view = null;
    }

    @Override
    public void onSuccessGetWSInteractionClub(List<InteractionClub> itemsInteractionClub) {
        // The list argument is not used here; the tabs read the loaded data themselves.
        if (view != null) {
            view.hideLoading();
            view.setTabs();
            interactor.getDataInteractionClub(this);
        }
    }

    @Override
    public void onSuccessGetDataInteractionClub(DetailsInteractionClub detailsInteractionClub) {
        if (view != null) {
            view.setDetails(detailsInteractionClub);
        }
    }

    /**
     * Hides the bar too, since an error ends the load.
     */
    @Override
    public void onError() {
        if (view != null) {
            view.hideLoading();
            view.onError();
        }
    }
}
