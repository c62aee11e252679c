/*
 * Presenter for a diet detail screen that sits between a view (IDietDetails) and an interactor
 * (IDietDetailsInteractor). The constructor registers this object as the interactor's
 * onFinishedListener, so the load, save and food-change work started here reports back through the
 * onSuccess and onError methods below. A load runs onResume to getInfoDiet; then
 * onSuccessGetInfoDiet fills the view and calls processDateSelect to build the intake list.
 * Changing the date or the diet switch fetches progress again, and onSuccessGetProgressNutrition
 * runs processDateSelect again. The selected date, the InfoNutrition and the intake lists live in
 * the interactor and are read through its getters.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Presenter;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.Zaltalin.TgApp.V2.Nutrition.Model.DietDetailsInteractorImpl;
import com.Zaltalin.TgApp.V2.Nutrition.Model.IDietDetailsInteractor;
import com.Zaltalin.TgApp.V2.Nutrition.View.IDietDetails;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements both the presenter contract the view calls and the interactor's callback interface,
 * so one object receives user events and asynchronous results.
 */
public class DietDetailsPresenterImpl implements IDietDetailsPresenter, IDietDetailsInteractor.onFinishedListener {

    /**
     * View to update; set to null in onDestroy, and every callback checks it first so that results
     * arriving after teardown touch nothing.
     */
    private IDietDetails iDietDetails;
    /**
     * Owned by this presenter and created in the constructor; set to null in onDestroy after its
     * pending tasks are cancelled.
     */
    private IDietDetailsInteractor iDietDetailsInteractor;

    /**
     * The view must be ready to receive calls as soon as the interactor reports back, because the
     * interactor is wired to this presenter right away.
     */
    public DietDetailsPresenterImpl(IDietDetails iDietDetails) {
        this.iDietDetails = iDietDetails;
        // Passing this makes the presenter the interactor's listener; the interactor is given no
        // reference to the view.
        this.iDietDetailsInteractor = new DietDetailsInteractorImpl(this);
    }

    /**
     * Hands all initial screen data to the interactor; nothing reaches the view until
     * onSuccessGetInfoDiet is called back.
     */
    @Override
    public void onResume(InfoNutrition infoNutrition, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, Date dateSelect, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet) {
        if (this.iDietDetailsInteractor != null) {
            this.iDietDetailsInteractor.getInfoDiet(infoNutrition, itemsNormalDietIntake, itemsSportsDietIntake, dateSelect, itemsIngestionsProgressDiet);
        }
    }


    /**
     * Clears the view first so that later callbacks fall through their null checks, then stops
     * both background tasks before dropping the interactor. After this runs, every entry point
     * that checks the interactor for null does nothing.
     */
    @Override
    public void onDestroy() {
        if (this.iDietDetails != null) {
            this.iDietDetails = null;
        }

        if (this.iDietDetailsInteractor != null) {
            // Both cancels run before the field is cleared, while the reference is still usable.
            this.iDietDetailsInteractor.cancelTaskSaveProgressDiet();
            this.iDietDetailsInteractor.cancelTaskGetProgressNutrition();
            this.iDietDetailsInteractor = null;
        }
    }

