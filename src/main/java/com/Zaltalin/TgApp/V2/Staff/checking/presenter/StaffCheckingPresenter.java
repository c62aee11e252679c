/*
 * Presents the day's lesson list for staff checking. Each date change, resume or filter change
 * asks the lessons interactor for lessons, and onSuccessGetLessons or onError then updates the
 * view. The filter selections live in the interactor; this presenter only fills the filter view
 * from them and passes the user's choice back before reloading. Clicking a lesson turns the
 * selector date into the date string and the 1-based year, month and day that the booking
 * selection screen starts from. After destroy sets view to null, every handler and callback skips
 * its work.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.presenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_list.IStaffLessonsInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.view.IStaffCheckingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class StaffCheckingPresenter implements IStaffCheckingPresenter,
        IStaffLessonsInteractor.IGetLessonsListener {

    private IStaffCheckingView view;
    private final IStaffLessonsInteractor interactor;

    public StaffCheckingPresenter(IStaffCheckingView view, IStaffLessonsInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        // Calls the view at once, so view must not be null when the presenter is built, unlike
        // every later method, which checks it.
        view.setupFilter(interactor.hasEmployeeFilter());
    }

    @Override
    public void onResume(Date selectedDate) {
        if (view != null) {
            view.hideLoading();
            view.showLoading();
            interactor.getLessons(this, selectedDate);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onChangeDate(Date date) {
        if (view != null) {
            view.hideError();
            view.hideLoading();
            view.showLoading();
            interactor.getLessons(this, date);
        }
    }

    @Override
    public void addUserCheckingButtonInListClicked(Lesson lesson) {
        if (view != null) {
            Date selectedDate = view.getDateFromSelector();

            // The formatted string is the date the booking requests use, while the separate fields
            // let the next screen compare the lesson date with today.
            String parsedDate = Funciones.getDateStringFromDatewithCheckingFormat(selectedDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDate);
            int year = cal.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so 1 is added; the next screen's isCurrentDay expects the
            // same 1-based month.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);

            view.goToUserSelectionForChecking(lesson, parsedDate, year, month, day);
        }
    }

    @Override
    public void onFilterClick() {
        if (view != null && interactor != null) {
            view.setFilter(
                    interactor.getEmployeeOptions(),
                    interactor.getSelectedEmployees(),
                    interactor.getGroupsOptions(),
                    interactor.getSelectedGroups()
            );
            view.toggleFilterView();
        }
    }

    @Override
    public void onApplyFilterClick(Set<Integer> selectedEmployeeList, Set<Integer> selectedGroupList) {
        if (view != null && interactor != null) {
            view.hideFilterView();
            view.showLoading();
            Date date = view.getDateFromSelector();
            // Falls back to the current date and time when the selector returns none.
            if (date == null) {
                date = new Date();
            }
            // The filter is stored before getLessons so the reload already uses it;
            // onDeleteFilterClick passes null for both sets to clear it.
            interactor.setFilter(selectedEmployeeList, selectedGroupList);
            interactor.getLessons(this, date);
        }
    }

    @Override
    public void onDeleteFilterClick() {
        if (view != null && interactor != null) {
            view.hideFilterView();
            view.showLoading();
            Date date = view.getDateFromSelector();
            if (date == null) {
                date = new Date();
            }
            interactor.setFilter(null, null);
            interactor.getLessons(this, date);
        }
    }

    @Override
    public void onSuccessGetLessons(List<Lesson> lessonList, ArrayList<Staff> staffList, @Nullable String filterText) {
        if (view != null) {

            // A null or empty filter text hides the header.
            if(TextUtils.isEmpty(filterText)){
                view.hideFilterHeader();
            }else {
                view.showFilterHeader(filterText);
            }

            view.hideError();
            view.hideLoading();
            view.loadDataInLessonList(lessonList);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideFilterHeader();
            view.showError();
            view.hideLoading();
        }
    }

}
