/*
 * Drives the booking screen for activities without a place choice, relaying view clicks to
 * ReservationsWithoutPostsInteractorImpl and passing its results back to the view. onCreate stores
 * the date and hands over the list; the interactor then calls onSuccessProcessItemAADD
 * synchronously with the first item, so the view is filled during onCreate. Accept books the
 * stored block at its schedule and date, and cancel posts the block's reservation id. onDestroy
 * cancels both request tags and nulls the view and interactor, and every callback checks the view
 * first.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.V2.Reservations.Model.IReservationsWithoutPostsInteractor;
import com.Zaltalin.TgApp.V2.Reservations.Model.ReservationsWithoutPostsInteractorImpl;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;
import com.Zaltalin.TgApp.V2.Reservations.View.IReservastionsWithoutPosts;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

public class ReservationsWithoutPostsPresenter implements IReservationsWithoutPostsPresenter, IReservationsWithoutPostsInteractor.onFinishedListener,
        IReserveActivityCallback, ICancelReservationsCallback{

    private IReservastionsWithoutPosts view;
    private IReservationsWithoutPostsInteractor interactor;

    public ReservationsWithoutPostsPresenter(IReservastionsWithoutPosts iReservastionsWithoutPosts) {
        view = iReservastionsWithoutPosts;
        interactor = new ReservationsWithoutPostsInteractorImpl(this);
    }

    @Override
    public void onCreate(ArrayList itemAADD, String day, String month, String year) {
        if (interactor != null) {
            // An empty or null list produces no onSuccessProcessItemAADD call, so the view is left
            // unfilled.
            interactor.setDateActivity(day, month, year);
            interactor.setDataAADD(itemAADD);
        }

    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }

        if (interactor != null) {
            // Both the booking and cancellation tags are cancelled; unlike the place screen, there
            // is no places request and no selection to reset.
            interactor.cancelTaskBookActivity();
            interactor.cancelTaskCancelBook();
            interactor = null;
        }

    }

    @Override
    public void onClickListener(int id) {
        if (view != null && interactor != null) {
            if (id == R.id.btn_accept) {
                view.showProgressDialog();
                // No place index is sent here, and the schedule string must be in hour:minute
                // form, otherwise the interactor reports onBookActivityError.
                interactor.bookActivity(this, interactor.getItemAADD().getIdHorarioActividad(), interactor.getItemAADD().getHorario(), interactor.getDateActivity());
            } else if (id == R.id.btn_cancelReservations) {
                view.showProgressDialog();
                interactor.cancelBook(this, interactor.getItemAADD().getIdReserva());
            }
        }
    }

    @Override
    public void onSuccessProcessItemAADD(Model_Bloque_Reservas_Diarias item) {
        if (view != null) {
            view.loadData(item);
            view.listener();
        }
    }

    // ------------------------------------- CALLBACK LISTENER -----------------------------------

    @Override
    public void onBookActivitySuccess() {
        if (view != null && interactor != null) {
            // Caches are cleared, the schedule id is logged, and calendar data built from the
            // block's name, date and start and end times is handed to the view; the screen is not
            // finished.
            view.hideProgressDialog();
            interactor.deleteCacheBook();
            view.logAnalyticsEvent(interactor.getItemAADD().getIdHorarioActividad());
            view.addReminderCalendar(interactor.createCalendarDataObject(interactor.getItemAADD()));
        }
    }

    @Override
    public void onBookActivityError() {
        if (view != null) {
            view.hideProgressDialog();
            // Falls back to the generic resource text, whereas onErrorCodeBook shows the message
            // passed in.
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onErrorCodeBook(String message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(message);
        }
    }

    @Override
    public void onCancelBookSuccess() {
        if (view != null && interactor != null) {
            view.hideProgressDialog();
            interactor.deleteCacheBook();
            view.logAnalyticsEvent(interactor.getItemAADD().getIdHorarioActividad());
            // A successful cancellation finishes the screen, after the caches are cleared and the
            // event is logged.
            view.finishView();
        }
    }

    @Override
    public void onCancelBookError() {
        if (view != null) {
            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }
}
