/*
 * Declares what the diet-details screen forwards to its presenter: lifecycle calls, clicks, date
 * changes and actions on a menu item. onResume takes the same five values, in the same order, as
 * IDietDetailsInteractor.getInfoDiet.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Presenter;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

public interface IDietDetailsPresenter {
    void onResume(InfoNutrition infoNutrition, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, Date dateSelect, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet);

    void onDestroy();

    /**
     * Carries one flag per water glass, eight in all to match the view's eight glass setters, plus
     * the diet switch state and the selected date.
     */
    void onClickListener(int id, boolean glassOfWater1, boolean glassOfWater2, boolean glassOfWater3, boolean glassOfWater4, boolean glassOfWater5, boolean glassOfWater6, boolean glassOfWater7, boolean glassOfWater8, boolean checkChangeDiet, Date dateSelect);

    void onItemClickListener(Menu itemMenu);

    void onChangeDate(Date date);

    void onClickActivateFood(Menu itemMenu, boolean isChecked, String waterValue);

    void onClickExchangeFood(Menu itemMenu);

    void onCheckedChanged(int id, boolean isChecked);
}
