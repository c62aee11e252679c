/*
 * Sends a lesson validation to the server and reports the outcome through a listener, and also
 * serves the staff list that the validation screen picks from. saveValidation stores the listener
 * and clears any cache entry for the save URL. It then wraps the ValidationParams in a JSON body
 * and posts it through WSRequest, with this object as the callback target. The reply arrives in
 * onResponseJSONObject, is parsed by ValidateLessonResponseParser and mapped to onValidateLesson
 * or onError, and transport failures go straight to onError. The listener field is shared state,
 * so saveValidation must run before any response callback can use it.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_validation;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.model.StaffInteractorBase;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffLessonValidationInteractor extends StaffInteractorBase implements IStaffLessonValidationInteractor {

    /**
     * Attached to the POST so that onResponseJSONObject can recognise its reply; replies carrying
     * any other tag are ignored.
     */
    private static final String TAG_VALIDATE_LESSON_REQUEST = "validateLesson";
    /**
     * Outer key of the request body; the six keys after it name the fields nested inside it.
     */
    public static final String VALIDATION_JSON_KEY = "Validacion";
    public static final String ID_PROGRAM_JSON_KEY = "IdProgramacion";
    public static final String IMPARTED_JSON_KEY = "Impartida";
    public static final String ID_STAFF_JSON_KEY = "IdMonitorImparte";
    public static final String ATTENDEES_JSON_KEY = "Asistentes";
    public static final String ID_CAUSE_NULLIFICATION_JSON_KEY = "IdCausaAnulacion";
    public static final String NOTES_JSON_KEY = "Observaciones";
    /**
     * Held by reference, not copied. getAllStaff hands out this same list, so the positions shown
     * by the view line up with getStaffByIndex.
     */
    private List<Staff> staffList;
    /**
     * Set on every saveValidation call and read by the response callbacks; a newer call replaces
     * the earlier listener.
     */
    private LessonValidationListener listener;
    private String validatedLessonUrl;

    public StaffLessonValidationInteractor(ArrayList<Staff> staffList) {
        // Built once from the inherited baseUrl plus a string resource. The same URL is both the
        // POST target and the cache key removed before each send.
        this.validatedLessonUrl = baseUrl + ClassApplication.getContext().getString(R.string.url_save_program);
        this.staffList = staffList;
    }

    @Override
    public void saveValidation(LessonValidationListener listener, ValidationParams validationParams) {
        try
        {
            this.listener = listener;
            // Clears any cache entry stored under the save URL before posting, so no earlier
            // stored reply for this URL is left in the queue's cache.
            deleteSaveLessonValidationCache();
            JSONObject params = prepareParamsForValidateLessonProgram(validationParams);
            JSONObject headerParams = prepareHeader();
            WSRequest saveAttendeesRequest = new WSRequest(this);
            saveAttendeesRequest.RequestPOSTJsonObjectWithCustomHeader(validatedLessonUrl, params, TAG_VALIDATE_LESSON_REQUEST, headerParams);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Only a failure while building the JSON body lands here. The request is then never
            // sent, and the caller hears onError synchronously.
            listener.onError();
        }
    }

    @Override
    public void deleteSaveLessonValidationCache() {
        try
        {
            if (baseUrl != null)
            {
                ClassApplication.getInstance().getRequestQueue().getCache().remove(validatedLessonUrl);
            }
        }
        catch (Exception e)
        {
            // A cache failure is only logged, so it never stops saveValidation from posting.
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that stops at the first non-null entry whose id matches. It returns 0 when
     * nothing matches or the list is empty, so the caller pre-selects the first position. For
     * example, ids [7, 12, 12] with staffId 12 give 1.
     */
    @Override
    public int searchStaffById(int staffId) {
        boolean found = false;
        int seachedStaffIndex = 0;

        for (int index = 0; !found && index < staffList.size(); index++)
        {
            Staff currentStaff = staffList.get(index);

            if (currentStaff != null && currentStaff.getId() == staffId)
            {
                found = true;
                seachedStaffIndex = index;
            }
        }

        return seachedStaffIndex;
    }

    /**
     * Positional lookup; an index outside the list makes List.get throw IndexOutOfBoundsException.
     */
    @Override
    public Staff getStaffByIndex(int index) {
        return staffList.get(index);
    }

    @Override
    public List<Staff> getAllStaff() {
        return staffList;
    }

    @Override
    public boolean hasValidationOnlyCurrentDay() {
        return StaffMenuPreferences.hasValidationCurrentDay();
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Other requests may reach this shared callback; only the validation reply is handled.
        if (TAG.equals(TAG_VALIDATE_LESSON_REQUEST))
        {
            ValidateLessonResponseParser validateLessonResponseParser = new ValidateLessonResponseParser(response);

            // Compared against the SUCCESS constant inherited from the base class. Any other
            // result string, including the parser's fallback value, is reported as an error.
            if (validateLessonResponseParser.getResult().equals(SUCCESS))
            {
                listener.onValidateLesson();
            }
            else
            {
                listener.onError();
            }
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    /**
     * Transport or server error from WSRequest; the response text and code are not passed on to
     * the listener.
     */
    @Override
    public void onError(String response, String code) {
        listener.onError();
    }

    /**
     * Produces {"Validacion": {"IdProgramacion", "Impartida", "IdMonitorImparte", "Asistentes",
     * "IdCausaAnulacion", "Observaciones"}}. For example, program 55 with 12 attendees puts 55
     * under IdProgramacion and 12 under Asistentes. JSONException comes from JSONObject.put, and
     * saveValidation turns it into onError.
     */
    private JSONObject prepareParamsForValidateLessonProgram(ValidationParams validationParams) throws JSONException {
        JSONObject validationJsonObject = new JSONObject();

        //Data validation
        JSONObject dataValidationJsonObject = new JSONObject();
        dataValidationJsonObject.put(ID_PROGRAM_JSON_KEY, validationParams.getProgramId());
        dataValidationJsonObject.put(IMPARTED_JSON_KEY, validationParams.isImparted());
        dataValidationJsonObject.put(ID_STAFF_JSON_KEY, validationParams.getIdStaffWhoImpartsTheLesson());
        dataValidationJsonObject.put(ATTENDEES_JSON_KEY, validationParams.getAttendees());
        dataValidationJsonObject.put(ID_CAUSE_NULLIFICATION_JSON_KEY, validationParams.getNullificationCause());
        // A null notes value makes JSONObject.put remove the key instead of storing it, so that
        // field is then absent from the body.
        dataValidationJsonObject.put(NOTES_JSON_KEY, validationParams.getNotes());

        validationJsonObject.put(VALIDATION_JSON_KEY, dataValidationJsonObject);

        return validationJsonObject;
    }
}
