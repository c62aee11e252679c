package com.Zaltalin.TgApp.V2.Activities.Model;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.Zaltalin.TgApp.Model.Item_Horario;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * The week of activities: loads the week of the selected date from the server, and builds the
 * rows of one day of it, filtered by activity group.
 */
public interface IActivitiesInteractor {

    /**
     * Only one of these is called for each load.
     */
    interface ILoadCallback {
        void onLoadSuccess();

        void onLoadError();
    }

    interface IProcessActivitiesCallback {
        /**
         * hourToPosition maps an hour of the day to the first row of an activity starting then.
         */
        void onProcessSuccess(ArrayList<Item_Horario> horario, SparseIntArray hourToPosition, @Nullable String filterText);

        void onProcessNoActivities();

        void onProcessError();
    }

    /**
     * Keeps the date and loads its week.
     */
    void initialize(Date date, ILoadCallback callback);

    void destroy();

    /**
     * 1 when the week starts on Monday, 7 when it starts on Sunday.
     */
    int getFirstDayCalendar();

    void setSelectedDate(Date date);

    /**
     * dayOfWeek from 1 (Monday) to 7 (Sunday), as Funciones.getDayWeek.
     */
    void processActivities(int dayOfWeek, IProcessActivitiesCallback callback);

    void loadPreviousWeek(ILoadCallback callback);

    void loadNextWeek(ILoadCallback callback);

    void setFilter(@Nullable Set<Integer> filter);

    /**
     * Null or empty means no filter is applied.
     */
    Set<Integer> getFilter();

    /**
     * The activity groups of the loaded week; null before a week is loaded.
     */
    SparseArray<String> getFilterOptions();

    Date getSelectedDate();

    /**
     * Empty until a week loads.
     */
    String getWeekIntervalText();
}
