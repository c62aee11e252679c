package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;

public interface IContainerInteractionClub {
    void showLoading();

    void hideLoading();

    /** Makes the two tabs; they read the list loaded before. */
    void setTabs();

    /**
     * Called after setTabs, once the totals are given.
     */
    void setDetails(DetailsInteractionClub details);

    void onError();
}
