package com.Zaltalin.TgApp.V2.Staff.task_calendar.model;

import java.util.Date;
import java.util.List;

/**
 * Loads the signed-in staff member's tasks of a day.
 */
public interface IStaffTaskCalendarInteractor {

    void getTasks(GetTasksListener listener, Date date);

    /**
     * Gets either the day's tasks, possibly an empty list, or a failure that carries no detail.
     */
    interface GetTasksListener {

        void onSuccessGetTasks(List<CalendarTask> calendarTaskList);

        void onError();
    }
}
