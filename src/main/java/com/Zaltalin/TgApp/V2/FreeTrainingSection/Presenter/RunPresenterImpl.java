/*
 * Drives the run-entry screen. On resume it fetches the measurement unit for the view. Clicks open
 * the hour or duration pickers or submit the run, and picker results are routed back by container
 * id. The add request sits behind a progress dialog that onSuccessAddRun or onError hides.
 * onDestroy cancels the add task and nulls both references, after which each callback checks the
 * view and does nothing.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IRunInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.RunInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IRun;

/**
 * Presentador de la Clase RUn. Implementa las interfaces; IRunPresenter, IRunInteractor.onFinishedListener
 */

public class RunPresenterImpl implements IRunPresenter, IRunInteractor.onFinishedListener {

    private IRun iRun;
    private IRunInteractor iRunInteractor;

    public RunPresenterImpl(IRun iRun) {
        this.iRun = iRun;
        this.iRunInteractor = new RunInteractorImpl();
    }

    @Override
    public void onResume() {
        if (iRunInteractor != null) {
            iRunInteractor.getUnit(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iRun != null) {
            iRun = null;
        }

        if (iRunInteractor != null) {
            iRunInteractor.cancelTaskAddRun();
            iRunInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (id == R.id.container_hour) {
            // The container id travels with the picker so that setDataDialogPicker can decide
            // whether the hour or the duration is set.
            onClickContainerHour(id);

        } else if (id == R.id.container_duration) {
            onClickContainerDuration(id);

        } else if (id == R.id.btn_add_exercise) {
            if (iRun != null) {
                // The progress dialog goes up before addRun starts. In this class only
                // onSuccessAddRun and onError hide it.
                iRun.showProgressDialog();

                if (iRunInteractor != null) {
                    iRunInteractor.addRun(this, iRun.loadParametersAddActivityAndSport());
                }
            }
        }
    }

    @Override
    public void onFinishedProcessUnit(String unitMeamurement) {
        if (iRun != null) {
            iRun.setDataRunView(unitMeamurement);
        }
    }

    @Override
    public void onError(String message) {
        if (iRun != null) {
            iRun.onError(message);
            iRun.hideProgressDialog();
        }
    }

    @Override
    public void onSuccessAddRun() {
        if (iRun != null) {
            iRun.hideProgressDialog();
            iRun.finishView();
        }
    }

    @Override
    public void onClickContainerHour(int idContainerHours) {
        if (iRun != null) {
            iRun.createDialogFragmentHours(idContainerHours);
        }
    }

    @Override
    public void onClickContainerDuration(int idContainerDuraction) {
        if (iRun != null) {
            iRun.createDialogFragmentDuration(idContainerDuraction);
        }
    }

    /**
     * The same picker serves both fields; idContainer chooses the target, and any other id is
     * ignored.
     */
    @Override
    public void setDataDialogPicker(int selectedHoursPicker, int selectedMinutesPicker, int selectedSecondsPicker, int idContainer) {
        if (iRun != null) {
            if (idContainer == R.id.container_hour) {
                iRun.setHour(selectedHoursPicker, selectedMinutesPicker, selectedSecondsPicker);

            } else if (idContainer == R.id.container_duration) {
                iRun.setDuration(selectedHoursPicker, selectedMinutesPicker, selectedSecondsPicker);
            }
        }
    }
}
