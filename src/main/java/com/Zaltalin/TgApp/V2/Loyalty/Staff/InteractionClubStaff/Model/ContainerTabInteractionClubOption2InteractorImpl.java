/*
 * Builds the second tab's header data from element 0 of the shared parsed list: the icon, the
 * upper-cased page title and description, and the points as text.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ContainerTabInteractionClubOption2InteractorImpl implements IContainerTabInteractionClubOption2Interactor {

    @Override
    public void getWSDataInteractionClub(IContainerTabInteractionClubOption2Interactor.onFinishedListener listener) {
        DataInfoFrameworkType1 viewpagerPos1 = new DataInfoFrameworkType1();

        try {
            // An empty list or a null field is caught and the partly filled object is still passed
            // on, so the fragment shows only the fields set before the failure.
            viewpagerPos1.setUrlImgActivity(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getIcon());
            viewpagerPos1.setTitle(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getPageTitle().toUpperCase());
            viewpagerPos1.setSubtitule(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getPageDescription().toUpperCase());
            viewpagerPos1.setValue(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getPoints().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onSuccessGetWSDataInteractionClub(viewpagerPos1);
    }
}
