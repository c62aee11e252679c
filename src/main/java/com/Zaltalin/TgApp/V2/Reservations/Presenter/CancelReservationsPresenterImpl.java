/*
 * Presenter for the cancel-reservation screen, sitting between the view and a
 * CancelReservationsInteractorImpl that it creates itself. onCreate passes the history list to the
 * interactor, and the interactor's listener call fills the view and shows the cancel button. The
 * button click posts the cancellation with this presenter as the callback. onDestroy nulls both
 * the view and the interactor, so every later callback checks them first and does nothing once the
 * screen is gone.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.V2.Reservations.Model.CancelReservationsInteractorImpl;
import com.Zaltalin.TgApp.V2.Reservations.Model.ICancelReservationsInteractor;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.View.ICancelReservations;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

public class CancelReservationsPresenterImpl implements ICancelReservationsPresenter, ICancelReservationsInteractor.onFinishedListener,
        ICancelReservationsCallback{

    private ICancelReservations view;
    private ICancelReservationsInteractor interactor;

    public CancelReservationsPresenterImpl(ICancelReservations iCancelReservations) {
        view = iCancelReservations;
        interactor = new CancelReservationsInteractorImpl(this);
    }

    @Override
    public void onCreate(ArrayList itemAADD) {
        if (interactor != null) {
            interactor.setDataAADD(itemAADD);
        }
    }

    /**
     * Clearing the view first means callbacks that still arrive skip all view work, and the
     * pending cancellation is cancelled before the interactor reference is dropped.
     */
    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }

        if (interactor != null) {
            interactor.cancelTaskCancelBook();
            interactor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (view != null && interactor != null) {
            // Other ids are ignored; the reservation id comes from the item the interactor kept
            // from onCreate.
            if(id == R.id.btn_cancelReservations){
                view.showProgressDialog();
                interactor.cancelBook(this, interactor.getItemAADD().getIdReserva());
            }
        }
    }


    // ------------------------------------- INTERACTOR LISTENER -----------------------------------
    @Override
    public void onSuccessProcessItemAADD(Model_Bloque_List_Historial_Reservas item) {
        // Once the data is loaded, the current-status container is hidden and the cancel button is
        // shown.
        if (view != null) {
            view.loadData(item);
            view.showContainerCurrentStatus(false);
            view.showBtnCancelReservations(true);
            view.listener();
        }
    }

    // ------------------------------------- CALLBACK LISTENER -----------------------------------
    @Override
    public void onCancelBookSuccess() {
        // Caches are cleared before the view finishes, so the next screen reads fresh availability
        // and history.
        if(view != null && interactor != null){
            view.hideProgressDialog();
            interactor.deleteCacheBook();
            view.finishView();
        }
    }

    @Override
    public void onCancelBookError() {
        if(view != null){
            view.hideProgressDialog();
            // Uses the generic resource text, whereas onErrorCodeBook shows the message it is
            // given.
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onErrorCodeBook(String message) {
        if(view != null){
            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(message);
        }
    }
}
