package com.Zaltalin.TgApp.V2.Calendar.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Gets the member's calendar: GET url_base_tg_dev + idSocio + url_calendar, answered with
 * {"sessions": [{"session": Session, "infoGeneralSession": InfoGeneralSession}]}.
 */
public class CalendarInteractorImpl implements ICalendarInteractor, ListenerRequest {
    private String taskGetSessionsCalendar = "taskGetSessionsCalendar";
    private onFinishedListener listener;
    private String accessToken;
    private int idCentro;
    private String idSocio;

    public CalendarInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void getSessionsCalendar(onFinishedListener listener) {
        this.listener = listener;
        try {
            String url = ClassApplication.getContext().getString(R.string.url_base_tg_dev) + idSocio
                    + ClassApplication.getContext().getString(R.string.url_calendar);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            new WSRequest(this).RequestGet(url, new JSONObject().put("accessToken", accessToken).put("idCentro", idCentro),
                    taskGetSessionsCalendar, Request.Method.GET, ClassApplication.getContext().getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("");
        }
    }

    @Override
    public void cancelTaskGetSessionsCalendar() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetSessionsCalendar);
    }

    //region ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String pTag) {
        try {
            ArrayList<ListedCalendar> itemsSessions = new Gson().fromJson(response.getJSONArray("sessions").toString(),
                    new TypeToken<ArrayList<ListedCalendar>>() {}.getType());
            listener.onSuccessGetSessionsCalendar(itemsSessions);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("");
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String pTag) {
    }

    @Override
    public void onError(String pError, String code) {
        listener.onError(pError);
    }
    //endregion
}
