/*
 * Operations the activities presenter performs on the screen: week selector setup and first
 * weekday, day and week labels, the loading, data, empty and error states, the filter panel and
 * its header, and navigation to an activity's details.
 */
package com.Zaltalin.TgApp.V2.Activities.View;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.Model.Item_Horario;
import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public interface IActivitiesView {


    void setupWeekDaysSelector(Bundle savedInstanceState);

    void setDayOfWeek(Date date);

    void setWeekInterval(String weekInterval);

    /**
     * scrollToPosition is a list index, and 0 means the list stays at the top.
     */
    void showData(ArrayList<Item_Horario> horario, int scrollToPosition);

    void navigateToActivityDetails(AADDProperty activity);

    void showLoading();

    void showNoData();

    void showError();

    /**
     * Both arguments may be null.
     */
    void setFilter(@Nullable SparseArray<String> filterOptions, @Nullable Set<Integer> filter);

    void showFilterHeader(String filterText);

    void hideFilterHeader();

    void toggleFilterView();

    void hideFilterView();

    void setFirstDayMonday();

    void setFirstDaySunday();

}
