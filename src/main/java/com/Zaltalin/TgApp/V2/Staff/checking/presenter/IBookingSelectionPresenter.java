/*
 * Lists the actions the booking selection screen sends to its presenter: initialize with the
 * lesson and date before anything else, destroy when the screen goes away, and one method each for
 * the search, selection, back and collapse events.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.presenter;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Booking;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Member;

public interface IBookingSelectionPresenter {

    void initialize(Lesson selectedLesson, String selectedDate, int year, int month, int day);

    void destroy();

    void onSearchActionButtonClicked();

    void onSearchMember(String query);

    void onSelectedMemberClicked(Member member);

    void onHomeBackButtonPressed();

    void onSelectedBookingClicked(Booking selectedBooking);

    void onMenuItemActionCollapse();
}
