/*
 * Lifecycle hooks of the second tab: load its data, then release the view.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

public interface IContainerTabInteractionClubOption2Presenter {
    void onResume();

    void onDestroy();
}
