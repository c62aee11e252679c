/*
 * Fetches one day's lessons from the web service and keeps the filter state for the lesson list.
 * getLessons builds the URL from the date, removes the cached response for the previous URL, and
 * posts a JSON request through WSRequest, passing itself; results are handled in
 * onResponseJSONObject and onError. A successful response replaces the employee and group option
 * maps, then hands the listener the filtered lessons, the staff list and a filter summary. The
 * selected filter sets persist between fetches; setFilter alone does not refetch.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_list;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.model.StaffInteractorBase;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffLessonsInteractor extends StaffInteractorBase implements
        IStaffLessonsInteractor {

    /**
     * Sent as IdMonitor in place of the user's own id when the any-employee preference is set.
     */
    private static final int IDSTAFF_ANY_EMPLOYEE_PARAM_VALUE = 0;
    private static final String IDSTAFF_PARAM_KEY = "IdMonitor";
    private static final String IDROL_PARAM_KEY = "IdRol";
    private static final String TAG_REQUEST = "getLessons";
    private String getLessonsUrl;
    /**
     * Only the most recent listener is kept, so every response goes to whichever listener the last
     * getLessons call set.
     */
    private IGetLessonsListener listener;
    private SparseArray<String> employeesMap = new SparseArray<>();
    private SparseArray<String> activityGroupsMap = new SparseArray<>();
    /**
     * Null means no filter; the sets survive across fetches.
     */
    private Set<Integer> selectedEmployees = null;
    private Set<Integer> selectedGroups = null;

    @Override
    public void getLessons(IGetLessonsListener listener, Date date) {
        try {
            this.listener = listener;
            // Runs before prepareUrl, so the entry removed is the one for the previous request's
            // URL.
            deleteGetLessonsCache();
            prepareUrl(date);
            JSONObject params = prepareParams();
            JSONObject headerParams = prepareHeader();
            WSRequest ws = new WSRequest(this);
            ws.RequestPOSTJsonObjectWithCustomHeader(getLessonsUrl, params, TAG_REQUEST,
                    headerParams);
        } catch (JSONException e) {
            e.printStackTrace();
            // Only JSON errors while building params are caught, and the listener hears about them
            // synchronously.
            this.listener.onError();
        }
    }

    @Override
    public void deleteGetLessonsCache() {
        try {
            // Null before the first fetch; any exception from the cache is printed and ignored.
            if (getLessonsUrl != null)
                ClassApplication.getInstance().getRequestQueue().getCache().remove(getLessonsUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasEmployeeFilter() {
        return StaffMenuPreferences.hasValidationAnyEmployee();
    }

    @Override
    public SparseArray<String> getEmployeeOptions() {
        // Returns the live map: a failed response clears it in place, while a successful one swaps
        // in a new map, leaving callers holding the old instance.
        return employeesMap;
    }

    @Override
    public SparseArray<String> getGroupsOptions() {
        return activityGroupsMap;
    }

    @Override
    public void setFilter(@Nullable Set<Integer> selectedEmployees
            , @Nullable Set<Integer> selectedGroups) {
        // Stores the sets as given; later changes to them by the caller affect the next filtering.
        this.selectedEmployees = selectedEmployees;
        this.selectedGroups = selectedGroups;
    }

    @Override
    public Set<Integer> getSelectedEmployees() {
        return selectedEmployees;
    }

    @Override
    public Set<Integer> getSelectedGroups() {
        return selectedGroups;
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Responses with any other tag are ignored.
        if (TAG.equals(TAG_REQUEST)) {
            LessonsResponseParser parser = new LessonsResponseParser(response);
            if (parser.isSuccess()) {
                // The maps are replaced before getLessonsList and getFilterText run, so the filter
                // text uses names from this response.
                employeesMap = parser.getEmployeesMap();
                activityGroupsMap = parser.getActivityGroupsMap();
                listener.onSuccessGetLessons(parser.getLessonsList(selectedEmployees
                        , selectedGroups), parser.getStaffList(), getFilterText());
            } else {
                employeesMap.clear();
                activityGroupsMap.clear();
                listener.onError();
            }
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        listener.onError();
    }

    /**
     * Returns null with no filter and a fixed string resource when both filters are active. With
     * one filter, it returns the selected names sorted and comma-joined, e.g. groups {2, 4} named
     * "Yoga" and "Pilates" give "Pilates, Yoga".
     */
    @Nullable
    private String getFilterText() {
        boolean filterByEmployee = selectedEmployees != null && !selectedEmployees.isEmpty();
        boolean filterByGroup = selectedGroups != null && !selectedGroups.isEmpty();

        String filterText;
        if (filterByEmployee || filterByGroup) {
            if (filterByEmployee && filterByGroup) {
                filterText = ClassApplication.getContext().getString(R.string
                        .filter_by_employee_and_group);
            } else {
                List<String> sortedFilter = new ArrayList<>();
                if (filterByEmployee)
                    for (int filterId : selectedEmployees)
                        sortedFilter.add(employeesMap.get(filterId));
                else if (filterByGroup)
                    for (int filterId : selectedGroups)
                        sortedFilter.add(activityGroupsMap.get(filterId));
                // An id that this response no longer lists has no name to show.
                sortedFilter.removeAll(Collections.singleton(null));

                // Natural String order, so the sort is case-sensitive.
                Collections.sort(sortedFilter);
                StringBuilder bld = new StringBuilder();

                for (Iterator<String> filterIterator = sortedFilter.iterator()
                     ; filterIterator.hasNext(); ) {
                    String filterOption = filterIterator.next();
                    bld.append(filterOption);
                    if (filterIterator.hasNext())
                        bld.append(", ");
                }
                filterText = bld.toString();
            }
        } else {
            filterText = null;
        }
        return filterText;
    }

    private void prepareUrl(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3; the date is read in the
        // default time zone.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The same year, month and day fill both sets of placeholders in the URL format.
        getLessonsUrl = baseUrl
                + ClassApplication
                .getContext()
                .getString(R.string.url_get_lessons_staff, year, month, day, year, month, day);
    }

    private JSONObject prepareParams() throws JSONException {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF",
                Context.MODE_PRIVATE);
        // Falls back to 0 when no staff id is stored.
        int staffId = prefs.getInt("ID", 0);

        JSONObject params = new JSONObject();
        params.put(IDSTAFF_PARAM_KEY, hasEmployeeFilter() ? IDSTAFF_ANY_EMPLOYEE_PARAM_VALUE
                : staffId);
        // The role parameter is sent as 0 on every request.
        params.put(IDROL_PARAM_KEY, 0);

        return params;
    }
}
