package com.Zaltalin.TgApp.V2.Activities.Model;

import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;

/**
 * The activity comes complete from the schedule, so it is handed back as it is.
 */
public class ActivityDetailsInteractorImpl implements IActivityDetailsInteractor {

    @Override
    public void getAADDProperty(onFinishedListener listener, AADDProperty aaddProperty) {
        // Answers at once, before getAADDProperty returns.
        listener.onSuccessGetAADDProperty(aaddProperty);
    }
}
