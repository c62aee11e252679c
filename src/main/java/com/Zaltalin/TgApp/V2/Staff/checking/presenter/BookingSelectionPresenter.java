/*
 * Drives the screen where staff validate bookings for one lesson on one date. It forwards user
 * actions to the booking and member interactors, and their listener callbacks update the view.
 * initialize must come first, because it stores the lesson, the request date string and the year,
 * month and day that later handlers read; handlers that use selectedLesson would fail on null
 * before it. Every handler checks view, which destroy sets to null, so callbacks that arrive after
 * the screen is gone leave the view alone. The screen switches between a booking list with lesson
 * info and a member search list.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.presenter;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Booking;
import com.Zaltalin.TgApp.V2.Staff.checking.model.IBookingInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.model.IMemberInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Member;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Schedule;
import com.Zaltalin.TgApp.V2.Staff.checking.view.IBookingSelectionView;

import java.util.Calendar;
import java.util.List;

public class BookingSelectionPresenter implements IBookingSelectionPresenter,
                                                    IBookingInteractor.BookingRequestListener,
                                                    IMemberInteractor.MemberRequestListener {

    private IBookingSelectionView view;
    private final IMemberInteractor memberInteractor;
    private final IBookingInteractor bookingInteractor;

    private Lesson selectedLesson;
    private String selectedDate;

    private int year,month,day;

    public BookingSelectionPresenter(IBookingSelectionView view, IMemberInteractor memberInteractor, IBookingInteractor bookingInteractor) {
        this.view = view;
        this.bookingInteractor = bookingInteractor;
        this.memberInteractor = memberInteractor;
    }

    @Override
    public void initialize(Lesson selectedLesson, String selectedDate, int year, int month, int day) {
        this.selectedDate = selectedDate;
        this.selectedLesson = selectedLesson;
        this.year = year;
        this.month = month;
        this.day = day;

        if (view != null) {
            showAddMemberButtonIfNeeded();
            view.showLoading();
            if (selectedLesson != null) {
                view.loadLessonData(selectedLesson);
                // The reply arrives through onSuccessGetBookingList or onError.
                bookingInteractor.getBookingList(this, selectedLesson.getScheduleId(), selectedDate);
            }
        }
    }

    private void showAddMemberButtonIfNeeded() {
        // The add button is hidden only when validation is limited to the current day and the
        // lesson date is not today; every other combination shows it.
        if (bookingInteractor.hasValidationOnlyCurrentDay() && !isCurrentDay(year, month, day))
        {
            view.hideAddMemberButton();
        }else{
            view.showAddMemberButton();
        }
    }

    private boolean isCurrentDay(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 matches the 1-based month passed to initialize;
        // for March it gives 2 + 1 = 3.
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        return (currentYear == year) && (currentMonth == month) && (currentDay == day);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onSearchActionButtonClicked() {
        if (view != null) {
            view.hideBookingList();
            view.hideLesssonInfoContainer();
            view.hideAddMemberButton();
            view.showMemberList();
            view.expandSearchView();
        }
    }

    @Override
    public void onSearchMember(String queryName) {
        if (view != null) {
            // filterBooking filters the loaded bookings synchronously, so loading is shown and
            // hidden in the same call. A member search is asynchronous and ends in
            // onSuccessGetMembersList or onGetMemberError.
            if (view.shouldFilterInBookingList()) {
                view.showLoading();
                List<Booking> filteredBookingList = bookingInteractor.filterBooking(queryName);
                view.loadBookingList(filteredBookingList);
                view.hideLoading();
            } else {
                view.showLoading();
                memberInteractor.getMemberList(this, selectedLesson.getScheduleId(), selectedDate, queryName);
            }
        }
    }

    @Override
    public void onSelectedMemberClicked(Member member) {
        if (view != null) {
            view.showLoading();
            view.hideMemberList();
            view.collapseSearchView();
            // The reply, with the updated booking list and schedule, comes back through
            // onSuccessNewValidatedBooking, which restores the booking screen.
            bookingInteractor.newValidatedBooking(
                    this,
                    selectedLesson.getScheduleId(),
                    member.getId(),
                    selectedLesson.getRoomId(),
                    selectedDate
            );
        }
    }

    @Override
    public void onHomeBackButtonPressed() {
        if (view != null) {
            // Back steps out one level at a time: first from the member list to the bookings, then
            // from an open search view to a collapsed one, and only after that does it close the
            // screen.
            if (view.isShownMemberList()) {
                view.showLessonInfoContainer();
                view.showBookingList();
                onSearchMember("");
                showAddMemberButtonIfNeeded();
                view.hideMemberList();
                view.collapseSearchView();
                view.clearMemberList();
            } else if (view.isShownSearchView()) {
                onSearchMember("");
                view.collapseSearchView();
            } else {
                view.close();
            }
        }
    }

    @Override
    public void onSelectedBookingClicked(Booking selectedBooking) {
        if (view != null) {

            boolean isCurrentDay = isCurrentDay(year, month, day);
            boolean hasValidationOnlyCurrentDay = bookingInteractor.hasValidationOnlyCurrentDay();

            // Validation is requested in three of the four cases. Only when validation is limited
            // to the current day and the lesson date is not today does a click do nothing, and no
            // message is shown.
            if (hasValidationOnlyCurrentDay && isCurrentDay) {
                view.showLoading();
                bookingInteractor.validateBooking(this, selectedLesson.getScheduleId(), selectedBooking.getId());
            } else if (!hasValidationOnlyCurrentDay && !isCurrentDay) {
                view.showLoading();
                bookingInteractor.validateBooking(this, selectedLesson.getScheduleId(), selectedBooking.getId());
            } else if (!hasValidationOnlyCurrentDay && isCurrentDay) {
                view.showLoading();
                bookingInteractor.validateBooking(this, selectedLesson.getScheduleId(), selectedBooking.getId());
            }
        }
    }

    @Override
    public void onMenuItemActionCollapse() {
        if (view != null) {
            // Unlike the back button, collapsing never closes the screen; it restores the booking
            // view if needed and always collapses the search view.
            if (view.isShownMemberList()) {
                view.showLessonInfoContainer();
                view.showBookingList();
                onSearchMember("");
                showAddMemberButtonIfNeeded();
                view.hideMemberList();
                view.clearMemberList();
            }
            view.collapseSearchView();
        }
    }

    @Override
    public void onSuccessGetBookingList(List<Booking> bookingList, Schedule schedule) {
        if (view != null) {
            view.loadBookingList(bookingList);
            view.updateCapacityInfo(schedule);
            view.hideError();
            view.hideLoading();
        }
    }

    @Override
    public void onSuccessNewValidatedBooking(List<Booking> bookingList, Schedule updatedSchedule) {
        if(view != null) {
            view.showBookingList();
            view.showLessonInfoContainer();
            showAddMemberButtonIfNeeded();
            view.updateCapacityInfo(updatedSchedule);
            view.loadBookingList(bookingList);
            view.clearMemberList();
            view.hideError();
            view.hideLoading();
        }
    }

    @Override
    public void onSuccessValidatedBooking() {
        if (view != null) {
            // The validated booking is not applied locally. The list is fetched again and shown by
            // onSuccessGetBookingList, while loading is already hidden here.
            view.collapseSearchView();
            bookingInteractor.getBookingList(this, selectedLesson.getScheduleId(), selectedDate);
            view.hideError();
            view.hideLoading();
        }
    }

    @Override
    public void onError() {
        // A booking request failure hides the lesson info, the list and the add button and
        // disables search, so only the error remains.
        if (view != null) {
            view.hideLoading();
            view.hideBookingList();
            view.hideAddMemberButton();
            view.hideLesssonInfoContainer();
            view.disableSearch();
            view.showError();
        }
    }

    @Override
    public void onSuccessGetMembersList(List<Member> memberList) {
        if (view != null) {
            view.hideError();
            view.hideLoading();
            view.loadMemberList(memberList);
        }
    }

    @Override
    public void onGetMemberError() {
        // A member search failure leaves the rest of the screen as it is and only shows the error.
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }
}
