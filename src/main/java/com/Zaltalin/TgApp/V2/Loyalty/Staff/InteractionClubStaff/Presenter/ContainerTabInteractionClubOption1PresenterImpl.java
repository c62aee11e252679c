/*
 * Presenter of the first interaction tab. onResume asks a new interactor for the tab's data, taken
 * from what the container already loaded, and passes it to the view. There is no request to
 * cancel, so onDestroy only drops the view, and a result arriving after that is ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.ContainerTabInteractionClubOption1InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.IContainerTabInteractionClubOption1Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerTabInteractionClubOption1;

public class ContainerTabInteractionClubOption1PresenterImpl implements IContainerTabInteractionClubOption1Presenter,
        IContainerTabInteractionClubOption1Interactor.onFinishedListener {

    private IContainerTabInteractionClubOption1 view;

    public ContainerTabInteractionClubOption1PresenterImpl(IContainerTabInteractionClubOption1 view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        // A fresh interactor each time; nothing is kept between resumes.
        new ContainerTabInteractionClubOption1InteractorImpl().getWSDataInteractionClub(this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSuccessGetWSDataInteractionClub(InfoDataViewPagerType2 data) {
        if (view != null) {
            view.setDataView(data);
        }
    }
}
