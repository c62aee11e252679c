package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInteractionClubOption2Interactor {

    interface onFinishedListener {
        /**
         * There is only a success callback, so the presenter is never told of a failure.
         */
        void onSuccessGetWSDataInteractionClub(DataInfoFrameworkType1 data);
    }

    /** Gives the tab's data from the list the container loaded. */
    void getWSDataInteractionClub(onFinishedListener listener);
}
