/*
 * Presenter calls made by the staff task calendar screen: lifecycle, date changes and week
 * selector setup.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.presenter;

import android.os.Bundle;

import java.util.Date;

public interface IStaffTaskCalendarPresenter {

    void initialize();

    void destroy();

    void onChangedDate(Date date);

    void configureCalendarWeekSelector(Bundle savedInstanceState);
}
