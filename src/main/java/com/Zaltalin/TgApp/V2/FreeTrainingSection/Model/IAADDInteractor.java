/*
 * Contract for loading the activity schedule and turning it into list sections. getSheduleAADD
 * reports through OnGetSheduleAADD, and the process methods split a response by day into morning,
 * afternoon and night sections.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface IAADDInteractor {

    /**
     * Either onSuccess with the built sections or onError is expected; onError carries no detail.
     */
    interface OnGetSheduleAADD {
        public void onSuccess(ArrayList<ISecctionListView> sections);
        public void onError();
    }

    void getSheduleAADD(OnGetSheduleAADD onGetSheduleAADD);

    void savedListAADD(ArrayList<ISecctionListView> sections);

    void cancelTaskGetSheduleAADD();

    void processDataAADD(JSONObject response);

    void setItemsAADD(List<AADD> items, JSONObject jsonObj);

    /**
     * Each section method receives the item list, the sections being built and the day, so it can
     * append to shared collections.
     */
    void processDataSectionMorning(List<AADD> items, ArrayList<ISecctionListView> sections,
                                   int day, JSONObject response);

    void processDataSectionAfternoom(List<AADD> items, ArrayList<ISecctionListView> sections,
                                     int day, JSONObject response);

    void processDataSectionNight(List<AADD> items, ArrayList<ISecctionListView> sections,
                                 int day, JSONObject response);
}
