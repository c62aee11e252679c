package com.Zaltalin.TgApp.V2.Staff.attendance.view;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;

import java.util.List;

/**
 * View of the validation of one lesson: attendees, who taught it and notes.
 */
public interface IStaffLessonValidationView {

    void showError();

    void setLessonDataInWidgets(Lesson lesson);

    /**
     * selectedIndex is a position in staffList.
     */
    void loadStaffFilter(List<Staff> staffList, int selectedIndex);

    void showLoading();

    void hideLoading();

    /**
     * Raw text from the form; it is not parsed into a number here.
     */
    String getAttendees();

    /**
     * The position chosen in the staff list given to loadStaffFilter.
     */
    int getSelectedStaffFilter();

    String getNotes();

    /**
     * Ends the validation screen.
     */
    void close();
}
