/*
 * Lifecycle calls the activity details screen makes on its presenter.
 */
package com.Zaltalin.TgApp.V2.Activities.Presenter;

import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;

public interface IActivityDetailsPresenter {
    void onResume(AADDProperty aaddProperty);

    void onDestroy();
}
