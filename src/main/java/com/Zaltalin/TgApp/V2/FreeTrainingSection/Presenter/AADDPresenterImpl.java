/*
 * Loads the schedule for the activity list screen and hands it to the view. A progress bar is
 * shown from onResume until onSuccess or onError. onDestroy cancels the schedule request and nulls
 * both references, so later callbacks are ignored. Item clicks go straight to the view's detail
 * navigation.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IAADDInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IAADDInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IAADD;

import java.util.ArrayList;

/**
 * Presentador de la Activity AADD. Implementa las interfaces, IAADDPresenter, IAADDInteractor.OnGetSheduleAADD
 */
public class AADDPresenterImpl implements IAADDPresenter, IAADDInteractor.OnGetSheduleAADD {

    private IAADD iaadd;
    private IAADDInteractor iaaddInteractor;

    public AADDPresenterImpl(IAADD iaadd) {
        this.iaadd = iaadd;
        this.iaaddInteractor = new IAADDInteractorImpl();
    }

    @Override
    public void onResume() {
        if (iaadd != null) {
            iaadd.showProgressBar();
        }

        if (iaaddInteractor != null) {
            iaaddInteractor.getSheduleAADD(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iaadd != null) {
            iaadd = null;
        }

        if (iaaddInteractor != null) {
            iaaddInteractor.cancelTaskGetSheduleAADD();
            iaaddInteractor = null;
        }
    }

    @Override
    public void onItemClickListView(AADD itemAADD) {
        if (iaadd != null) {
            iaadd.navigateToAADDDetail(itemAADD);
        }
    }

    @Override
    public void onSuccess(ArrayList<ISecctionListView> itemIAADDs) {
        if (iaadd != null) {
            iaadd.hideProgressBar();
            iaadd.setDataListViewAADD(itemIAADDs);
        }
    }

    @Override
    public void onError() {
        if (iaadd != null) {
            iaadd.hideProgressBar();
            iaadd.setLoadingDataError();
        }
    }
}
