package com.Zaltalin.TgApp.V2.Staff.checking.view;

import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * View contract for the staff lesson list screen, with its region and gym filter, its date
 * selector and its loading and error states.
 */
public interface IStaffCheckingView {
    void showLoading();

    void hideError();

    void loadDataInLessonList(List<Lesson> listLessonsByGym);

    void hideLoading();

    /**
     * Passes the lesson together with its date, duration, capacity and gym id, so the next screen
     * has everything it needs up front.
     */
    void goToUserSelectionForChecking(Lesson currentLesson, String lessonDate, int lessonDuration, int lessonCapacity, int lessonGymAireId);

    void hideFilterView();

    void hideFilterHeader();

    void toggleFilterView();

    void setupFilter(boolean isStaffAdmin);

    /**
     * Each SparseArray maps an id to a display name, and each Set holds the ids that are currently
     * selected.
     */
    void setFilter(SparseArray<String> regionsList, Set<Integer> regionsID,
                   SparseArray<String> gymsList, Set<Integer> gymsID);

    void showFilterHeader(String headerText);

    Date getDateFromSelector();

    void showError();

}
