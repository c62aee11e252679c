package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

/**
 * The container's presenter: opens the section of a menu position.
 */
public interface IViewContainerPresenter {
    void onResume(int positionOptionMenu);

    void onDestroy();

    /**
     * "getLoginUser" clears the member's points cache, "getLoginStaff" the staff's.
     */
    void deleteCachePointsRewards(String origin);
}
