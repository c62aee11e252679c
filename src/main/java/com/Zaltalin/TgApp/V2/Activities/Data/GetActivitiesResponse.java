/*
 * Turns one JSON object into an immutable snapshot: a date string, the integers stored under HM,
 * HT and HN, a list of ObjetoAADD built from itemsHorarioAADD, and a map from group id to name
 * built from grupoActividades. buildFromJson reads every key with the throwing org.json getters. A
 * missing key or a wrong type therefore aborts the whole parse with an exception rather than
 * returning a partial response.
 */
package com.Zaltalin.TgApp.V2.Activities.Data;

import android.util.SparseArray;

import com.Zaltalin.TgApp.Model.ObjetoAADD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetActivitiesResponse {

    public final List<ObjetoAADD> itemsActivities;
    public final SparseArray<String> activitiesGroups;
    public final String fechaString;
    public final int valorHM;
    public final int valorHT;
    public final int valorHN;

    public GetActivitiesResponse(String fechaString, int valorHM, int valorHT, int valorHN,
                                 ArrayList<ObjetoAADD> itemsActivities, SparseArray<String> activitiesGroups) {
        this.fechaString = fechaString;
        this.valorHM = valorHM;
        this.valorHT = valorHT;
        this.valorHN = valorHN;
        // Callers get a read-only view of the list, so itemsActivities cannot be changed through
        // this field.
        this.itemsActivities = Collections.unmodifiableList(itemsActivities);
        this.activitiesGroups = activitiesGroups;
    }

    public static GetActivitiesResponse buildFromJson(JSONObject jsonObject) throws Exception {
        String fechaString = jsonObject.getString("fechaString");
        int valorHM = jsonObject.getInt("HM");
        int valorHT = jsonObject.getInt("HT");
        int valorHN = jsonObject.getInt("HN");

        // ACTIVITIES
        ArrayList<ObjetoAADD> itemsActivities = new ArrayList<>();
        JSONArray jsonArrayItemsHorarioAADD = jsonObject.getJSONArray("itemsHorarioAADD");
        for (int i = 0; i < jsonArrayItemsHorarioAADD.length(); i++) {
            JSONObject jsonObjAADD = jsonArrayItemsHorarioAADD.getJSONObject(i);
            // The fecha value is itself JSON text stored as a string. It is parsed again into its
            // own object before both objects go to the ObjetoAADD constructor.
            JSONObject jsonFecha = new JSONObject(jsonObjAADD.getString("fecha"));
            itemsActivities.add(new ObjetoAADD(jsonObjAADD, jsonFecha));
        }

        //GROUP_ACTIVITIES
        SparseArray<String> activitiesGroups = new SparseArray<>();
        JSONArray jsonArrayGrupoActividades = jsonObject.getJSONArray("grupoActividades");
        for (int i = 0; i < jsonArrayGrupoActividades.length(); i++) {
            JSONObject jsonObjGroup = jsonArrayGrupoActividades.getJSONObject(i);
            String groupName = jsonObjGroup.getString("grupo");
            int groupId = jsonObjGroup.getInt("id");
            // Entries are keyed by group id. If two entries share an id, the later name overwrites
            // the earlier one.
            activitiesGroups.put(groupId, groupName);
        }

        return new GetActivitiesResponse(fechaString, valorHM, valorHT, valorHN, itemsActivities, activitiesGroups);
    }
}
