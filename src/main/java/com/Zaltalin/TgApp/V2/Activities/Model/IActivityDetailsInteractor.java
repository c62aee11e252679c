package com.Zaltalin.TgApp.V2.Activities.Model;

import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;

/**
 * Gives the detail screen the activity it shows.
 */
public interface IActivityDetailsInteractor {

    /**
     * Receives the activity the screen will show.
     */
    interface onFinishedListener {
        void onSuccessGetAADDProperty(AADDProperty aaddProperty);
    }

    void getAADDProperty(onFinishedListener listener, AADDProperty aaddProperty);
}
