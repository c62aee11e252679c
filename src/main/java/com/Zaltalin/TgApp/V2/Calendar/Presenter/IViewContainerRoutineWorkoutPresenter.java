package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IViewContainerRoutineWorkoutPresenter {
    void onResume(Session sessionsTraining, int origin, InfoGeneralSession infoGeneralSession);

    void onDestroy();
}
