package com.Zaltalin.TgApp.V2.Calendar.View;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * The screen that shows the routine of a session chosen in the calendar.
 */
public interface IViewContainerRoutineWrokoutActivity {
    void setToolbar();

    void setTileToolbar(String title);

    void navigateToTrainNow(Session sessionsTraining, int origin, InfoGeneralSession infoGeneralSession);
}
