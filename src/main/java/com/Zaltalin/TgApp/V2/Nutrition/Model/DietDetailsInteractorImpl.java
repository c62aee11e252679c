/*
 * Holds the diet state for the nutrition screen and exchanges it with the server. Every request
 * goes through request, and every answer arrives in onResponseJSONObject, which replaces the whole
 * state (info, both intake lists, progress) before the tag picks the onFinishedListener callback.
 * itemsDay turns that state into list rows for one date. infoNutrition is null until a diet is
 * handed in or first read, and changeFood and a diet change both read it. Every failure, local or
 * from the server, ends in listener.onError.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the member's diet and its progress on the selected day. Every request goes to
 * url_base_nutrition + idSocio + url_diet + date (yyyy-MM-dd) and is answered with the diet on
 * that day: {"infoNutrition": InfoNutrition, "normal": [Ingestion], "sports": [Ingestion],
 * "progreso": [IngestionProgressDiet]}.
 */
public class DietDetailsInteractorImpl implements IDietDetailsInteractor, ListenerRequest {
    /** Litres in a glass of water. */
    public static final double WATER_GLASS = 0.25;

    /**
     * Receives every result and error.
     */
    private onFinishedListener listener;
    /**
     * Each tag marks its requests in the Volley queue; the response's tag chooses the callback,
     * and the cancel methods cancel by tag.
     */
    private String taskGetInfoDiet = "taskGetInfoDiet";
    private String taskGetProgressNutrition = "taskGetProgressNutrition";
    private String taskSaveProgressDiet = "taskSaveProgressDiet";
    private String taskChangeFood = "taskChangeFood";
    /**
     * Read once from the login preferences at construction; a missing key leaves "" or 0.
     */
    private String accessToken;
    private int idCentro;
    private String idSocio;
    private Gson gson = new Gson();

    private InfoNutrition infoNutrition;
    private ArrayList<Ingestion> itemsNormalDietIntake = new ArrayList<>();
    private ArrayList<Ingestion> itemsSportsDietIntake = new ArrayList<>();
    private ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet = new ArrayList<>();
    /**
     * The date of the last load or progress request; the reply to changeFood rebuilds its rows for
     * this date.
     */
    private Date dateSelect = new Date();

