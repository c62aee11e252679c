/*
 * Events the activities screen reports to its presenter: lifecycle setup and teardown, week
 * navigation, day and activity selection, and opening, applying or clearing the activity filter.
 */
package com.Zaltalin.TgApp.V2.Activities.Presenter;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;

import java.util.Date;
import java.util.Set;

public interface IActivitiesPresenter {

    // region Communication with View
    void initialize(Date initialDate);

    void setupWeekDaysSelector(Bundle savedInstanceState);

    void onPreviousWeekClick();

    void onNextWeekClick();

    void onChangedDayOfWeek(Date day);

    void onActivityClick(AADDProperty activity);

    void onFilterClick();

    void onApplyFilter(Set<Integer> filter);

    void onDeleteFilterClick();

    /**
     * After this call the presenter ignores all further events.
     */
    void destroy();
    // endregion

}
