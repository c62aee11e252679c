package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

/**
 * The container's model: section titles, the login origin and the member's reservation settings.
 */
public interface IViewContainerInteractor {
    /**
     * In the implementation, a position outside the titles array gives an empty title.
     */
    String getTitle(int positionOptionMenu);

    String getMainOrigen();

    String getReservationType();

    String getReservationURL();

    void deleteCacheMemberPoints();

    void deleteCacheStaffPoints();
}
