/*
 * Loads an activity's details through an interactor each time the details screen resumes and hands
 * the result to the view's setDataView. onDestroy drops both references; a result that arrives
 * after that is ignored because the view is null.
 */
package com.Zaltalin.TgApp.V2.Activities.Presenter;

import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;
import com.Zaltalin.TgApp.V2.Activities.Model.ActivityDetailsInteractorImpl;
import com.Zaltalin.TgApp.V2.Activities.Model.IActivityDetailsInteractor;
import com.Zaltalin.TgApp.V2.Activities.View.IActivityDetailsView;

public class ActivityDetailsPresenterImpl implements IActivityDetailsPresenter, IActivityDetailsInteractor.onFinishedListener {
    private IActivityDetailsView iActivitiesDetails;
    private IActivityDetailsInteractor iActivitiesDetailsInteractor;

    public ActivityDetailsPresenterImpl(IActivityDetailsView iActivitiesDetails) {
        this.iActivitiesDetails = iActivitiesDetails;
        this.iActivitiesDetailsInteractor = new ActivityDetailsInteractorImpl();
    }

    @Override
    public void onResume(AADDProperty aaddProperty) {
        if (iActivitiesDetailsInteractor != null) {
            iActivitiesDetailsInteractor.getAADDProperty(this, aaddProperty);
        }
    }

    @Override
    public void onDestroy() {
        if (iActivitiesDetails != null) {
            iActivitiesDetails = null;
        }
        if (iActivitiesDetailsInteractor != null) {
            // The interactor is only released here, not destroyed.
            iActivitiesDetailsInteractor = null;
        }
    }

    @Override
    public void onSuccessGetAADDProperty(AADDProperty aaddProperty) {
        // This null check drops results that arrive after onDestroy.
        if (iActivitiesDetails != null) {
            iActivitiesDetails.setDataView(aaddProperty);
        }
    }
}
