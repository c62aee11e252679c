/*
 * Turns the server reply for a schedule's bookings into model objects. The constructor reads the
 * wrapper and checks the Result string. Only when Result is "0" does it decode the schedule and
 * the booking array with Gson and map them to Schedule and Booking. All of this runs inside the
 * constructor, and the getters just return what was built there. If Result is anything else, or
 * the wrapper throws a JSONException, the schedule and booking list stay null, so callers must
 * check getResult first.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model.parser;

import com.Zaltalin.TgApp.V2.Staff.checking.model.Booking;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Schedule;
import com.Zaltalin.TgApp.V2.Staff.checking.model.dto.BookingDto;
import com.Zaltalin.TgApp.V2.Staff.checking.model.dto.ScheduleDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBookingParser {

    private ScheduleDto scheduleDto;
    private List<BookingDto> bookingDtoList;
    private String result;
    private List<Booking> bookingList;
    private Schedule schedule;

    public GetBookingParser(JSONObject mainJsonObject) {
        try {
            // d is read before Result, so a reply without d throws here and leaves result null as
            // well.
            JSONObject dFatherobj = mainJsonObject.getJSONObject("d");
            result = mainJsonObject.getString("Result");
            if (result.equals("0")) {
                // Both strings are read before either is decoded, so a missing bookings key throws
                // before initializeSchedule runs and neither object is set.
                String scheduleString = dFatherobj.getString("schedule");
                String bookingListString = dFatherobj.getString("bookings");
                initializeSchedule(scheduleString);
                initializeBookingList(bookingListString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initializeSchedule(String scheduleString) {
        Gson gson = new Gson();
        Type scheduleType = new TypeToken<ScheduleDto>() {}.getType();
        scheduleDto = gson.fromJson(scheduleString, scheduleType);
        parseToScheduleModel();
    }

    private void initializeBookingList(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<BookingDto> type, which a plain
        // class literal would lose to erasure.
        Type listType = new TypeToken<List<BookingDto>>() {}.getType();
        bookingDtoList = gson.fromJson(json, listType);
        parseToBookingList();
    }

    private void parseToScheduleModel() {
        schedule = new Schedule(
                scheduleDto.getIdSchedule(),
                scheduleDto.getActivityCapacity(),
                scheduleDto.getCountBookings()
        );
    }

    private void parseToBookingList() {
        bookingList = new ArrayList<>();
        for (BookingDto bookingDto : bookingDtoList) {
            Booking booking = new Booking(
                    bookingDto.getIdBooking(),
                    bookingDto.getPhotoMember(),
                    bookingDto.getFullNameMember(),
                    bookingDto.isValidated(),
                    bookingDto.getPlace()
            );
            bookingList.add(booking);
        }
    }

    public String getResult() {
        return result;
    }

    public List<Booking> getBookingList() {
        return bookingList;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
