/*
 * Static helpers over one private SharedPreferences file named by HEALTH_SCORE_KEY. Each setter
 * writes with commit, so the value is on disk when it returns, and readers fall back to false, 0,
 * an empty string or an empty JSON array when nothing is stored. The questionnaires are kept as
 * one JSON string and filtered by answered state on each read.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The "HealthScore" preferences: whether the centre uses the health score, the last score read
 * from the server and the member's questionnaires.
 */
public class HealthScorePreferences {
    /**
     * Public so other code can open the same preferences file by name.
     */
    public static final String HEALTH_SCORE_KEY = "HealthScore";
    private static final String ENABLE = "enable";
    private static final String SCORE = "score";
    private static final String DATE = "date";
    private static final String LAST_SYNC = "lastSync";
    private static final String QUESTIONNAIRES = "questionnaires";

    public static boolean isHealthScoreEnable() {
        return getPreferences().getBoolean(ENABLE, false);
    }

    public static void setHealthScoreEnable(boolean enable) {
        getPreferences().edit().putBoolean(ENABLE, enable).commit();
    }

    public static HealthScoreData getData() {
        return new HealthScoreData(getPreferences().getInt(SCORE, 0), getPreferences().getString(DATE, ""));
    }

    /**
     * Score, date and sync time go in one commit, so they are saved together.
     */
    public static void setData(HealthScoreData data, long syncTime) {
        getPreferences().edit().putInt(SCORE, data.getScore()).putString(DATE, data.getDate()).putLong(LAST_SYNC, syncTime).commit();
    }

    public static long getLastSync() {
        // Returns 0 until setData has run.
        return getPreferences().getLong(LAST_SYNC, 0);
    }

    /**
     * Keeps the questionnaires as the server sent them (idQuestionnaire, name, date, answered).
     */
    public static void setQuestionnaires(JSONArray questionnaires) {
        // Replaces the whole stored list; getQuestionnaires parses this string back.
        getPreferences().edit().putString(QUESTIONNAIRES, questionnaires.toString()).commit();
    }

    /**
     * The answered (type 0) or pending (type 1) questionnaires.
     */
    public static ArrayList<Questionnarie> getQuestionnaires(int typeQuestionnarie) {
        ArrayList<Questionnarie> items = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(getPreferences().getString(QUESTIONNAIRES, "[]"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                // A missing answered field reads as false, so the entry counts as pending; type 0
                // keeps answered entries and any other type keeps pending ones, so type 2 behaves
                // like type 1.
                if (item.optBoolean("answered") == (typeQuestionnarie == 0)) {
                    // idQuestionnaire is required, so an entry without it throws, the catch ends
                    // the loop and the entries gathered so far are returned; name and date default
                    // to empty strings.
                    items.add(new Questionnarie(item.getString("idQuestionnaire"), item.optString("name"), item.optString("date")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    public static void clear() {
        // Removes every key in this file, including the enable flag and the last sync time.
        getPreferences().edit().clear().commit();
    }

    private static SharedPreferences getPreferences() {
        return ClassApplication.getContext().getSharedPreferences(HEALTH_SCORE_KEY, Context.MODE_PRIVATE);
    }
}