    /**
     * Handles taps on the eight water-glass checkboxes as one filling bar: checking glass N marks
     * glasses 1 to N, and unchecking glass N clears glasses N+1 to 8 and keeps 1 to N-1. The
     * checkChangeDiet argument is not read in any branch. Taps on ids other than the eight glass
     * ids are ignored.
     */
    @Override
    public void onClickListener(int id, boolean glassOfWater1, boolean glassOfWater2, boolean glassOfWater3, boolean glassOfWater4, boolean glassOfWater5, boolean glassOfWater6, boolean glassOfWater7, boolean glassOfWater8, boolean checkChangeDiet, Date dateSelect) {
        // With no view attached, the whole click is ignored and nothing is saved.
        if (this.iDietDetails != null) {
            // Each branch reads only the flag for the glass that was tapped; the flags of the
            // other glasses are not consulted.
            if (id == R.id.check_glassOfWater1) {
                // Edits are accepted only for today's date; for any other date nothing is changed
                // back in the view, no amount is shown and nothing is saved.
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) { //Si la fecha seleccionada es el día de hoy
                    // Checked: only boxes at or below this glass are set, and higher boxes are
                    // left as they are.
                    if (glassOfWater1) {//Si esta marcado hago lo siguiente
                        this.iDietDetails.setCheckGlassOfWater1(true);
                        // The displayed amount comes from the interactor's waterAomunt, given the
                        // number of glasses now filled.
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(1));

                        if (this.iDietDetailsInteractor != null) {
                            // Saves water through the same saveProgressDiet that
                            // onClickActivateFood uses. By position, the intake id and calories
                            // are 0 and the kcals text is "0". The day and date string come from
                            // the interactor's stored selected date, not from the dateSelect
                            // argument.
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater1, this.iDietDetailsInteractor.waterAomunt(1));
                        }
                    } else {//Si no esta marcado hago lo siguiente
                        // Unchecking the first glass empties the whole bar, so all eight boxes are
                        // cleared and the amount shown drops to waterAomunt(0).
                        this.iDietDetails.setCheckGlassOfWater1(false);
                        this.iDietDetails.setCheckGlassOfWater2(false);
                        this.iDietDetails.setCheckGlassOfWater3(false);
                        this.iDietDetails.setCheckGlassOfWater4(false);
                        this.iDietDetails.setCheckGlassOfWater5(false);
                        this.iDietDetails.setCheckGlassOfWater6(false);
                        this.iDietDetails.setCheckGlassOfWater7(false);
                        this.iDietDetails.setCheckGlassOfWater8(false);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(0));

                        if (this.iDietDetailsInteractor != null) {
                            // The saved flag is the tapped glass's new state (false here), and the
                            // amount matches the zero glasses now shown.
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater1, this.iDietDetailsInteractor.waterAomunt(0));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater2) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {//Si la fecha seleccionada es el día de hoy
                    if (glassOfWater2) {//Si esta marcado hago lo siguiente
                        // Example: checking glass 2 sets boxes 1 and 2, leaves 3 to 8 unchanged,
                        // and shows and saves waterAomunt(2).
                        this.iDietDetails.setCheckGlassOfWater1(true);
                        this.iDietDetails.setCheckGlassOfWater2(true);

                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(2));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater2, this.iDietDetailsInteractor.waterAomunt(2));
                        }
                    } else {//Si no esta marcado hago lo siguiente
                        // Glass 2 itself is not set here; the box the user just unticked already
                        // shows it off, so only the glasses above it are cleared.
                        this.iDietDetails.setCheckGlassOfWater3(false);
                        this.iDietDetails.setCheckGlassOfWater4(false);
                        this.iDietDetails.setCheckGlassOfWater5(false);
                        this.iDietDetails.setCheckGlassOfWater6(false);
                        this.iDietDetails.setCheckGlassOfWater7(false);
                        this.iDietDetails.setCheckGlassOfWater8(false);
                        // One glass remains filled after unchecking the second, so the count
                        // passed is 1, not 2.
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(1));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater2, this.iDietDetailsInteractor.waterAomunt(1));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater3) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {//Si la fecha seleccionada es el día de hoy
                    if (glassOfWater3) {//Si esta marcado hago lo siguiente
                        // Same pattern as glass 2, extended to three boxes; the count passed to
                        // waterAomunt always equals the glass number when checking.
                        this.iDietDetails.setCheckGlassOfWater1(true);
                        this.iDietDetails.setCheckGlassOfWater2(true);
                        this.iDietDetails.setCheckGlassOfWater3(true);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(3));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater3, this.iDietDetailsInteractor.waterAomunt(3));
                        }
                    } else {//Si no esta marcado hago lo siguiente
                        // Unchecking glass 3 clears 4 to 8, keeps 1 and 2, and the amount becomes
                        // waterAomunt(2): when unchecking, the count is always the glass number
                        // minus one.
                        this.iDietDetails.setCheckGlassOfWater4(false);
                        this.iDietDetails.setCheckGlassOfWater5(false);
                        this.iDietDetails.setCheckGlassOfWater6(false);
                        this.iDietDetails.setCheckGlassOfWater7(false);
                        this.iDietDetails.setCheckGlassOfWater8(false);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(2));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater3, this.iDietDetailsInteractor.waterAomunt(2));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater4) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {//Si la fecha seleccionada es el día de hoy
                    if (glassOfWater4) {//Si esta marcado hago lo siguiente
                        // Checking glass 4 fills boxes 1 to 4.
                        this.iDietDetails.setCheckGlassOfWater1(true);
                        this.iDietDetails.setCheckGlassOfWater2(true);
                        this.iDietDetails.setCheckGlassOfWater3(true);
                        this.iDietDetails.setCheckGlassOfWater4(true);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(4));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater4, this.iDietDetailsInteractor.waterAomunt(4));
                        }
                    } else {//Si no esta marcado hago lo siguiente
                        // Unchecking glass 4 clears boxes 5 to 8.
                        this.iDietDetails.setCheckGlassOfWater5(false);
                        this.iDietDetails.setCheckGlassOfWater6(false);
                        this.iDietDetails.setCheckGlassOfWater7(false);
                        this.iDietDetails.setCheckGlassOfWater8(false);
                        // Three glasses remain, so the amount shown is waterAomunt(3).
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(3));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater4, this.iDietDetailsInteractor.waterAomunt(3));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater5) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {//Si la fecha seleccionada es el día de hoy
                    if (glassOfWater5) {//Si esta marcado hago lo siguiente
                        // Checking glass 5 fills boxes 1 to 5.
                        this.iDietDetails.setCheckGlassOfWater1(true);
                        this.iDietDetails.setCheckGlassOfWater2(true);
                        this.iDietDetails.setCheckGlassOfWater3(true);
                        this.iDietDetails.setCheckGlassOfWater4(true);
                        this.iDietDetails.setCheckGlassOfWater5(true);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(5));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater5, this.iDietDetailsInteractor.waterAomunt(5));
                        }
                    } else {//Si no esta marcado hago lo siguiente
                        // Unchecking glass 5 clears boxes 6 to 8, leaving four glasses for
                        // waterAomunt(4).
                        this.iDietDetails.setCheckGlassOfWater6(false);
                        this.iDietDetails.setCheckGlassOfWater7(false);
                        this.iDietDetails.setCheckGlassOfWater8(false);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(4));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater5, this.iDietDetailsInteractor.waterAomunt(4));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater6) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {//Si la fecha seleccionada es el día de hoy
                    if (glassOfWater6) {//Si esta marcado hago lo siguiente
                        // Checking glass 6 fills boxes 1 to 6.
                        this.iDietDetails.setCheckGlassOfWater1(true);
                        this.iDietDetails.setCheckGlassOfWater2(true);
                        this.iDietDetails.setCheckGlassOfWater3(true);
                        this.iDietDetails.setCheckGlassOfWater4(true);
                        this.iDietDetails.setCheckGlassOfWater5(true);
                        this.iDietDetails.setCheckGlassOfWater6(true);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(6));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater6, this.iDietDetailsInteractor.waterAomunt(6));
                        }
                    } else {//Si no esta marcado hago lo siguiente
                        // Unchecking glass 6 clears boxes 7 and 8, so the count drops to 5.
                        this.iDietDetails.setCheckGlassOfWater7(false);
                        this.iDietDetails.setCheckGlassOfWater8(false);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(5));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater6, this.iDietDetailsInteractor.waterAomunt(5));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater7) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {//Si la fecha seleccionada es el día de hoy
                    if (glassOfWater7) {//Si esta marcado hago lo siguiente
                        // Checking glass 7 fills boxes 1 to 7.
                        this.iDietDetails.setCheckGlassOfWater1(true);
                        this.iDietDetails.setCheckGlassOfWater2(true);
                        this.iDietDetails.setCheckGlassOfWater3(true);
                        this.iDietDetails.setCheckGlassOfWater4(true);
                        this.iDietDetails.setCheckGlassOfWater5(true);
                        this.iDietDetails.setCheckGlassOfWater6(true);
                        this.iDietDetails.setCheckGlassOfWater7(true);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(7));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater7, this.iDietDetailsInteractor.waterAomunt(7));
                        }
                    } else {//Si no esta marcado hago lo siguiente
                        // Only glass 8 lies above glass 7, so only glass 8 is cleared before the
                        // amount becomes waterAomunt(6).
                        this.iDietDetails.setCheckGlassOfWater8(false);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(6));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater7, this.iDietDetailsInteractor.waterAomunt(6));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater8) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {//Si la fecha seleccionada es el día de hoy
                    if (glassOfWater8) {//Si esta marcado hago lo siguiente
                        // Checking the last glass fills the whole bar and sends the top count, 8.
                        this.iDietDetails.setCheckGlassOfWater1(true);
                        this.iDietDetails.setCheckGlassOfWater2(true);
                        this.iDietDetails.setCheckGlassOfWater3(true);
                        this.iDietDetails.setCheckGlassOfWater4(true);
                        this.iDietDetails.setCheckGlassOfWater5(true);
                        this.iDietDetails.setCheckGlassOfWater6(true);
                        this.iDietDetails.setCheckGlassOfWater7(true);
                        this.iDietDetails.setCheckGlassOfWater8(true);
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(8));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater8, this.iDietDetailsInteractor.waterAomunt(8));
                        }
                    } else {//Si no esta marcado hago lo siguiente
                        // No glass lies above the eighth, so no box is cleared; only the amount
                        // drops to waterAomunt(7) and that is saved.
                        this.iDietDetails.setWaterValue(this.iDietDetailsInteractor.waterAomunt(7));

                        if (this.iDietDetailsInteractor != null) {
                            this.iDietDetailsInteractor.saveProgressDiet(this.iDietDetailsInteractor.convertDarWeek(this.iDietDetailsInteractor.getDateSelect()), 0, "0", Funciones.getDateStringFromDate(this.iDietDetailsInteractor.getDateSelect()), 0, glassOfWater8, this.iDietDetailsInteractor.waterAomunt(7));
                        }
                    }
                }
            }
        }
    }

    /**
     * A menu item tap leads only to navigation; no data is loaded here.
     */
    @Override
    public void onItemClickListener(Menu itemMenu) {
        if (this.iDietDetails != null) {
            this.iDietDetails.navigateToIntakesDetails(itemMenu);
        }
    }

    /**
     * The selector and the week calendar are updated at once, before the progress for the new date
     * is fetched.
     */
    @Override
    public void onChangeDate(Date date) {
        if (this.iDietDetails != null) {
            this.iDietDetails.setDayInSelector(date);
            this.iDietDetails.setDayInWeekCalendarWidget(date);

            if (this.iDietDetailsInteractor != null) {
                // The list is rebuilt later in onSuccessGetProgressNutrition. The second argument
                // is false here, while onCheckedChanged passes true for the same call.
                this.iDietDetailsInteractor.getProgressNutrition(date, false);
            }

        }
    }

    /**
     * The progress dialog is shown before the save and is hidden in onSuccessSaveProgressDiet. If
     * the interactor is already gone, the dialog stays visible.
     */
    @Override
    public void onClickActivateFood(Menu itemMenu, boolean isChecked, String waterValue) {
        if (this.iDietDetails != null) {
            this.iDietDetails.showProgessDialog();
        }
        if (this.iDietDetailsInteractor != null) {
            // All values except isChecked and waterValue are taken from the menu item itself, in
            // the same positional order the water-glass saves use.
            this.iDietDetailsInteractor.saveProgressDiet(itemMenu.getDiaSelect(), itemMenu.getIdIngesta(), itemMenu.getKcals(), itemMenu.getFecha(), itemMenu.getCalorias(), isChecked, waterValue);
        }
    }

    /**
     * As with activating food, the dialog is shown first; onSuccessUpdateListDiet hides it and
     * refreshes the list.
     */
    @Override
    public void onClickExchangeFood(Menu itemMenu) {
        if (this.iDietDetails != null) {
            this.iDietDetails.showProgessDialog();
        }
        if (this.iDietDetailsInteractor != null) {
            this.iDietDetailsInteractor.changeFood(itemMenu);
        }
    }

    /**
     * Only the check_changeDiet switch is handled; any other id is ignored.
     */
    @Override
    public void onCheckedChanged(int id, boolean isChecked) {
        if (id == R.id.check_changeDiet) {
            if (this.iDietDetailsInteractor != null) {
                // Changes the deportiva flag in place on the interactor's InfoNutrition, so later
                // reads of isDeportiva see the new choice before the refetch completes.
                this.iDietDetailsInteractor.getInfoNutrition().setDeportiva(isChecked);
                // Uses the date already stored in the interactor, so switching diet keeps the
                // current day; the second argument is true here and false in onChangeDate.
                this.iDietDetailsInteractor.getProgressNutrition(this.iDietDetailsInteractor.getDateSelect(), true);
            }
        }
    }

    /**
     * Errors are passed to the view unchanged, message and code alike; the presenter does not hide
     * any dialog itself.
     */
    @Override
    public void onError(String message, String code) {
        if (this.iDietDetails != null) {
            this.iDietDetails.onError(message, code);
        }
    }

    /**
     * Called once the interactor has loaded the data passed to onResume; it needs both the view
     * and the interactor to be attached.
     */
    @Override
    public void onSuccessGetInfoDiet() {
        if (this.iDietDetails != null && this.iDietDetailsInteractor != null) {
            // The interactor's stored date, not any date held here, drives the selector and the
            // week calendar.
            this.iDietDetails.setDayInSelector(this.iDietDetailsInteractor.getDateSelect());
            this.iDietDetails.setDayInWeekCalendarWidget(this.iDietDetailsInteractor.getDateSelect());
            // Water and the diet button title are set from InfoNutrition before the list is built,
            // so they show even while processing is pending.
            this.iDietDetails.setWater(this.iDietDetailsInteractor.getInfoNutrition());
            this.iDietDetails.setTitleDietButton(this.iDietDetailsInteractor.getInfoNutrition());


            // Passes the isDeportiva flag together with both the normal and the sports intake
            // lists, so the interactor decides which list applies for the stored date and recorded
            // progress.
            this.iDietDetailsInteractor.processDateSelect(
                    this.iDietDetailsInteractor.getInfoNutrition().isDeportiva(),
                    this.iDietDetailsInteractor.getItemsNormalDietIntake(),
                    this.iDietDetailsInteractor.getItemsSportsDietIntake(),
                    this.iDietDetailsInteractor.getItemsIngestionsProgressDiet(),
                    this.iDietDetailsInteractor.getDateSelect(),
                    this.iDietDetailsInteractor.getInfoNutrition());
        }

    }

    /**
     * Delivers a freshly built section list; water and title are refreshed with it in case
     * InfoNutrition changed while the list was processed.
     */
    @Override
    public void onSuccessProcessFood(ArrayList<ISecctionListView> items) {
        if (this.iDietDetails != null) {
            this.iDietDetails.setWater(this.iDietDetailsInteractor.getInfoNutrition());
            this.iDietDetails.setTitleDietButton(this.iDietDetailsInteractor.getInfoNutrition());
            // loadListView replaces the list; updateListView in onSuccessUpdateListDiet is used
            // after a food save or exchange.
            this.iDietDetails.loadListView(items);
        }
    }

    /**
     * Runs after a date or diet change: water is refreshed first, then the list is rebuilt from
     * the interactor's updated state.
     */
    @Override
    public void onSuccessGetProgressNutrition() {
        if (this.iDietDetails != null) {
            this.iDietDetails.setWater(this.iDietDetailsInteractor.getInfoNutrition());
        }
        if (this.iDietDetailsInteractor != null) {
            // Same call and argument order as in onSuccessGetInfoDiet, so both the first load and
            // later refetches build the list the same way.
            this.iDietDetailsInteractor.processDateSelect(this.iDietDetailsInteractor.getInfoNutrition().isDeportiva(), this.iDietDetailsInteractor.getItemsNormalDietIntake(), this.iDietDetailsInteractor.getItemsSportsDietIntake(), this.iDietDetailsInteractor.getItemsIngestionsProgressDiet(), this.iDietDetailsInteractor.getDateSelect(), this.iDietDetailsInteractor.getInfoNutrition());
        }

    }

    /**
     * Ends the dialog shown by onClickActivateFood and shows the water value from the interactor's
     * current InfoNutrition.
     */
    @Override
    public void onSuccessSaveProgressDiet() {
        if (this.iDietDetails != null) {
            this.iDietDetails.hideProgressDialog();
            this.iDietDetails.setWater(this.iDietDetailsInteractor.getInfoNutrition());
        }
    }

    /**
     * Final step of a food save or exchange: the dialog is closed before the list is updated with
     * the new items.
     */
    @Override
    public void onSuccessUpdateListDiet(ArrayList<ISecctionListView> items) {
        if (this.iDietDetails != null) {
            this.iDietDetails.hideProgressDialog();
            this.iDietDetails.updateListView(items);
        }
    }
}
