/*
 * Lifecycle hooks the container fragment forwards: start loading, then release the view.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

public interface IContainerInteractionClubPresenter {
    void onResume();

    void onDestroy();
}
