/*
 * Declares what the diet-details presenter can drive on its screen: the eight water-glass checks
 * and the water text, the diet button title, and the selected day in two date widgets. It also
 * covers the section list, navigation to a menu item, a progress dialog and errors.
 */
package com.Zaltalin.TgApp.V2.Nutrition.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

/**
 * The diet day: its intakes, the sports-diet switch and the water glasses.
 */
public interface IDietDetails {
    void setCheckGlassOfWater1(boolean checked);

    void setCheckGlassOfWater2(boolean checked);

    void setCheckGlassOfWater3(boolean checked);

    void setCheckGlassOfWater4(boolean checked);

    void setCheckGlassOfWater5(boolean checked);

    void setCheckGlassOfWater6(boolean checked);

    void setCheckGlassOfWater7(boolean checked);

    void setCheckGlassOfWater8(boolean checked);

    void setWaterValue(String water);

    void setWater(InfoNutrition infoNutrition);

    void setTitleDietButton(InfoNutrition infoNutrition);

    void setDayInSelector(Date date);

    void setDayInWeekCalendarWidget(Date date);

    /**
     * Both list methods take the same row type that the interactor's onSuccessProcessFood and
     * onSuccessUpdateListDiet callbacks deliver.
     */
    void loadListView(ArrayList<ISecctionListView> items);

    void updateListView(ArrayList<ISecctionListView> items);

    void navigateToIntakesDetails(Menu itemMenu);

    void showProgessDialog();

    void hideProgressDialog();

    void onError(String message, String code);
}
