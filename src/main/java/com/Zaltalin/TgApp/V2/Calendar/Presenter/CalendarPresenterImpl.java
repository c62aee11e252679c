package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Calendar.Model.CalendarInteractorImpl;
import com.Zaltalin.TgApp.V2.Calendar.Model.ICalendarInteractor;
import com.Zaltalin.TgApp.V2.Calendar.View.ICalendar;

import java.util.ArrayList;

/**
 * Loads the member's sessions into the calendar and opens the chosen one's routine.
 */
public class CalendarPresenterImpl implements ICalendarPresenter, ICalendarInteractor.onFinishedListener {
    private ICalendar iCalendar;
    private ICalendarInteractor iCalendarInteractor;

    public CalendarPresenterImpl(ICalendar iCalendar) {
        this.iCalendar = iCalendar;
        this.iCalendarInteractor = new CalendarInteractorImpl();
    }

    @Override
    public void onResume() {
        if (iCalendarInteractor != null) {
            iCalendarInteractor.getSessionsCalendar(this);
        }
    }

    @Override
    public void onItemClickListener(ListedCalendar itemSession) {
        if (iCalendar != null) {
            iCalendar.navigateToRoutineWorkout(itemSession);
        }
    }

    @Override
    public void onDestroy() {
        iCalendar = null;
        if (iCalendarInteractor != null) {
            iCalendarInteractor.cancelTaskGetSessionsCalendar();
            iCalendarInteractor = null;
        }
    }

    @Override
    public void onSuccessGetSessionsCalendar(ArrayList<ListedCalendar> itemsSessions) {
        if (iCalendar != null) {
            iCalendar.loadListView(itemsSessions);
        }
    }

    @Override
    public void onError(String message) {
        if (iCalendar != null) {
            iCalendar.onError(message);
        }
    }
}
