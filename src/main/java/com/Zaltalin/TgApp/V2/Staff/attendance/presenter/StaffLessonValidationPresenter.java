/*
 * Drives the screen that validates a single lesson. initialize rejects any date other than today
 * when the same-day rule is on; otherwise it fills the widgets and preselects the lesson's staff
 * member. A validate click reads the form into ValidationParams and hands them to the interactor,
 * with this presenter as the listener. The reply either closes the screen or shows an error. After
 * destroy the view is null, and every method that uses the view checks it first, so late callbacks
 * are dropped.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.presenter;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_validation.IStaffLessonValidationInteractor;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_validation.ValidationParams;
import com.Zaltalin.TgApp.V2.Staff.attendance.view.IStaffLessonValidationView;

import java.util.Calendar;

public class StaffLessonValidationPresenter implements IStaffLessonValidationPresenter, IStaffLessonValidationInteractor.LessonValidationListener {

    private IStaffLessonValidationView view;
    private IStaffLessonValidationInteractor interactor;

    public StaffLessonValidationPresenter(IStaffLessonValidationView view, IStaffLessonValidationInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void initialize(Lesson lesson, int year, int month, int day) {
        if (view != null)
        {
            if (interactor.hasValidationOnlyCurrentDay() && !isCurrentDay(year, month, day))
            {
                view.showError();
            }
            else
            {
                view.setLessonDataInWidgets(lesson);
                // Falls back to index 0 when the lesson's staff id is not in the list.
                int searchedStaffIndex = interactor.searchStaffById(lesson.getStaffId());
                view.loadStaffFilter(interactor.getAllStaff(), searchedStaffIndex);
            }
        }
    }

    /**
     * Month is zero-based, as Calendar.MONTH returns it, so callers must pass March as 2. The
     * check compares against the device's current date.
     */
    private boolean isCurrentDay(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        final int currentYear = cal.get(Calendar.YEAR);
        final int currentMonth = cal.get(Calendar.MONTH);
        final int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        return currentYear == year && currentMonth == month && currentDay == day;
    }

    @Override
    public void destroy() {
        view = null;
        interactor = null;
    }

    @Override
    public void onValidateButtonClicked(Lesson currentLesson) {
        if (view != null)
        {
            view.showLoading();
            ValidationParams validationParams = getLessonValidationParams(currentLesson);
            interactor.saveValidation(this, validationParams);
        }
    }

    @NonNull
    private ValidationParams getLessonValidationParams(Lesson currentLesson) {
        // Empty text means zero attendees. Any other text goes through Integer.parseInt, which
        // throws NumberFormatException for non-numeric input.
        int attendees = 0;

        if (!view.getAttendees().isEmpty())
        {
            attendees = Integer.parseInt(view.getAttendees());
        }

        int selectedStaffIndex = view.getSelectedStaffFilter();
        // The picker position maps straight into the interactor's list, because loadStaffFilter
        // was fed that same list in initialize.
        Staff staffWhoImparts = interactor.getStaffByIndex(selectedStaffIndex);

        return new ValidationParams.Builder()
                .withAttendees(attendees)
                .withIdStaffWhoImpartsTheLesson(staffWhoImparts.getId())
                .withProgramId(currentLesson.getProgramId())
                .withNotes(view.getNotes())
                .build();
    }

    @Override
    public void onValidateLesson() {
        if (view != null)
        {
            view.hideLoading();
            view.close();
        }
    }

    @Override
    public void onError() {
        if (view != null)
        {
            view.hideLoading();
            view.showError();
        }
    }
}
