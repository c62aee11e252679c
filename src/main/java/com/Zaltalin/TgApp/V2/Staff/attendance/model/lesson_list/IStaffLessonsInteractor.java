/*
 * Declares how a lesson-list screen loads one date's lessons, reads the employee and group filter
 * options, and sets or reads the current filter; results arrive later through the nested listener
 * rather than as return values.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_list;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IStaffLessonsInteractor {

    void getLessons(IGetLessonsListener listener, Date date);

    void deleteGetLessonsCache();

    boolean hasEmployeeFilter();

    SparseArray<String> getEmployeeOptions();

    SparseArray<String> getGroupsOptions();

    /**
     * Either set may be null; null or empty means no filtering on that dimension, and the sets
     * apply to the next load.
     */
    void setFilter(@Nullable Set<Integer> selectedEmployees
            , @Nullable Set<Integer> selectedGroups);

    Set<Integer> getSelectedEmployees();

    Set<Integer> getSelectedGroups();

    interface IGetLessonsListener {
        void onSuccessGetLessons(List<Lesson> lessonList, ArrayList<Staff> staffList
                , @Nullable String filterText);

        void onError();
    }
}
