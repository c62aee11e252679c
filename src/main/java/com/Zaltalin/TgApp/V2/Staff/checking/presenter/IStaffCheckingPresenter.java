/*
 * Lists the actions the lesson list screen sends to its presenter: reload lessons on resume or
 * date change, open checking for a lesson, and show, apply or clear the filter.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.presenter;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;

import java.util.Date;
import java.util.Set;

public interface IStaffCheckingPresenter {

    void onResume(Date currentDate);
    void destroy();
    void onChangeDate(Date selectedDate);

    void addUserCheckingButtonInListClicked(Lesson lessonClicked);

    void onFilterClick();

    void onApplyFilterClick(Set<Integer> selectedEmployeeList, Set<Integer> selectedGroupList);

    void onDeleteFilterClick();
}
