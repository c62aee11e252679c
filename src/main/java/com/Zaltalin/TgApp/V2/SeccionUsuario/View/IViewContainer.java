package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

/**
 * The screen that shows one section, chosen by its menu position, under a toolbar.
 */
public interface IViewContainer {
    void setTileToolbar(String title);

    void navigateToSchedule();

    void navigateToTrainFree();

    void navigateToCalendar();

    /**
     * mainOrigen is the login type stored at sign-in, and it is the member login when none was
     * stored.
     */
    void navigateToAwards(String mainOrigen);

    void navigateToDevice();

    void navigateToAchievements();

    void navigateToNutrition();

    /**
     * Both values come from the member's menu preferences.
     */
    void navigateToReservations(String reservationType, String reservationURL);

    void navigateToTrainNow();

    void navigateToHealth();

    void navigateToQueries();

    void navigateToNews();

    void navigateToDocumentation();
}
