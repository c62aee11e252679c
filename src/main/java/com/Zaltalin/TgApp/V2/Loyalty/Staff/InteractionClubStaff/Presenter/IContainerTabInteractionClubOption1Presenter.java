/*
 * Lifecycle hooks of the first tab: load its data, then release the view.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

public interface IContainerTabInteractionClubOption1Presenter {
    void onResume();

    void onDestroy();
}
