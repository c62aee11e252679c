/*
 * Drives the booking screen where a place must be picked from a grid. onCreate stores the date and
 * then the activity block. When the interactor reports the block, the presenter requests the
 * places; the response goes back to the interactor, and the processed grid arrives in setDataView.
 * A grid tap records the chosen position, the accept click books that position, and the cancel
 * click cancels the existing reservation. The view and interactor are nulled in onDestroy, so each
 * callback checks them before acting.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.V2.Reservations.Model.IReservationsWithPostsInteractor;
import com.Zaltalin.TgApp.V2.Reservations.Model.ReservationsWithPostsInteractorImpl;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IGetPlacesCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;
import com.Zaltalin.TgApp.V2.Reservations.View.IReservationsWithPosts;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

import org.json.JSONArray;

public class ReservationsWithPostsPresenterImpl implements IReservationsWithPostsPresenter, IReservationsWithPostsInteractor.onFinishedListener,
        IGetPlacesCallback, IReserveActivityCallback, ICancelReservationsCallback {

    private IReservationsWithPosts view;
    private IReservationsWithPostsInteractor interactor;

    public ReservationsWithPostsPresenterImpl(IReservationsWithPosts iReservationsWithPosts) {
        view = iReservationsWithPosts;
        interactor = new ReservationsWithPostsInteractorImpl(this);
    }

    @Override
    public void onCreate(ArrayList itemAADD, String day, String month, String year) {
        if (interactor != null) {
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
            // Resets the chosen place to 0 and cancels the places, booking and cancellation
            // requests before dropping the interactor.
            interactor.setNumberSelected(0);
            interactor.cancelTaskGetPlaces();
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
                // Books the place index stored by the most recent grid tap, together with the
                // block's schedule id, schedule and the stored date.
                interactor.bookActivity(this, interactor.getItemAADD().getIdHorarioActividad(), interactor.getItemAADD().getHorario(), interactor.getDateActivity(), interactor.getNumberSelected());
            } else if (id == R.id.btn_cancelReservations) {
                view.showProgressDialog();
                interactor.cancelBook(this, interactor.getItemAADD().getIdReserva());
            }
        }
    }

    @Override
    public void onItemClickListener(int position) {
        if (view != null && interactor != null) {
            interactor.setNumberSelected(position);
            view.updateDataGridViewPosts(position);
            // The accept button appears only when the block has no reservation
            // (getClaseReservada() == 0); for a reserved class a tap only updates the grid.
            if (interactor.getItemAADD().getClaseReservada() == 0) {
                view.showButtonAceptBook(true);
            }
        }
    }

    // ------------------------------------- INTERACTOR LISTENER -----------------------------------

    @Override
    public void onSuccessProcessItemAADD(Model_Bloque_Reservas_Diarias item) {
        if (view != null && interactor != null) {
            view.showProgressBar();
            // Places are requested with the block's schedule, the stored date and the schedule id;
            // the progress bar stays up until onGetPlacesSuccess or onGetPlacesError runs.
            interactor.getPlaces(this, interactor.getItemAADD().getHorario(), interactor.getDateActivity(), interactor.getItemAADD().getIdHorarioActividad());
        }
    }

    @Override
    public void setDataView(ArrayList<Model_GridView_Puestos> listPosts, int[] posts, int reservedPartnerPost, JSONArray jsArrayBusyMatrix, Model_Bloque_Reservas_Diarias dataAADD) {
        if (view != null) {
            view.loadData(dataAADD);
            view.setDataGridViewPosts(listPosts, posts, reservedPartnerPost);
            // The grid size is adjusted from the length of the busy-matrix array.
            view.adjustGridviewSize(jsArrayBusyMatrix.length());

            // A non-zero getClaseReservada means this class is already booked, so only cancel is
            // offered. Otherwise both buttons start hidden, and accept appears after a place is
            // tapped.
            if (dataAADD.getClaseReservada() != 0) {
                view.showButtonCancelBook(true);
                view.showButtonAceptBook(false);
                view.setTextMessageView(ClassApplication.getContext().getResources().getString(R.string.txt_message_cancel_reservations).toUpperCase());
            } else {
                view.showButtonAceptBook(false);
                view.showButtonCancelBook(false);
                view.setTextMessageView(ClassApplication.getContext().getResources().getString(R.string.txt_message_reservations).toUpperCase());
            }
            view.listener();
        }
    }

    // ------------------------------------- CALLBACK LISTENER -----------------------------------
    @Override
    public void onGetPlacesSuccess(String responseString) {
        if (view != null) {
            view.hideProgressBar();
            // The raw response is parsed by the interactor against the current block, and the
            // result comes back through setDataView.
            interactor.processPlaces(interactor.getItemAADD(), responseString);
        }
    }

    @Override
    public void onGetPlacesError() {
        // On failure only the progress bar is hidden; no error text is shown here.
        if (view != null) {
            view.hideProgressBar();
        }
    }

    @Override
    public void onBookActivitySuccess() {
        if (view != null && interactor != null) {
            // After booking, the screen stays open and the view receives calendar data built from
            // the block, whereas a successful cancellation finishes the screen.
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
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onCancelBookSuccess() {
        if (view != null && interactor != null) {
            view.hideProgressDialog();
            interactor.deleteCacheBook();
            // The analytics event carries the schedule id, the same as on booking.
            view.logAnalyticsEvent(interactor.getItemAADD().getIdHorarioActividad());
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

    /**
     * Shows the message passed in, unlike the two error methods that use the generic resource
     * text.
     */
    @Override
    public void onErrorCodeBook(String message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(message);
        }
    }
}
