/*
 * Contract for the lesson-validation model: sending a validation, clearing its cached response,
 * mapping staff between id and list position, and the same-day rule. Results come back through
 * LessonValidationListener.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_validation;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;

import java.util.List;

public interface IStaffLessonValidationInteractor {

    void saveValidation(LessonValidationListener listener, ValidationParams validationParams);

    void deleteSaveLessonValidationCache();

    int searchStaffById(int idProfessor);

    Staff getStaffByIndex(int staffIndex);

    List<Staff> getAllStaff();

    boolean hasValidationOnlyCurrentDay();

    interface LessonValidationListener {

        void onValidateLesson();

        void onError();
    }
}
