/*
 * Posts a date to the staff tasks endpoint and turns the JSON reply into CalendarTask objects for
 * a GetTasksListener. getTasks stores the listener and starts the request. The reply comes back
 * later through onResponseJSONObject or onError, and both report to that stored listener. baseUrl,
 * SUCCESS and prepareHeader come from StaffInteractorBase.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.model;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.model.StaffInteractorBase;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.List;

/**
 * Asks the centre's server for the tasks of a day: {"date":"dd-MM-yyyy"} gives
 * {"Result":"0","d":{"tasks":[{"time","title","description"}...]}}.
 */
public class StaffTaskCalendarInteractor extends StaffInteractorBase implements IStaffTaskCalendarInteractor {

    private static final String TAG_GET_TASKS_REQUEST = "getTasks";
    private GetTasksListener listener;

    @Override
    public void getTasks(GetTasksListener listener, Date date) {
        // Kept in a field because the answer arrives in a later callback; a second call replaces
        // it, so only the newest caller is told.
        this.listener = listener;
        try {
            JSONObject params = new JSONObject().put("date", Funciones.getDateStringFromDatewithCheckingFormat(date));
            new WSRequest(this).RequestPOSTJsonObjectWithCustomHeader(
                    baseUrl + ClassApplication.getContext().getString(R.string.url_get_tasks_staff), params,
                    TAG_GET_TASKS_REQUEST, prepareHeader());
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure while building the parameters is reported at once, and no request is sent.
            listener.onError();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Replies carrying any other tag are ignored.
        if (TAG.equals(TAG_GET_TASKS_REQUEST)) {
            try {
                if (SUCCESS.equals(response.getString("Result"))) {
                    List<CalendarTask> tasks = new Gson().fromJson(response.getJSONObject("d").getJSONArray("tasks").toString(),
                            new TypeToken<List<CalendarTask>>() {}.getType());
                    listener.onSuccessGetTasks(tasks);
                    // Returning here leaves onError below for the two failure paths: a Result
                    // other than SUCCESS, or a missing or mistyped key throwing JSONException.
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onError();
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        listener.onError();
    }
}
