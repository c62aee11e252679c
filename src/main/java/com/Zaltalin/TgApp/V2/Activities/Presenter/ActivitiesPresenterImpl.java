/*
 * Connects the activities schedule screen to an interactor. View events store state on the
 * interactor (selected date, filter, week) and ask it to load or process activities; the
 * interactor answers through the load and process callbacks this class implements, and those
 * callbacks push the results to the view. Each handler that starts interactor work calls
 * showLoading first, and a callback then replaces the loading state with data, an empty state or
 * an error. The public methods check both references before use, and destroy nulls them, so calls
 * or callbacks that arrive after destroy do nothing.
 */
package com.Zaltalin.TgApp.V2.Activities.Presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.Item_Horario;
import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;
import com.Zaltalin.TgApp.V2.Activities.Model.ActivitiesInteractorImpl;
import com.Zaltalin.TgApp.V2.Activities.Model.IActivitiesInteractor;
import com.Zaltalin.TgApp.V2.Activities.View.IActivitiesView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

public class ActivitiesPresenterImpl
        implements IActivitiesPresenter, IActivitiesInteractor.ILoadCallback, IActivitiesInteractor.IProcessActivitiesCallback {

    private IActivitiesView view;
    private IActivitiesInteractor interactor;


    /**
     * The presenter creates and owns its interactor; the view reference is kept until destroy.
     */
    public ActivitiesPresenterImpl(IActivitiesView view) {
        this.view = view;
        this.interactor = new ActivitiesInteractorImpl();
    }


    @Override
    public void initialize(Date initialDate) {

        if (view != null && interactor != null) {

            // config GUI
            view.setDayOfWeek(initialDate);
            view.showLoading();

            // The interactor replies through onLoadSuccess or onLoadError on this presenter.
            interactor.initialize(initialDate, this);
        }

    }

    @Override
    public void destroy() {

        if (view != null) {
            view = null;
        }

        // The interactor is destroyed as well as released, so afterwards every guarded handler
        // becomes a no-op.
        if (interactor != null) {
            interactor.destroy();
            interactor = null;
        }

    }


    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        if (view != null && interactor != null) {

            // A value of 7 gives a Sunday-first week; any other value falls back to Monday.
            if (interactor.getFirstDayCalendar() == 7)
                view.setFirstDaySunday();
            else
                view.setFirstDayMonday();

            view.setupWeekDaysSelector(savedInstanceState);
        }
    }

    @Override
    public void onChangedDayOfWeek(Date day) {
        if (view != null && interactor != null) {

            // config GUI
            view.setDayOfWeek(day);
            view.showLoading();

            // The date is stored before processing so that later filter changes, onLoadSuccess and
            // isSelectedToday all work on this day.
            interactor.setSelectedDate(day);
            // The interactor receives the weekday that Funciones.getDayWeek derives from the date,
            // not the date itself.
            interactor.processActivities(Funciones.getDayWeek(day), this);
        }
    }

    @Override
    public void onPreviousWeekClick() {
        if (view != null && interactor != null) {
            view.showLoading();
            // A finished week load comes back in onLoadSuccess, which refreshes the labels and
            // reprocesses the selected day.
            interactor.loadPreviousWeek(this);
        }
    }

    @Override
    public void onNextWeekClick() {
        if (view != null && interactor != null) {
            view.showLoading();
            interactor.loadNextWeek(this);
        }
    }

    @Override
    public void onActivityClick(AADDProperty activity) {
        if (view != null) {
            view.navigateToActivityDetails(activity);
        }
    }


    @Override
    public void onApplyFilter(Set<Integer> filter) {
        if (view != null && interactor != null) {
            view.hideFilterView();
            view.showLoading();

            interactor.setFilter(filter);
            // Only the currently selected day is reprocessed with the new filter.
            interactor.processActivities(Funciones.getDayWeek(interactor.getSelectedDate()), this);


        }
    }


    @Override
    public void onDeleteFilterClick() {
        if (view != null && interactor != null) {
            view.hideFilterView();
            view.showLoading();

            // Passing null clears the filter before the selected day is reprocessed.
            interactor.setFilter(null);
            interactor.processActivities(Funciones.getDayWeek(interactor.getSelectedDate()), this);

        }

    }


    @Override
    public void onFilterClick() {
        if (view != null && interactor != null) {

            SparseArray<String> filterOptions = interactor.getFilterOptions();
            // With null or empty options the click does nothing, so the filter panel never opens
            // empty.
            if (filterOptions != null && filterOptions.size() != 0) {

                // The options are sent together with the current selection before the panel is
                // toggled.
                view.setFilter(filterOptions, interactor.getFilter());
                view.toggleFilterView();

            }
        }
    }


    @Override
    public void onLoadSuccess() {
        if (view != null && interactor != null) {
            // The day label and week interval are read back from the interactor after a load, and
            // data reaches the view only later, through onProcessSuccess.
            view.setDayOfWeek(interactor.getSelectedDate());
            view.setWeekInterval(interactor.getWeekIntervalText());
            interactor.processActivities(Funciones.getDayWeek(interactor.getSelectedDate()), this);

        }
    }

    @Override
    public void onLoadError() {
        if (view != null) {
            view.hideFilterHeader();
            view.showError();
        }
    }

    @Override
    public void onProcessSuccess(ArrayList<Item_Horario> horario,
                                 SparseIntArray hourToPosition,
                                 @Nullable String filterText) {

        if (view != null && interactor != null) {

            updateFilterHeader(filterText);

            // When the selected day is today, the list scrolls to the activity now under way.
            int scrollToPosition = getScrollPosition(hourToPosition);
            view.showData(horario, scrollToPosition);

        }
    }


    // region Metodos para hacer scroll a elemento con actividad que este sucediendo en la hora actual
    private int getScrollPosition(SparseIntArray hourToPosition) {

        // Hours are scanned from the current hour up to 24 inclusive, and the first hour with a
        // mapped position wins; if the day is not today or nothing matches, the result is 0, the
        // top. Example: at 14:30 with {9→0, 16→3, 18→5}, hours 14 and 15 return the default -1,
        // and hour 16 returns 3.
        if (isSelectedToday()) {
            int start = getCurrentHour();
            int end = 24;
            for (int i = start; i <= end; ++i) {
                int position = hourToPosition.get(i, -1);
                if (position != -1)
                    return position;
            }
        }

        return 0;
    }

    private int getCurrentHour() {
        // Uses the device's default time zone, so HOUR_OF_DAY is in the range 0 to 23.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Compares only year, month and day of month, so the time of day of the selected date does not
     * matter.
     */
    private boolean isSelectedToday() {
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused, which works only because today's fields were already copied
        // into locals.
        today.setTime(interactor.getSelectedDate());
        int selectedYear = today.get(Calendar.YEAR);
        int selectedMonth = today.get(Calendar.MONTH);
        int selectedDay = today.get(Calendar.DAY_OF_MONTH);

        return todayYear == selectedYear && todayMonth == selectedMonth && todayDay == selectedDay;
    }
    // endregion


    @Override
    public void onProcessNoActivities() {
        // The filter header is hidden along with the empty state, as it is for both error
        // callbacks.
        if (view != null) {
            view.hideFilterHeader();
            view.showNoData();
        }
    }

    @Override
    public void onProcessError() {
        if (view != null) {
            view.hideFilterHeader();
            view.showError();
        }
    }


    /**
     * This does not check view for null, so callers must check it first; null or empty text hides
     * the header.
     */
    private void updateFilterHeader(@Nullable String filterText) {

        if (TextUtils.isEmpty(filterText)) {
            view.hideFilterHeader();
        } else {
            view.showFilterHeader(filterText);
        }

    }


}
