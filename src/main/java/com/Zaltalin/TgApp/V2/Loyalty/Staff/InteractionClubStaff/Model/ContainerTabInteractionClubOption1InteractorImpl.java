/*
 * Builds the first tab's display data from element 0 of the list parsed by
 * ContainerInteractionClubInteractorImpl, upper-casing the title and points.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public class ContainerTabInteractionClubOption1InteractorImpl implements IContainerTabInteractionClubOption1Interactor {

    @Override
    public void getWSDataInteractionClub(IContainerTabInteractionClubOption1Interactor.onFinishedListener listener) {
        InfoDataViewPagerType2 infoDataViewPagerType2 = new InfoDataViewPagerType2();
        try {
            // If the list is empty or a field is null, the exception is logged and the listener
            // still gets the object with whatever was set before the failure, so an unset title
            // makes the fragment skip the item.
            infoDataViewPagerType2.setUrlImgItem1(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getIcon());
            infoDataViewPagerType2.setTitleItem1(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getTitle().toUpperCase());
            infoDataViewPagerType2.setValueItem1(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getPoints().toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onSuccessGetWSDataInteractionClub(infoDataViewPagerType2);
    }
}
