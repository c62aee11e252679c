/*
 * Screen-to-presenter contract for the daily lesson list: loading, date changes, the employee and
 * group filter, opening validation for a lesson, and week-calendar setup. destroy releases the
 * view.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.presenter;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;

import java.util.Date;
import java.util.Set;

public interface IStaffLessonsPresenter {

    void initialize();

    void destroy();

    void onChangedDate(Date day);

    void onFilterClick();

    void onApplyFilterClick(Set<Integer> selectedEmployees, Set<Integer> selectedGroups);

    void onDeleteFilterClick();

    void onNotValidatedButtonClicked(Lesson lesson);

    void configureCalendarWeekSelector(Bundle savedInstanceState);
}
