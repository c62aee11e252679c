/*
 * Holds one week of the schedule and builds the rows of a single day from it. initialize,
 * loadPreviousWeek and loadNextWeek set the selected date and request the week that contains it
 * through Volley. The reply lands in onRequestSuccess or onRequestError, which store the parsed
 * week (or null) and notify the latest load callback. processActivities filters that stored week
 * by day and by the current group filter, sorts it by start time and interleaves section headers.
 * The filter options and the week label come from the same stored reply, and destroy cancels the
 * pending request and drops the callback.
 */
package com.Zaltalin.TgApp.V2.Activities.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.BloqueActividades;
import com.Zaltalin.TgApp.Model.Item_Horario;
import com.Zaltalin.TgApp.Model.ObjetoAADD;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Activities.Data.GetActivitiesResponse;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Loads the week of the selected date (from the week's first day, as the device's calendar
 * starts it) and keeps it, with its activity groups as the filter options; a day's rows are built
 * from the kept week.
 */
public class ActivitiesInteractorImpl implements IActivitiesInteractor, VolleyRequest.IRequestCallback {

    /**
     * Tag on this class's requests in the shared queue, so a new load or destroy cancels only
     * these.
     */
    private static final String TASK_GET_ACTIVITIES = "taskGetActivities";

    private Date selectedDate;
    /**
     * Last parsed week; null before the first reply and after any failed one, which makes
     * processActivities report an error.
     */
    private GetActivitiesResponse response;
    /**
     * Group ids to keep; null or empty means no filtering.
     */
    private Set<Integer> filter;
    /**
     * Callback of the most recent load; each load replaces it and destroy clears it.
     */
    private ILoadCallback loadCallback;

    @Override
    public void initialize(Date date, ILoadCallback callback) {
        selectedDate = date;
        loadWeek(callback);
    }

