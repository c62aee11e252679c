package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;

import org.json.JSONObject;

import java.util.List;

public interface IContainerInteractionClubInteractor {

    interface onFinishedListener {
        /**
         * Called first. The presenter makes the tabs and only then asks for the totals.
         */
        void onSuccessGetWSInteractionClub(List<InteractionClub> itemsInteractionClub);

        void onSuccessGetDataInteractionClub(DetailsInteractionClub detailsInteractionClub);

        void onError();
    }

    /** Asks the server for the club interaction of the signed-in staff member. */
    void getWSInteractionClub(onFinishedListener listener);

    void processInteractionClub(JSONObject response);

    /** Gives the totals of the last answer. */
    void getDataInteractionClub(onFinishedListener listener);

    /**
     * Called from the presenter's onDestroy.
     */
    void cancelWSGetInteractionClub();
}
