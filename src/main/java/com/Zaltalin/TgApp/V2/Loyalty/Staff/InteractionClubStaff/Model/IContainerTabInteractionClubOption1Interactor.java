package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface IContainerTabInteractionClubOption1Interactor {

    interface onFinishedListener {
        /**
         * There is only a success callback, so the presenter is never told of a failure.
         */
        void onSuccessGetWSDataInteractionClub(InfoDataViewPagerType2 data);
    }

    /** Gives the tab's data from the list the container loaded. */
    void getWSDataInteractionClub(onFinishedListener listener);
}
