/*
 * Runs the workout-detail screen. On resume the interactor loads the templates for one family id.
 * A tapped template opens the assign-routine dialog, and confirming it validates the routine
 * behind a progress dialog. A successful validation deletes the cached current session and closes
 * the activity, while an error shows the message and hides the dialog. onDestroy cancels the
 * assign task and nulls both references.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IWorkoutDetailInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.WorkoutDetatilInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IWorkoutDetail;

import java.util.ArrayList;

/**
 * Presentador de la clase WorkoutDetail. Implementa la interfaz IWorkoutDetatilPresenter IWorkoutDetailInteractor.onFinishedListener
 */

public class WorkoutDetailPresenterImpl implements IWorkoutDetatilPresenter,
        IWorkoutDetailInteractor.onFinishedListener {

    private IWorkoutDetail iWorkoutDetail;
    private IWorkoutDetailInteractor iWorkoutDetailInteractor;

    public WorkoutDetailPresenterImpl(IWorkoutDetail iWorkoutDetail) {
        this.iWorkoutDetail = iWorkoutDetail;
        this.iWorkoutDetailInteractor = new WorkoutDetatilInteractorImpl();
    }

    @Override
    public void onResume(int idFamily) {
        if (iWorkoutDetailInteractor != null) {
            iWorkoutDetailInteractor.getDataWorkout(this, idFamily);
        }
    }

    @Override
    public void onDestroy() {
        if (iWorkoutDetail != null) {
            iWorkoutDetail = null;
        }

        if (iWorkoutDetailInteractor != null) {
            iWorkoutDetailInteractor.cancelTaskAssignRoutine();
            iWorkoutDetailInteractor = null;
        }
    }

    @Override
    public void onItemClickListView(WorkoutTemplates workoutTemplates) {
        if (iWorkoutDetail != null) {
            iWorkoutDetail.createDialogFragmentAssignRoutine(workoutTemplates);
        }
    }

    @Override
    public void validateWorkoutRoutine(int idRoutine) {
        if (iWorkoutDetail != null) {
            iWorkoutDetail.showProgressDialog();
        }

        if (iWorkoutDetailInteractor != null) {
            iWorkoutDetailInteractor.validateWorkoutRoutine(this, idRoutine);
        }
    }

    @Override
    public void onError(String message) {
        if (iWorkoutDetail != null) {
            iWorkoutDetail.onError(message);
            iWorkoutDetail.hideProgressDialog();
        }
    }

    @Override
    public void onLoadDataWorkout(ArrayList<WorkoutTemplates> workoutTemplatesFilterIdFamily) {
        if (iWorkoutDetail != null) {
            iWorkoutDetail.setWorkoutTemplatesFilterIdFamily(workoutTemplatesFilterIdFamily);
        }
    }

    @Override
    public void onFinishedValidateWorkoutRoutine() {
        if (iWorkoutDetail != null) {
            if (iWorkoutDetailInteractor != null) {

                iWorkoutDetailInteractor.deleteCacheGetCurrentSession();

                iWorkoutDetail.hideProgressDialog();
                iWorkoutDetail.finishedActivity();
            }
        }
    }
}
