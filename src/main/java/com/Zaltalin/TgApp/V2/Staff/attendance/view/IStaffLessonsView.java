/*
 * The calls the attendance presenter makes on its screen: loading and error states, the two day
 * selectors, the employee and group filter, the lesson list, and navigation to a lesson's
 * validation. StaffLessonsFragment implements it.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.view;

import android.os.Bundle;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * View of the attendance screen: a day's lessons, its day selectors and the employee and group
 * filter.
 */
public interface IStaffLessonsView {

    /**
     * Must come before setFilter, toggleFilterView, hideFilterView and the header calls, since
     * those work on the filter built here.
     */
    void setupFilter(boolean hasEmployeeFilter);

    void showLoading();

    void hideLoading();

    Date getDateFromDaySelector();

    void setDayInSelector(Date date);

    void setDayInWeekCalendarWidget(Date date);

    /**
     * The SparseArrays map ids to display names, and the sets hold the selected ids.
     */
    void setFilter(SparseArray<String> employees, Set<Integer> selectedEmployees,
                   SparseArray<String> groups, Set<Integer> selectedGroups);

    void toggleFilterView();

    void hideFilterView();

    /**
     * The month is zero-based.
     */
    void goToLessonValidationActivity(Lesson lesson, ArrayList<Staff> staffList, int year, int month, int day);

    /**
     * The saved state is passed through so the calendar can restore itself after recreation.
     */
    void setupWeekCalendarSelector(Bundle savedInstanceState, FirstDayOfWeek firstDayOfWeek);

    void showFilterHeader(String filterText);

    void hideFilterHeader();

    void hideError();

    void showError();

    void setDataInLessonList(List<Lesson> lessonList);
}
