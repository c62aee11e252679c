/*
 * Presenter of the second interaction tab. onResume asks a new interactor for the tab's data,
 * taken from what the container already loaded, and passes it to the view. There is no request to
 * cancel, so onDestroy only drops the view, and a result arriving after that is ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.ContainerTabInteractionClubOption2InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.IContainerTabInteractionClubOption2Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerTabInteractionClubOption2;

public class ContainerTabInteractionClubOption2PresenterImpl implements IContainerTabInteractionClubOption2Presenter,
        IContainerTabInteractionClubOption2Interactor.onFinishedListener {

    private IContainerTabInteractionClubOption2 view;

    public ContainerTabInteractionClubOption2PresenterImpl(IContainerTabInteractionClubOption2 view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        // A fresh interactor each time; nothing is kept between resumes.
        new ContainerTabInteractionClubOption2InteractorImpl().getWSDataInteractionClub(this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSuccessGetWSDataInteractionClub(DataInfoFrameworkType1 data) {
        if (view != null) {
            view.setDataView(data);
        }
    }
}
