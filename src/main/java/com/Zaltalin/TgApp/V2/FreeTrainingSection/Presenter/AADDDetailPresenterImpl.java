/*
 * Connects the activity-detail view to its interactor. View events arrive through onClickListener
 * and the dialog OK handlers, and the presenter asks the interactor to load or search items,
 * passing itself as the callback. Each onFinished callback then pushes its result back to the
 * view. The two references are the only shared state: onDestroy cancels the add task and nulls
 * both, and every callback checks the view first, so results that arrive later are dropped.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.AADDDetailInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IAADDDetailInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IAADDDetail;

import java.util.ArrayList;

/**
 * Presentador del DetailAADD. Implementa la interfaz IAADDDetailPresenter, e IAADDDetailInteractor.onFinishedListener
 */
public class AADDDetailPresenterImpl implements IAADDDetailPresenter, IAADDDetailInteractor.onFinishedListener {

    /**
     * Cleared in onDestroy, so every method checks it for null before touching the view.
     */
    private IAADDDetail iaaddDetail;
    /**
     * Built here, so each presenter owns one interactor and is the one that cancels its add task.
     */
    private IAADDDetailInteractor iaaddDetailInteractor;

    public AADDDetailPresenterImpl(IAADDDetail iaaddDetail) {
        this.iaaddDetail = iaaddDetail;
        this.iaaddDetailInteractor = new AADDDetailInteractorImpl();
    }

    @Override
    public void onResume(AADD itemAADD) {
        if (iaaddDetail != null) {
            iaaddDetail.setDataAADDDetail(itemAADD);
        }
    }

    @Override
    public void onDestroy() {
        if (iaaddDetail != null) {
            iaaddDetail = null;
        }

        if (iaaddDetailInteractor != null) {
            iaaddDetailInteractor.cancelTaskAddActivity();
            iaaddDetailInteractor = null;
        }

    }

    @Override
    public void onClickListener(int idView) {
        if (idView == R.id.container_activity) {
            navigateToDialogAADD(idView);

        } else if (idView == R.id.container_hour) {
            navigateToDialogHour(idView);

        } else if (idView == R.id.btn_add_exercise) {
            if (iaaddDetail != null) {
                iaaddDetail.showProgressDialog();

                if (iaaddDetailInteractor != null) {
                    // The view builds the request parameters, and the presenter passes them on
                    // without reading them.
                    iaaddDetailInteractor.addActivity(this, iaaddDetail.loadParametersAddActivityAndSport());
                }
            }
        }
    }

    @Override
    public void onOkButtonClikDialogList(int positionSelectPicker, ArrayList<AADD> itemsAADDs) {
        if (iaaddDetailInteractor != null) {
            iaaddDetailInteractor.searchAADDPickerList(this, positionSelectPicker, itemsAADDs);
        }
    }

    @Override
    public void onCancelButtonClickDialogList() {

    }

    @Override
    public void onOkButtonClickDialogHours(int positionSelectPicker, ArrayList<AADD> itemsAADDs) {
        if (iaaddDetailInteractor != null) {
            iaaddDetailInteractor.searchAADDPickerHours(this, positionSelectPicker, itemsAADDs);
        }
    }

    @Override
    public void onCancelButtonClickDialogHours() {

    }

    @Override
    public void navigateToDialogAADD(int idView) {
        if (iaaddDetail != null) {
            iaaddDetail.recoverAllDataItemsAADD();
        }
    }

    @Override
    public void navigateToDialogHour(int idView) {
        if (iaaddDetail != null) {
            iaaddDetail.recoverDataItemsAADDHours(idView);
        }
    }

    @Override
    public void recoverDataItemsAADDHours(int idAADD, int idDialogSelect) {
        if (iaaddDetailInteractor != null) {
            iaaddDetailInteractor.recoverDataItemsAADDHours(this, idAADD, idDialogSelect);
        }
    }

    @Override
    public void recoverAllDataItemsAADD() {
        if (iaaddDetailInteractor != null) {
            iaaddDetailInteractor.recoverAllAADD(this);
        }
    }

    @Override
    public void onError(String message) {
        if (iaaddDetail != null) {
            iaaddDetail.onError(message);
            iaaddDetail.hideProgressDialog();
        }
    }

    @Override
    public void onFinishedRecoverDataItemsAADDHours(ArrayList<AADD> aadds) {
        if (iaaddDetail != null) {
            iaaddDetail.createDialogHour(aadds);
        }
    }

    @Override
    public void onFinishedRecoverAllDataAADD(ArrayList<AADD> aadds) {
        if (iaaddDetail != null) {
            iaaddDetail.createDialogAADD(aadds);
        }
    }

    @Override
    public void onFinishedSearchAADDPickerList(AADD aadd) {
        if (iaaddDetail != null) {
            iaaddDetail.setDataAADDDetail(aadd);
        }
    }

    @Override
    public void onFinishedSearchAADDPickerHours(AADD itemAAD) {
        if (iaaddDetail != null) {
            iaaddDetail.setDataAADDDetail(itemAAD);
        }
    }

    @Override
    public void onSuccessAddActviity() {
        if (iaaddDetail != null) {
            iaaddDetail.hideProgressDialog();
            iaaddDetail.finishView();
        }
    }
}
