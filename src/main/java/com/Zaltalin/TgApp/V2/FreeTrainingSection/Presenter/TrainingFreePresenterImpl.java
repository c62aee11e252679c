/*
 * Backs the free-training menu. On resume the interactor loads the menu entries, onFinished puts
 * them in the view's list, and a tapped position is mapped to one of five navigation calls.
 * onDestroy only nulls both references, so a late onFinished finds no view and does nothing.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ITrainingFreeInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.TrainingFreeInteractorImple;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.ITrainingFree;

import java.util.ArrayList;

/**
 * Presentador de la clase TrainingFree: Implementa las interfaces, ITrainingFreePresenter, ITrainingFreeInteractor.OnFinishedListener
 */

public class TrainingFreePresenterImpl implements ITrainingFreePresenter, ITrainingFreeInteractor.OnFinishedListener {

    private ITrainingFree iTrainingFree;
    private ITrainingFreeInteractor iTrainingFreeInteractor;

    public TrainingFreePresenterImpl(ITrainingFree iTrainingFree) {
        this.iTrainingFree = iTrainingFree;
        this.iTrainingFreeInteractor = new TrainingFreeInteractorImple();
    }

    /**
     * Checks the view only; onDestroy clears both, so a resume after onDestroy does nothing.
     */
    @Override
    public void onResume() {
        if (iTrainingFree != null) {
            iTrainingFreeInteractor.loadItemsListView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iTrainingFree != null) {
            iTrainingFree = null;
        }

        if (iTrainingFreeInteractor != null) {
            iTrainingFreeInteractor = null;
        }
    }

    @Override
    public void onItemClickAdapterView(int position) {
        switch (position) {
            case 0:
                iTrainingFree.navigateToWorkout();
                break;

            case 1:
                iTrainingFree.navigateToDirectedActivity();
                break;

            case 2:
                iTrainingFree.navigateToRun();
                break;

            case 3:
                iTrainingFree.navigateToSports();
                break;

            case 4:
                iTrainingFree.navigateToSyncApp();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinished(ArrayList<TrainingFree> trainingFrees) {
        if (iTrainingFree != null) {
            iTrainingFree.setDataListView(trainingFrees);
        }
    }
}
