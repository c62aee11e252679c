/*
 * Declares what the user tab must show and where it can go. That covers a progress bar and error
 * state for loading, the training, menu and home image, the questionnaires bell, the terms dialog
 * and health score data. There is one navigate method per destination.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuUserTab;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;

import java.util.ArrayList;

/**
 * The user tab: the member's training, the menu of sections, the health score, the questionnaires
 * bell and the terms (LOPD) dialog.
 */
public interface IUserTab {
    void showProgressBar();

    void hideProgressBar();

    void setLoadingDataError();

    void setPrintTrainingData(Training training);

    void setPrintMenu(ArrayList<MenuUserTab> menuUserTab);

    void setImageHomeAppUrl(String imageHomeAppUrl);

    void setTitleButtonTraining(String title);

    void showBellQuestionnaires();

    void hideBellQuestionnaires();

    /**
     * Pending questionnaires colour the bell.
     */
    void setColorBellQuestionnaries(boolean pending);

    /**
     * Takes the terms text and the current notifications choice in one call.
     */
    void createToDialogTermLOPD(String textLOPD, boolean checkNotification);

    void setHealthScoreData(HealthScoreData data);

    //region Navigation
    void navigateToSchedule();

    void navigateToTrainFree();

    void navigateToReservations();

    void navigateToAchievements();

    void navigateToAwards();

    void navigateToCalendar();

    void navigateToDevice();

    void navigateToNutrition();

    void navigateToHealth();

    void navigateToQueries();

    void navigateToNews();

    void navigateToDocumentation();

    void navigateToTrainNow();

    void navigateToLoginTg();

    void navigateToHealthScore();

    void navigateToPendingQuestionnaires();
    //endregion
}
