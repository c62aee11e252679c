/*
 * Loads and shows the staff member's tasks for one day. On initialize, or when the date changes,
 * it shows a loading indicator and asks the interactor for that day's tasks, passing itself as the
 * listener. The result comes back through onSuccessGetTasks or onError, which hide the indicator.
 * Every view call is guarded by a null check. Once destroy clears the view, late interactor
 * callbacks are ignored.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.presenter;

import android.content.Context;
import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.IStaffTaskCalendarview;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.CalendarTask;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.IStaffTaskCalendarInteractor;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.Date;
import java.util.List;

public class StaffTaskCalendarPresenter implements IStaffTaskCalendarPresenter,
        IStaffTaskCalendarInteractor.GetTasksListener {


    /**
     * Set to null by destroy. Every method checks it before touching the screen.
     */
    private IStaffTaskCalendarview view;
    private IStaffTaskCalendarInteractor staffTaskCalendarInteractor;

    public StaffTaskCalendarPresenter(IStaffTaskCalendarview view, IStaffTaskCalendarInteractor staffTaskCalendarInteractor) {
        this.view = view;
        this.staffTaskCalendarInteractor = staffTaskCalendarInteractor;
    }

    // Presenter lifecycle

    @Override
    public void initialize() {
        if (view != null) {
            view.showLoading();

            // If the selector has no day yet (null), the fetch falls back to the current date and
            // time.
            Date date = view.getDayFromSelector();
            if (date == null)
                date = new Date();

            staffTaskCalendarInteractor.getTasks(this, date);
        }
    }

    @Override
    public void destroy() {
        // The interactor keeps its own reference and may still answer later. The view null checks
        // make that late answer a no-op.
        view = null;
    }

    // Presenter methods

    @Override
    public void onChangedDate(Date date) {
        if (view != null) {
            // Order: the loading indicator shows first, then the selector is moved, then the fetch
            // starts, then the week widget is synced. The fetch result arrives later through the
            // listener methods.
            view.showLoading();
            view.setDayInSelector(date);
            staffTaskCalendarInteractor.getTasks(this, date);
            view.setDayInWeekCalendarWidget(date);
        }
    }

    @Override
    public void configureCalendarWeekSelector(Bundle savedInstanceState) {
        if (view != null) {

            // Reads "PrimerDia" from the "LOGIN_STAFF" private preferences and defaults to 1 when
            // it is absent.
            int firstDayInt = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF",
                    Context.MODE_PRIVATE).getInt("PrimerDia", 1);

            FirstDayOfWeek firstDayOfWeek;

            // Only 1 means Monday. Any other stored value, for example 2 or 0, gives Sunday.
            if (firstDayInt == 1) {
                firstDayOfWeek = FirstDayOfWeek.Monday;
            } else {
                firstDayOfWeek = FirstDayOfWeek.Sunday;
            }

            view.setupWeekCalendarSelector(savedInstanceState, firstDayOfWeek);
        }
    }

    // GetTasksListener listeners

    @Override
    public void onSuccessGetTasks(List<CalendarTask> calendarTaskList) {
        if (view != null) {
            view.hideLoading();
            view.setDataInCalendarTaskList(calendarTaskList);
        }
    }

    @Override
    public void onError() {
        // On failure only the indicator is hidden, so the task list keeps whatever it showed
        // before.
        if (view != null) {
            view.hideLoading();
        }

    }
}
