package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Calendar.View.IViewContainerRoutineWrokoutActivity;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Shows the chosen session's routine in the container.
 */
public class ViewContainerRoutineWorkoutPresenterImpl implements IViewContainerRoutineWorkoutPresenter {
    private IViewContainerRoutineWrokoutActivity view;

    public ViewContainerRoutineWorkoutPresenterImpl(IViewContainerRoutineWrokoutActivity view) {
        this.view = view;
    }

    @Override
    public void onResume(Session sessionsTraining, int origin, InfoGeneralSession infoGeneralSession) {
        if (view != null) {
            view.navigateToTrainNow(sessionsTraining, origin, infoGeneralSession);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
