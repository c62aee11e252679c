/*
 * Fetches today's directed activities and groups them into the morning, afternoon and night.
 * getSheduleAADD sends a GET tagged taskGetSheduleAADD, with the credentials from
 * "PreferenciaLogin" as headers. onResponseJSONObject passes the answer to processDataAADD, which
 * parses every item and keeps those of today's weekday. It splits them by start hour at HM and HT,
 * adds a header before each section that is not empty, saves the result and calls onSuccess with
 * it. Any failure goes to the listener's onError, so the listener must be set by getSheduleAADD
 * before an answer arrives.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.SecctionAADD;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's directed activities. The answer is {"HM": int, "HT": int, "itemsHorarioAADD": [{... "dia": 1..7}]}:
 * activities starting before HM are the morning, before HT the afternoon, the rest the night. The
 * activities shown are kept in LIST_ITEMS_AADD for the detail's pickers.
 */
public class IAADDInteractorImpl implements IAADDInteractor, ListenerRequest {

    private String taskGetSheduleAADD = "taskGetSheduleAADD";
    /**
     * Set by each getSheduleAADD call; every success and error is reported to it.
     */
    private OnGetSheduleAADD listener;

    @Override
    public void getSheduleAADD(OnGetSheduleAADD onGetSheduleAADD) {
        this.listener = onGetSheduleAADD;
        try {
            Context context = ClassApplication.getContext();
            SharedPreferences prefsDataLogin = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String url = context.getString(R.string.url_base_tg_dev) + prefsDataLogin.getString("idSocio", "")
                    + context.getString(R.string.url_free_activities_schedule);
            // The cached answer is dropped so each call gets the current schedule.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", prefsDataLogin.getString("accessToken", ""));
            paramsHeader.put("idCentro", prefsDataLogin.getInt("idCentro", 0));
            new WSRequest(this).RequestGet(url, paramsHeader, taskGetSheduleAADD, Request.Method.GET,
                    context.getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the request is reported at once, and no request is sent.
            listener.onError();
        }
    }

    @Override
    public void savedListAADD(ArrayList<ISecctionListView> sections) {
        // Only item rows are saved, not headers, and only their five core fields; the optional
        // fields are left out.
        JSONArray items = new JSONArray();
        try {
            for (ISecctionListView item : sections) {
                if (!item.isSecction()) {
                    AADD aadd = (AADD) item;
                    items.put(new JSONObject().put("id", aadd.getId()).put("hInicio", aadd.gethInicio())
                            .put("actividad", aadd.getActividad()).put("duracion", aadd.getDuracion())
                            .put("urlAADD", aadd.getUrlAADD()));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces the previous saved list under "ITEMS_AADD"; apply writes in the background.
        ClassApplication.getContext().getSharedPreferences("LIST_ITEMS_AADD", Context.MODE_PRIVATE).edit()
                .putString("ITEMS_AADD", items.toString()).apply();
    }

    @Override
    public void cancelTaskGetSheduleAADD() {
        try {
            // Cancels any request still pending under this tag, so no answer reaches the listener
            // afterwards.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetSheduleAADD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processDataAADD(JSONObject response) {
        List<AADD> items = new ArrayList<>();
        ArrayList<ISecctionListView> sections = new ArrayList<>();
        // The weekday compared with each item's "dia" value, from Funciones.getDayWeek.
        int day = Funciones.getDayWeek(Funciones.getCurrentDate());
        try {
            // The three sections are added in this order, so the list always runs morning,
            // afternoon, night.
            setItemsAADD(items, response);
            processDataSectionMorning(items, sections, day, response);
            processDataSectionAfternoom(items, sections, day, response);
            processDataSectionNight(items, sections, day, response);
        } catch (Exception e) {
            // A failure reports onError and returns before saving, so the saved list and the
            // listener's data are not replaced.
            e.printStackTrace();
            listener.onError();
            return;
        }
        savedListAADD(sections);
        listener.onSuccess(sections);
    }

    @Override
    public void setItemsAADD(List<AADD> items, JSONObject jsonObj) {
        try {
            // A malformed item stops parsing there; the items read before it stay in the list.
            JSONArray array = jsonObj.getJSONArray("itemsHorarioAADD");
            for (int i = 0; i < array.length(); i++) {
                items.add(new AADD(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processDataSectionMorning(List<AADD> items, ArrayList<ISecctionListView> sections, int day, JSONObject response) {
        // For example, with HM 14 and HT 20, today's items starting at hour 9 go to the morning,
        // at 14 to the afternoon and at 20 to the night. A missing HM or HT counts as 0.
        addSection(items, sections, day, response, R.string.txt_morning, 0, response.optInt("HM"));
    }

    @Override
    public void processDataSectionAfternoom(List<AADD> items, ArrayList<ISecctionListView> sections, int day, JSONObject response) {
        addSection(items, sections, day, response, R.string.txt_afternoon, response.optInt("HM"), response.optInt("HT"));
    }

    @Override
    public void processDataSectionNight(List<AADD> items, ArrayList<ISecctionListView> sections, int day, JSONObject response) {
        // 24 as the upper bound takes in every hour from HT to the end of the day.
        addSection(items, sections, day, response, R.string.txt_night, response.optInt("HT"), 24);
    }

    /**
     * The header and the day's activities starting from hour "from" to before "to", if there are any.
     */
    private void addSection(List<AADD> items, ArrayList<ISecctionListView> sections, int day, JSONObject response,
                            int title, int from, int to) {
        // Item i of the list is matched with element i of the raw array to read its "dia", so the
        // list must hold the parsed items in their original order.
        JSONArray array = response.optJSONArray("itemsHorarioAADD");
        ArrayList<ISecctionListView> section = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Hours are compared as whole values from Funciones.getHour; "from" is inclusive and
            // "to" exclusive, so an item starting exactly at HM falls in the afternoon.
            int hour = Funciones.getHour(items.get(i).gethInicio());
            if (array.optJSONObject(i).optInt("dia") == day && hour >= from && hour < to) {
                section.add(items.get(i));
            }
        }
        // A time of day with no activities gets no header.
        if (!section.isEmpty()) {
            sections.add(new SecctionAADD(ClassApplication.getContext().getString(title)));
            sections.addAll(section);
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Answers with any other tag are ignored.
        if (TAG.equals(taskGetSheduleAADD)) {
            processDataAADD(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Any request failure reaches the listener as onError; the message and code are not passed
        // on.
        listener.onError();
    }
}