    public DietDetailsInteractorImpl(onFinishedListener listener) {
        this.listener = listener;
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    //region Load
    /**
     * Keeps the diet it is handed; the section opens with none, so then it is read from the server.
     */
    @Override
    public void getInfoDiet(InfoNutrition infoNutrition, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, Date dateSelect, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet) {
        // Stored in both branches, so getDateSelect gives the requested day even while the
        // server's answer is pending.
        this.dateSelect = dateSelect;
        if (infoNutrition == null) {
            // No suffix and no body; the answer fills the state and then calls
            // onSuccessGetInfoDiet.
            request(Funciones.getDateStringFromDate(dateSelect), "", null, Request.Method.GET, taskGetInfoDiet);
        } else {
            this.infoNutrition = infoNutrition;
            this.itemsNormalDietIntake = itemsNormalDietIntake;
            this.itemsSportsDietIntake = itemsSportsDietIntake;
            this.itemsIngestionsProgressDiet = itemsIngestionsProgressDiet;
            listener.onSuccessGetInfoDiet();
        }
    }

    /**
     * The day's progress; a change of diet (normal or sports) is kept on the server first (PUT).
     */
    @Override
    public void getProgressNutrition(Date date, boolean changeDiet) {
        this.dateSelect = date;
        try {
            // With changeDiet, the flag already set on infoNutrition is sent by PUT, for example
            // {"deportiva": true}; otherwise a plain GET. infoNutrition is read only when
            // changeDiet is true.
            request(Funciones.getDateStringFromDate(date), "", changeDiet ? new JSONObject().put("deportiva", infoNutrition.isDeportiva()) : null,
                    changeDiet ? Request.Method.PUT : Request.Method.GET, taskGetProgressNutrition);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * The rows of the day: the diet's title, then the intakes of that day of the week (sports or
     * normal), each marked done when the progress holds it for that date.
     */
    @Override
    public void processDateSelect(boolean isDeportiva, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet, Date dateSelect, InfoNutrition infoNutrition) {
        // Picks the sports list when isDeportiva is true, otherwise the normal one; the rows go
        // straight back through onSuccessProcessFood without a request.
        listener.onSuccessProcessFood(itemsDay(isDeportiva ? itemsSportsDietIntake : itemsNormalDietIntake, itemsIngestionsProgressDiet, dateSelect, infoNutrition));
    }
    //endregion

    //region Actions
    /**
     * Saves an intake done or undone (idIngesta 0: only the water) and the water of that date.
     */
    @Override
    public void saveProgressDiet(int diaSelect, int idIngesta, String kcals, String fecha, int calorias, boolean isChecked, String water) {
        try {
            // Every value is sent as given, the calorie text and number alike; the reply's full
            // diet then replaces the stored state.
            JSONObject body = new JSONObject().put("diaSelect", diaSelect).put("idIngesta", idIngesta).put("kcals", kcals)
                    .put("fecha", fecha).put("calorias", calorias).put("realizada", isChecked).put("agua", water);
            // fecha goes both into the path and into the body; the suffix follows it in the URL.
            request(fecha, ClassApplication.getContext().getString(R.string.url_diet_progress), body, Request.Method.POST, taskSaveProgressDiet);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * Exchanges the intake for another option of the diet.
     */
    @Override
    public void changeFood(Menu itemMenu) {
        try {
            // Sends the intake and the current diet type; from the full diet in the reply,
            // onResponseJSONObject rebuilds the rows for dateSelect.
            JSONObject body = new JSONObject().put("idIngesta", itemMenu.getIdIngesta()).put("deportiva", infoNutrition.isDeportiva());
            request(itemMenu.getFecha(), ClassApplication.getContext().getString(R.string.url_diet_exchange), body, Request.Method.POST, taskChangeFood);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }
    //endregion

    //region Getters
    /**
     * The litres that many glasses hold, as the server keeps them ("0.75").
     */
    @Override
    public String waterAomunt(int glasses) {
        // Locale.US keeps a dot as decimal sign whatever the device language: 0 glasses give
        // "0.00", 5 give "1.25".
        return String.format(Locale.US, "%.2f", glasses * WATER_GLASS);
    }

    /**
     * The day of the week, 1 Monday ... 7 Sunday.
     */
    @Override
    public int convertDarWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar counts Sunday 1 to Saturday 7; adding 5 and wrapping moves the start of the
        // week to Monday. Monday 2 gives 7 % 7 + 1 = 1, Saturday 7 gives 12 % 7 + 1 = 6, Sunday 1
        // gives 6 % 7 + 1 = 7.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    @Override
    public Date getDateSelect() {
        return dateSelect;
    }

    @Override
    public InfoNutrition getInfoNutrition() {
        return infoNutrition;
    }

    @Override
    public ArrayList<Ingestion> getItemsNormalDietIntake() {
        return itemsNormalDietIntake;
    }

    @Override
    public ArrayList<Ingestion> getItemsSportsDietIntake() {
        return itemsSportsDietIntake;
    }

    @Override
    public ArrayList<IngestionProgressDiet> getItemsIngestionsProgressDiet() {
        return itemsIngestionsProgressDiet;
    }
    //endregion

    //region Cancel
    @Override
    public void cancelTaskSaveProgressDiet() {
        // Volley's cancelAll drops every queued or running request with this tag, so no response
        // for it is delivered.
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskSaveProgressDiet);
    }

    @Override
    public void cancelTaskGetProgressNutrition() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetProgressNutrition);
    }
    //endregion

    //region ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String pTag) {
        try {
            // Parsing does not depend on pTag; only the choice of callback below does.
            infoNutrition = gson.fromJson(response.getJSONObject("infoNutrition").toString(), InfoNutrition.class);
            itemsNormalDietIntake = gson.fromJson(response.getJSONArray("normal").toString(), new TypeToken<ArrayList<Ingestion>>() {}.getType());
            itemsSportsDietIntake = gson.fromJson(response.getJSONArray("sports").toString(), new TypeToken<ArrayList<Ingestion>>() {}.getType());
            itemsIngestionsProgressDiet = gson.fromJson(response.getJSONArray("progreso").toString(), new TypeToken<ArrayList<IngestionProgressDiet>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // A reply missing any of the four keys reports a blank error and skips the success
            // callback; fields parsed before the failure keep their new values.
            listener.onError("", "");
            return;
        }
        if (pTag.equals(taskGetInfoDiet)) {
            listener.onSuccessGetInfoDiet();
        } else if (pTag.equals(taskGetProgressNutrition)) {
            listener.onSuccessGetProgressNutrition();
        } else if (pTag.equals(taskSaveProgressDiet)) {
            listener.onSuccessSaveProgressDiet();
        } else if (pTag.equals(taskChangeFood)) {
            // Unlike the other callbacks, this one receives the rows directly, built for the diet
            // type in the reply.
            listener.onSuccessUpdateListDiet(itemsDay(infoNutrition.isDeportiva() ? itemsSportsDietIntake : itemsNormalDietIntake,
                    itemsIngestionsProgressDiet, dateSelect, infoNutrition));
        }
    }

    /**
     * Not used: every request here expects a JSON object.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String pTag) {
    }

    @Override
    public void onError(String pError, String code) {
        listener.onError(pError, code);
    }
    //endregion

    //region Metodos Private
    private ArrayList<ISecctionListView> itemsDay(ArrayList<Ingestion> intakes, ArrayList<IngestionProgressDiet> progress, Date date, InfoNutrition infoNutrition) {
        ArrayList<ISecctionListView> items = new ArrayList<>();
        // The first row is always the diet's name as a section, with the remaining constructor
        // arguments passed as zero.
        items.add(new GeneralSection2ListView(infoNutrition.getNombre(), 0, 0, 0, 0, 0, 0));
        String fecha = Funciones.getDateStringFromDate(date);
        int dia = convertDarWeek(date);
        for (Ingestion ingestion : intakes) {
            // Only intakes for the date's weekday are kept; a Wednesday date (3), for example,
            // keeps those with dia 3.
            if (ingestion.getDia() == dia) {
                boolean realizada = false;
                for (IngestionProgressDiet done : progress) {
                    // Done when any progress entry has the same intake id and exactly the same
                    // date string; duplicate entries or entries for other dates change nothing.
                    realizada |= done.getIdIngesta() == ingestion.getIdIngesta() && done.getFecha().equals(fecha);
                }
                items.add(new Menu(dia, fecha, ingestion, realizada));
            }
        }
        return items;
    }

    private void request(String fecha, String suffix, JSONObject body, int method, String tag) {
        try {
            String url = ClassApplication.getContext().getString(R.string.url_base_nutrition) + idSocio
                    + ClassApplication.getContext().getString(R.string.url_diet) + fecha + suffix;
            // Removes any cached answer for this URL so the reply shows the server's current
            // state.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            // Passes the token and centre id as a JSON object, together with the body (null for a
            // plain read), the method, the tag and the idTgCustom string.
            new WSRequest(this).RequestGenericJsonObjectHeader(url, tag, new JSONObject().put("accessToken", accessToken).put("idCentro", idCentro),
                    body, method, ClassApplication.getContext().getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }
    //endregion
}
