/*
 * Drives the sports-entry screen. On resume it loads sports from the web service behind a progress
 * bar. Clicks open the exercise list, hour or duration dialogs, or submit the sport, and
 * interactor callbacks push results back to the view. Two indicators are in play, a bar for
 * loading and a dialog for adding, and onError hides both because either request reports failure
 * through it. onDestroy cancels both the load and the add tasks before nulling the interactor.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISportsInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.SportsInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.ISports;

import java.util.ArrayList;
import java.util.List;

/**
 * Presentador de la clase Sports. Implementa la interfaz ISportsPresenter, ISportsInteractor.OnFinishedListener
 */

public class SportsPresenterImpl implements ISportsPresenter, ISportsInteractor.OnFinishedListener {

    private ISports iSports;
    private ISportsInteractor iSportsInteractor;

    public SportsPresenterImpl(ISports iSports) {
        this.iSports = iSports;
        this.iSportsInteractor = new SportsInteractorImpl();
    }

    @Override
    public void onResume() {
        if (iSports != null) {
            iSports.showProgressBar();
        }

        if (iSportsInteractor != null) {
            iSportsInteractor.getSportsWS(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iSports != null) {
            iSports = null;
        }

        if (iSportsInteractor != null) {
            iSportsInteractor.cancelTaskGetSports();
            iSportsInteractor.cancelTaskAddSport();

            iSportsInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (id == R.id.container_activity) {
            navigateToDialogExercises(id);
        } else if (id == R.id.container_hour) {
            navigateToDialogHours(id);
        } else if (id == R.id.container_duration) {
            navigateToDialogDuration(id);
        } else if (id == R.id.btn_add_exercise) {
            if (iSports != null) {
                iSports.showProgressDialog();

                if (iSportsInteractor != null) {
                    iSportsInteractor.addSport(this, iSports.loadParametersAddActivityAndSport());
                }
            }
        }
    }

    @Override
    public void navigateToDialogExercises(int id) {
        if (iSports != null) {
            iSports.recoverAllDataExercises();
        }
    }

    @Override
    public void navigateToDialogHours(int id) {
        if (iSports != null) {
            iSports.createToDialogHours(id);
        }
    }

    /**
     * Uses the same dialog builder as hours; the view hands the id back to setHour, which tells the
     * two apart.
     */
    @Override
    public void navigateToDialogDuration(int id) {
        if (iSports != null) {
            iSports.createToDialogHours(id);
        }
    }

    @Override
    public void recoverAllDataExercises() {

        if (iSportsInteractor != null) {
            iSportsInteractor.recoverAllDataExercises();
        }
    }

    @Override
    public void onOkButtonClickDialogListSports(int positionSelectPicker, ArrayList<Exercise> exercises) {

        if (iSportsInteractor != null) {
            iSportsInteractor.searchPickerListSports(this, positionSelectPicker, exercises);
        }
    }

    @Override
    public void onCancellButtonClickDialogListSport() {

    }

    @Override
    public void setHour(int selectedHoursPicker, int selectedMinutesPicker, int selectedSecondsPicker, int idContainer) {
        if (iSports != null) {
            if (idContainer == R.id.container_hour) {
                iSports.setHour(selectedHoursPicker, selectedMinutesPicker, selectedSecondsPicker);

            } else if (idContainer == R.id.container_duration) {
                iSports.setDuration(selectedHoursPicker, selectedMinutesPicker, selectedSecondsPicker);
            }

        }
    }

    @Override
    public void onError(String message) {
        if (iSports != null) {
            iSports.hideProgressBar();
            iSports.onError(message);
            iSports.hideProgressDialog();
        }

    }

    @Override
    public void onSuccessGetSports(List<Exercise> exercises) {
        if (iSports != null) {
            iSports.hideProgressBar();
            iSports.setDataExercise(exercises);
        }
    }

    @Override
    public void onFinishedAllDataExercises(List<Exercise> exercises) {
        if (iSports != null) {
            iSports.createToDialogListSport(exercises);
        }
    }

    @Override
    public void onFinishedSearchPickerList(ArrayList<Exercise> exercise) {
        if (iSports != null) {
            iSports.setDataExercise(exercise);
        }
    }

    @Override
    public void onSuccessAddSport() {
        if (iSports != null) {
            // The dialog is hidden and then the screen closes once the sport is added.
            iSports.hideProgressDialog();
            iSports.finishView();
        }
    }

    @Override
    public void onErrorNoData() {
        if (iSports != null) {
            iSports.showToastNoData();
        }
    }
}