    @Override
    public void destroy() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_ACTIVITIES);
        loadCallback = null;
    }

    @Override
    public int getFirstDayCalendar() {
        // Returns 7 when the device's calendar starts weeks on Sunday and 1 for any other start,
        // matching the 1 (Monday) to 7 (Sunday) numbering of Funciones.getDayWeek.
        return Calendar.getInstance().getFirstDayOfWeek() == Calendar.SUNDAY ? 7 : 1;
    }

    @Override
    public void setSelectedDate(Date date) {
        // Only moves the date; nothing is fetched until one of the load methods runs.
        selectedDate = date;
    }

    @Override
    public void processActivities(int dayOfWeek, IProcessActivitiesCallback callback) {
        if (response == null) {
            callback.onProcessError();
            return;
        }
        List<ObjetoAADD> day = new ArrayList<>();
        for (ObjetoAADD aadd : response.itemsActivities) {
            // An activity is kept when it falls on the requested day and, if a non-empty filter is
            // set, its group id is in that filter.
            if (aadd.getDiaSemana() == dayOfWeek && (filter == null || filter.isEmpty() || filter.contains(aadd.getIdGrupo()))) {
                day.add(aadd);
            }
        }
        if (day.isEmpty()) {
            callback.onProcessNoActivities();
            return;
        }
        Collections.sort(day, new Comparator<ObjetoAADD>() {
            @Override
            public int compare(ObjetoAADD a, ObjetoAADD b) {
                // Start times are compared as strings, so rows follow the text order of
                // gethInicio.
                return a.gethInicio().compareTo(b.gethInicio());
            }
        });
        // A header opens each part of the day: the afternoon from HT, the night from HN.
        int[] sections = {R.string.txt_activities_morning, R.string.txt_activities_afternoon, R.string.txt_activities_night};
        int lastSection = -1;
        ArrayList<Item_Horario> horario = new ArrayList<>();
        SparseIntArray hourToPosition = new SparseIntArray();
        for (ObjetoAADD aadd : day) {
            int hour = Funciones.getHour(aadd.gethInicio());
            // Example with valorHT 14 and valorHN 20: an activity at 9 goes to section 0
            // (morning), at 15 to 1 (afternoon), at 21 to 2 (night). Night is tested first, so an
            // hour past both limits is never taken as afternoon.
            int section = hour >= response.valorHN ? 2 : hour >= response.valorHT ? 1 : 0;
            // Because rows are in start order, a header is inserted only at the first row of a new
            // section.
            if (section != lastSection) {
                horario.add(new Item_Horario(ClassApplication.getContext().getString(sections[section])));
                lastSection = section;
            }
            // Only the first activity of each hour is recorded. Its position is the list size just
            // before it is added, which is after any header just inserted. Example: rows Morning,
            // 9:00, 9:30, Afternoon, 15:00 give hour 9 at 1 and hour 15 at 4.
            if (hourToPosition.get(hour, -1) == -1) {
                hourToPosition.put(hour, horario.size());
            }
            horario.add(new BloqueActividades(aadd));
        }
        callback.onProcessSuccess(horario, hourToPosition, getFilterText());
    }

    @Override
    public void loadPreviousWeek(ILoadCallback callback) {
        // Moving back seven days lands in the previous week; loadWeek then steps back to that
        // week's first day.
        selectedDate = addDays(selectedDate, -7);
        loadWeek(callback);
    }

    @Override
    public void loadNextWeek(ILoadCallback callback) {
        selectedDate = addDays(selectedDate, 7);
        loadWeek(callback);
    }

    @Override
    public void setFilter(@Nullable Set<Integer> filter) {
        this.filter = filter;
    }

    @Override
    public Set<Integer> getFilter() {
        return filter;
    }

    @Override
    public SparseArray<String> getFilterOptions() {
        return response == null ? null : response.activitiesGroups;
    }

    @Override
    public Date getSelectedDate() {
        return selectedDate;
    }

    @Override
    public String getWeekIntervalText() {
        return response == null ? "" : response.fechaString;
    }

    //region VolleyRequest.IRequestCallback
    @Override
    public void onRequestSuccess(JSONObject json, String tag) {
        try {
            // A parse failure is handled like a network error: response becomes null and
            // onLoadError is sent.
            response = GetActivitiesResponse.buildFromJson(json);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        // After destroy there is no callback to notify, but the parsed week is still stored.
        if (loadCallback != null) {
            if (response != null) {
                loadCallback.onLoadSuccess();
            } else {
                loadCallback.onLoadError();
            }
        }
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String tag) {
        // Dropping the old week stops processActivities and the filter options from serving a week
        // other than the one that failed to load.
        response = null;
        if (loadCallback != null) {
            loadCallback.onLoadError();
        }
    }
    //endregion

    //region Metodos Private
    /**
     * Asks for the seven days from the first day of the selected date's week.
     */
    private void loadWeek(ILoadCallback callback) {
        loadCallback = callback;
        Calendar start = Calendar.getInstance();
        start.setTime(selectedDate);
        // Steps back to the week's first day by (day - first + 7) % 7 days. A Wednesday (3) with
        // weeks starting Monday (1) goes back 2 days. With weeks starting Sunday (7) it goes back
        // (3 - 7 + 7) % 7 = 3 days, to the Sunday before.
        start.add(Calendar.DAY_OF_MONTH, -((Funciones.getDayWeek(selectedDate) - getFirstDayCalendar() + 7) % 7));
        Context context = ClassApplication.getContext();
        // The access token and centre id saved in the login preferences go into the request
        // headers; when they are absent, the defaults given here are sent.
        SharedPreferences settings = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Calendar months are 0-based, hence the +1 for the month in the URL.
        String url = context.getString(R.string.url_base_actividades) + context.getString(R.string.url_horario_actividades,
                start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
        // Cancelling any earlier request with this tag means only the newest week's reply reaches
        // the callbacks.
        ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_ACTIVITIES);
        new VolleyRequest(this).getAsync(url, new DefaultHeaders(settings.getString("accessToken", ""), settings.getInt("idCentro", -1)),
                false, TASK_GET_ACTIVITIES);
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar rolls over months and years, e.g. the 29th of a 31-day month plus 7 days gives
        // the 5th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The names of the chosen groups, sorted and joined ("Agua, Cardio"); null without a filter.
     */
    @Nullable
    private String getFilterText() {
        if (filter == null || filter.isEmpty()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        // This is only reached from processActivities after response was checked, so response is
        // non-null here.
        for (int id : filter) {
            // a group of another week is not in this one
            if (response.activitiesGroups.get(id) != null) {
                names.add(response.activitiesGroups.get(id));
            }
        }
        // Sorting makes the text independent of the set's iteration order. If no chosen id belongs
        // to this week, the result is an empty string, not null.
        Collections.sort(names);
        StringBuilder bld = new StringBuilder();
        // The separator is written only between names, never after the last one.
        for (Iterator<String> it = names.iterator(); it.hasNext(); ) {
            bld.append(it.next());
            if (it.hasNext()) {
                bld.append(", ");
            }
        }
        return bld.toString();
    }
    //endregion
}
