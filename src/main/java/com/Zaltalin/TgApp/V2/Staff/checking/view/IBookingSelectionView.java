/*
 * View contract that a presenter drives for one lesson's booking screen. It shows the lesson and
 * its capacity, switches between a booking list and a searchable member list, and toggles the add
 * button, loading and error states. The three boolean queries report view state back to the
 * caller.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.view;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Booking;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Member;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Schedule;

import java.util.List;

public interface IBookingSelectionView {
    void setFont();

    void loadBookingList(List<Booking> bookingList);

    void clearMemberList();
    void showLessonInfoContainer();

    void hideLoading();

    void hideError();

    void showError();

    void showAddMemberButton();

    void hideAddMemberButton();

    void showMemberList();

    void showLoading();

    void expandSearchView();

    void enableSearch();

    void disableSearch();

    void close();

    boolean isShownSearchView();

    void hideLesssonInfoContainer();

    void collapseSearchView();

    boolean isShownMemberList();

    void hideBookingList();

    void loadLessonData(Lesson currentLesson);

    /**
     * Capacity comes from a Schedule, separately from the Lesson given to loadLessonData, so it
     * can be refreshed on its own.
     */
    void updateCapacityInfo(Schedule schedule);

    void showBookingList();

    void loadMemberList(List<Member> members);

    boolean shouldFilterInBookingList();

    void hideMemberList();
}
