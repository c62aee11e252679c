/*
 * Drives the day-by-day lesson list for staff. Every load (initialize, a date change, applying or
 * clearing the filter) shows the loading state and asks the interactor for one day's lessons; the
 * result arrives in onSuccessGetLessons or onError. Where the selector has no date, the current
 * time is used. The staff list that comes with a successful load is kept for opening the
 * validation screen, and it is cleared while a new date loads or after a failed load. destroy
 * drops the view, interactor and staff list, after which the guarded methods do nothing.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_list.IStaffLessonsInteractor;
import com.Zaltalin.TgApp.V2.Staff.attendance.view.IStaffLessonsView;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class StaffLessonsPresenterImpl implements IStaffLessonsPresenter, IStaffLessonsInteractor.IGetLessonsListener {

    private IStaffLessonsView view;
    private IStaffLessonsInteractor interactor;
    private ArrayList<Staff> staffList;

    public StaffLessonsPresenterImpl(IStaffLessonsView view, IStaffLessonsInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        // Runs before any null guard, so both view and interactor must be non-null when the
        // presenter is constructed.
        view.setupFilter(interactor.hasEmployeeFilter());
    }

    @Override
    public void initialize() {
        if (view != null)
        {
            view.showLoading();
            Date date = view.getDateFromDaySelector();
            if (date == null)
            {
                date = new Date();
            }
            interactor.getLessons(this, date);
        }
    }

    @Override
    public void destroy() {
        view = null;
        interactor = null;
        staffList = null;
    }

    @Override
    public void onChangedDate(Date date) {
        if (view != null)
        {
            // Future days are not loaded. The week widget is put back on the selector's date, or
            // on today, and the lessons on screen stay as they are.
            if (DateFunctions.isAfterCurrentDay(date))
            {
                Date currentDate = view.getDateFromDaySelector();
                if (currentDate == null)
                {
                    currentDate = new Date();
                }
                view.setDayInWeekCalendarWidget(currentDate);
            }
            else
            {
                // Cleared first so that onNotValidatedButtonClicked does nothing until the lessons
                // for the new date arrive.
                staffList = null;
                view.showLoading();
                view.setDayInSelector(date);
                interactor.getLessons(this, date);
                view.setDayInWeekCalendarWidget(date);
            }
        }
    }

    @Override
    public void onFilterClick() {
        if (view != null && interactor != null)
        {
            // The current options and selections are passed each time, so the filter view opens
            // showing the interactor's stored choices.
            view.setFilter(interactor.getEmployeeOptions(), interactor.getSelectedEmployees(), interactor.getGroupsOptions(),
                    interactor.getSelectedGroups());

            view.toggleFilterView();
        }
    }

    @Override
    public void onApplyFilterClick(Set<Integer> selectedEmployees, Set<Integer> selectedGroups) {
        if (view != null && interactor != null)
        {
            view.hideFilterView();
            view.showLoading();

            Date date = view.getDateFromDaySelector();
            if (date == null)
            {
                date = new Date();
            }
            interactor.setFilter(selectedEmployees, selectedGroups);
            interactor.getLessons(this, date);
        }
    }

    @Override
    public void onDeleteFilterClick() {
        if (view != null && interactor != null)
        {
            view.hideFilterView();
            view.showLoading();

            Date date = view.getDateFromDaySelector();
            if (date == null)
            {
                date = new Date();
            }
            interactor.setFilter(null, null);
            interactor.getLessons(this, date);
        }
    }

    @Override
    public void onNotValidatedButtonClicked(Lesson lesson) {
        // staffList is non-null only after a successful load that has not since been replaced, so
        // taps made while loading or after an error are ignored.
        if (view != null && staffList != null)
        {
            Date date = view.getDateFromDaySelector();
            if (date == null)
            {
                date = new Date();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            final int year = cal.get(Calendar.YEAR);
            // Zero-based month, matching what StaffLessonValidationPresenter.isCurrentDay compares
            // against.
            final int month = cal.get(Calendar.MONTH);
            final int day = cal.get(Calendar.DAY_OF_MONTH);
            view.goToLessonValidationActivity(lesson, staffList, year, month, day);
        }
    }

    @Override
    public void configureCalendarWeekSelector(Bundle savedInstanceState) {
        if (view != null)
        {
            // A stored value of 1 selects Monday and any other value selects Sunday. A missing key
            // defaults to 1, which gives Monday.
            int firstDayInt = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getInt("PrimerDia", 1);
            final FirstDayOfWeek firstDay = firstDayInt == 1 ? FirstDayOfWeek.Monday : FirstDayOfWeek.Sunday;
            view.setupWeekCalendarSelector(savedInstanceState, firstDay);
        }
    }

    @Override
    public void onSuccessGetLessons(List<Lesson> lessonList, ArrayList<Staff> staffList, @Nullable String filterText) {
        if (view != null)
        {
            // TextUtils.isEmpty treats null and empty text alike, so both hide the header.
            if (TextUtils.isEmpty(filterText))
            {
                view.hideFilterHeader();
            }
            else
            {
                view.showFilterHeader(filterText);
            }

            // Kept for onNotValidatedButtonClicked, which passes it on to the validation screen.
            this.staffList = staffList;
            view.hideError();
            view.hideLoading();
            view.setDataInLessonList(lessonList);
        }
    }

    @Override
    public void onError() {
        if (view != null)
        {
            view.hideFilterHeader();
            // Cleared so that no validation screen opens with staff from an earlier load.
            staffList = null;
            view.hideLoading();
            view.showError();
        }
    }
}
