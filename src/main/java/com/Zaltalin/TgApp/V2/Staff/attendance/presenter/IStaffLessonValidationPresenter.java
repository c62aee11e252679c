/*
 * Screen-to-presenter contract for validating one lesson: setup with its date, the validate click,
 * and teardown.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.presenter;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;

public interface IStaffLessonValidationPresenter {

    void destroy();

    void initialize(Lesson currentLesson, int year, int month, int day);

    void onValidateButtonClicked(Lesson lesson);
}
