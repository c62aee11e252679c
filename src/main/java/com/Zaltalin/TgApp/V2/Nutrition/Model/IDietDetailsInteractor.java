/*
 * Declares the model side of the diet-details screen: operations that load the diet information,
 * process a selected date, read and save daily progress and swap a food. The getters return values
 * of the same types that getInfoDiet takes. Most operations return void; the nested
 * onFinishedListener declares success callbacks for several of them and one onError shared by all,
 * which takes a message and a code.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

public interface IDietDetailsInteractor {
    interface onFinishedListener {
        void onError(String message, String code);

        void onSuccessGetInfoDiet();

        void onSuccessProcessFood(ArrayList<ISecctionListView> items);

        void onSuccessGetProgressNutrition();

        void onSuccessSaveProgressDiet();

        void onSuccessUpdateListDiet(ArrayList<ISecctionListView> items);
    }

    void getInfoDiet(InfoNutrition infoNutrition, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, Date dateSelect, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet);

    void getProgressNutrition(Date date, boolean changeDiet);

    void processDateSelect(boolean isDeportiva, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet, Date dateSelect, InfoNutrition infoNutrition);

    /**
     * Takes the energy value twice, as the String kcals and as the int calorias, and the water as
     * a String like the one waterAomunt returns.
     */
    void saveProgressDiet(int diaSelect, int idIngesta, String kcals, String fecha, int calorias, boolean isChecked, String water);

    void changeFood(Menu itemMenu);

    String waterAomunt(int glasses);

    int convertDarWeek(Date date);

    Date getDateSelect();

    InfoNutrition getInfoNutrition();

    ArrayList<Ingestion> getItemsNormalDietIntake();

    ArrayList<Ingestion> getItemsSportsDietIntake();

    ArrayList<IngestionProgressDiet> getItemsIngestionsProgressDiet();

    /**
     * Matches saveProgressDiet by name, as the next method matches getProgressNutrition.
     */
    void cancelTaskSaveProgressDiet();

    void cancelTaskGetProgressNutrition();
}
