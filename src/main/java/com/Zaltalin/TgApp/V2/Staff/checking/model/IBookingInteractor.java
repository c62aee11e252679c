/*
 * Declares the booking side of staff check-in: three asynchronous server calls that answer through
 * BookingRequestListener, a local name filter over the last loaded list, cache removal per
 * endpoint, and a preference query.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model;

import java.util.List;

public interface IBookingInteractor {

    interface BookingRequestListener{
        void onSuccessGetBookingList(List<Booking> bookingList, Schedule schedule);
        void onSuccessNewValidatedBooking(List<Booking> bookingList, Schedule schedule);
        void onSuccessValidatedBooking();
        void onError();
    }

    void getBookingList(BookingRequestListener listener, int idSchedule, String startDate);

    List<Booking> filterBooking(String queryName);

    void newValidatedBooking(BookingRequestListener listener, int idSchedule, int idMember, int idRoom, String date);

    void validateBooking(BookingRequestListener listener, int idSchedule, int idBooking);

    void deleteGetBookingsCache();

    void deleteNewValidatedBookingCache();

    void deleteValidatedBookingCache();

    boolean hasValidationOnlyCurrentDay();
}
