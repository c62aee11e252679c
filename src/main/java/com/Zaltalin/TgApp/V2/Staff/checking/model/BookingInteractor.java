/*
 * Sends the staff check-in booking requests to the server and hands parsed results back through a
 * BookingRequestListener. Each public request stores its listener in one shared field, removes any
 * cached entry kept under the target URL, builds a JSON body plus the base class's header and
 * posts it with a request tag. The network layer calls back onResponseJSONObject or onError, where
 * the tag picks the parser; booking-list replies replace the stored list that filterBooking
 * searches locally, and every reply goes to whichever listener was stored last.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model;

import android.text.TextUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.checking.model.parser.GetBookingParser;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.model.StaffInteractorBase;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingInteractor extends StaffInteractorBase implements IBookingInteractor{

    /**
     * Tags identify which request a reply belongs to; onResponseJSONObject switches on these exact
     * strings, so they must stay distinct.
     */
    private static final String TAG_GET_BOOKING_REQUEST = "getBookings";
    private static final String TAG_NEW_VALIDATED_BOOKING_REQUEST = "newValidatedBooking";
    private static final String TAG_VALIDATED_BOOKING_REQUEST = "validatedBooking";

    /**
     * Full endpoint URLs built once in the constructor from a shared base string resource and a
     * per-endpoint suffix; they are also the keys removed from the cache.
     */
    private String getBookingUrl;
    private String newValidatedBookingUrl;
    private String validatedBookingUrl;

    private static final String SCHEDULE_PARAM_KEY = "idSchedule";
    private static final String DATEINIT_PARAM_KEY = "dateInit";
    private static final String DATE_PARAM_KEY = "date";
    private static final String ID_ROOM_PARAM_KEY = "idRoom";
    private static final String ID_MEMBER_PARAM_KEY = "idMember";
    private static final String BOOKING_PARAM_KEY = "idBooking";

    private BookingRequestListener listener;
    /**
     * Last list received from a get or new-validated reply; it starts empty, so filterBooking
     * returns an empty list before the first successful load.
     */
    private List<Booking> bookingList;

    public BookingInteractor (){
        String urlBase = ClassApplication.getContext().getString(R.string.url_base_booking);

        this.getBookingUrl = urlBase + ClassApplication.getContext().getString(R.string.url_get_info_places_staff_checking);
        this.newValidatedBookingUrl = urlBase + ClassApplication.getContext().getString(R.string.url_new_validated_booking_staff_checking);
        this.validatedBookingUrl = urlBase + ClassApplication.getContext().getString(R.string.url_validated_booking_staff_checking);

        bookingList = new ArrayList<>();
    }

    @Override
    public void getBookingList(BookingRequestListener listener, int idSchedule, String startDate) {
        try {
            // The listener is stored before anything can throw, so the catch below reports the
            // failure to this caller and not to a previous one.
            this.listener = listener;
            deleteGetBookingsCache();
            JSONObject params = prepareParamsForGetBooking(idSchedule, startDate);
            JSONObject headerParams = prepareHeader();

            WSRequest wsRequest = new WSRequest(this);
            wsRequest.RequestPOSTJsonObjectWithCustomHeader(getBookingUrl, params, TAG_GET_BOOKING_REQUEST, headerParams);
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }

    @Override
    public List<Booking> filterBooking(String queryName) {

        // An empty or null query becomes the empty string, which every name contains, so the whole
        // stored list comes back; matching is a case-insensitive substring test, so "an" keeps
        // both "Ana" and "JOAN".
        String queryText = TextUtils.isEmpty(queryName)? "": queryName.toLowerCase();
        List<Booking> filteredBookingList = new ArrayList<>();

        for (Booking booking : bookingList) {
            String name = booking.getName().toLowerCase();
            if (name.contains(queryText)){
                filteredBookingList.add(booking);
            }
        }
        return filteredBookingList;
    }

    /**
     * Posts schedule, member, room and date to the new-validated endpoint; its reply is parsed as
     * a full booking list with schedule, which then replaces the stored list.
     */
    @Override
    public void newValidatedBooking(BookingRequestListener listener, int idSchedule, int idMember, int idRoom, String date) {
        try {
            this.listener = listener;
            deleteNewValidatedBookingCache();
            JSONObject params = prepareParamsForNewValidatedBooking(idSchedule, idMember, idRoom, date);
            JSONObject headerParams = prepareHeader();

            WSRequest wsRequest = new WSRequest(this);
            wsRequest.RequestPOSTJsonObjectWithCustomHeader(newValidatedBookingUrl, params, TAG_NEW_VALIDATED_BOOKING_REQUEST, headerParams);
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }

    /**
     * Validates an existing booking; success needs both the Result field and the boolean d in the
     * reply, and the stored list is left unchanged.
     */
    @Override
    public void validateBooking(BookingRequestListener listener, int idSchedule, int idBooking) {
        try {
            this.listener = listener;
            deleteValidatedBookingCache();
            JSONObject params = prepareParamsForValidtedBooking(idSchedule, idBooking);
            JSONObject headerParams = prepareHeader();

            WSRequest wsRequest = new WSRequest(this);
            wsRequest.RequestPOSTJsonObjectWithCustomHeader(validatedBookingUrl, params, TAG_VALIDATED_BOOKING_REQUEST, headerParams);
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }

    /**
     * Removes any entry kept under the URL in the application request queue's cache; any exception
     * is only logged, so a cache problem does not stop the request that follows.
     */
    @Override
    public void deleteGetBookingsCache() {
        try {
            if (getBookingUrl != null){
                ClassApplication.getInstance().getRequestQueue().getCache().remove(getBookingUrl);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deleteNewValidatedBookingCache() {
        try {
            if (newValidatedBookingUrl != null){
                ClassApplication.getInstance().getRequestQueue().getCache().remove(newValidatedBookingUrl);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deleteValidatedBookingCache() {
        try {
            if (validatedBookingUrl != null){
                ClassApplication.getInstance().getRequestQueue().getCache().remove(validatedBookingUrl);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasValidationOnlyCurrentDay() {
        return StaffMenuPreferences.hasValidationCurrentDay();
    }

    /**
     * Dispatches a reply by its request tag, comparing the parser's result with the base class's
     * SUCCESS marker; a tag that matches no case is ignored without telling the listener.
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        switch (TAG){
            case TAG_GET_BOOKING_REQUEST:
                GetBookingParser getBookingParser = new GetBookingParser(response);
                if (getBookingParser.getResult().equals(SUCCESS)){
                    // Stored before notifying, so a filterBooking call made from inside the
                    // callback already sees the new list.
                    this.bookingList = getBookingParser.getBookingList();
                    listener.onSuccessGetBookingList(bookingList, getBookingParser.getSchedule());
                } else {
                    this.listener.onError();
                }
                break;
            case TAG_NEW_VALIDATED_BOOKING_REQUEST:
                getBookingParser = new GetBookingParser(response);
                if (getBookingParser.getResult().equals(SUCCESS)){
                    this.bookingList = getBookingParser.getBookingList();
                    listener.onSuccessNewValidatedBooking(bookingList, getBookingParser.getSchedule());
                } else {
                    this.listener.onError();
                }
                break;
            case TAG_VALIDATED_BOOKING_REQUEST:
                ValidateBookingParser validateBookingParser = new ValidateBookingParser(response);
                // Both checks must pass: a Result of SUCCESS with d false still counts as an
                // error.
                if (validateBookingParser.getResult().equals(SUCCESS) && validateBookingParser.isSuccess()){
                    listener.onSuccessValidatedBooking();
                } else {
                    this.listener.onError();
                }
                break;
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    /**
     * Any transport error, whatever its text or code, is reported through the last stored listener
     * without details.
     */
    @Override
    public void onError(String response, String code) {
        listener.onError();
    }

    private JSONObject prepareParamsForGetBooking(int scheduleId, String startDate) throws JSONException {
        JSONObject params = new JSONObject();
        params.put(SCHEDULE_PARAM_KEY, scheduleId);
        params.put(DATEINIT_PARAM_KEY, startDate);
        return params;
    }

    private JSONObject prepareParamsForNewValidatedBooking(int idSchedule, int idMember, int idRoom, String date) throws JSONException {
        JSONObject params = new JSONObject();
        params.put(SCHEDULE_PARAM_KEY, idSchedule);
        params.put(ID_MEMBER_PARAM_KEY, idMember);
        params.put(ID_ROOM_PARAM_KEY, idRoom);
        params.put(DATE_PARAM_KEY, date);
        return params;
    }

    private JSONObject prepareParamsForValidtedBooking(int idSchedule, int idBooking) throws JSONException {
        JSONObject params = new JSONObject();
        params.put(SCHEDULE_PARAM_KEY, idSchedule);
        params.put(BOOKING_PARAM_KEY, idBooking);
        return params;
    }
}
