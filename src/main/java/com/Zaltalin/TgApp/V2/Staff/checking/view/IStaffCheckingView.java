package com.Zaltalin.TgApp.V2.Staff.checking.view;

import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * View contract for the staff lesson list screen, with its employee and group filter, its date
 * selector and its loading and error states.
 */
public interface IStaffCheckingView {
    void showLoading();

    void hideError();

    void loadDataInLessonList(List<Lesson> lessonList);

    void hideLoading();

    /**
     * Passes the lesson together with its date as the server reads it and that date's year, month
     * (1-12) and day, so the next screen has everything it needs up front.
     */
    void goToUserSelectionForChecking(Lesson currentLesson, String lessonDate, int year, int month, int day);

    void hideFilterView();

    void hideFilterHeader();

    void toggleFilterView();

    void setupFilter(boolean hasEmployeeFilter);

    /**
     * Each SparseArray maps an id to a display name, and each Set holds the ids that are currently
     * selected.
     */
    void setFilter(SparseArray<String> employees, Set<Integer> selectedEmployees,
                   SparseArray<String> groups, Set<Integer> selectedGroups);

    void showFilterHeader(String headerText);

    Date getDateFromSelector();

    void showError();

}
