/*
 * Backs the booking screen for activities that need no place choice: it holds the day's activity
 * block and date, posts booking and cancellation requests, and clears the reservation caches. The
 * session token and center id are read once from login preferences at construction and sent as
 * headers on every request. setDataAADD picks the first list entry and hands it to the listener
 * synchronously, before returning. Each request type has its own tag string, and any earlier
 * request under that tag is cancelled before a new one is posted.
 */
package com.Zaltalin.TgApp.V2.Reservations.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.ConfiguracionReservas;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Reservations.Data.DateActivity;
import com.Zaltalin.TgApp.V2.Reservations.Repository.CancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ReserveActivityCallback;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationsWithoutPostsInteractorImpl implements IReservationsWithoutPostsInteractor {
    /**
     * Read once in the constructor and final, so an existing instance keeps the credentials it was
     * created with.
     */
    private final String token;
    private final int idCenter;
    private final String idMember;
    /**
     * First entry of the list given to setDataAADD; it stays null until a non-empty list arrives,
     * and getItemAADD then returns a new default block instead.
     */
    private Model_Bloque_Reservas_Diarias dataAADD;
    private ArrayList itemAADD;
    private DateActivity dateActivity;
    private String day = "";
    private String month = "";
    private String year = "";
    private String urlBookActivity = "";
    /**
     * The same tag string is passed to postAsync and to cancelAll, linking each send to its cancel
     * method.
     */
    private String TASK_BOOK_ACITIVITY = "TASK_BOOK_ACITIVITY";
    private String urlCancelBook = "";
    private String TASK_CANCEL_BOOK = "TASL_CANCEL_BOOK";
    /**
     * Receives onSuccessProcessItemAADD once the block has been picked out.
     */
    private onFinishedListener listener;

    /**
     * Missing preference keys fall back to an empty token, center id -1 and an empty member id.
     */
    public ReservationsWithoutPostsInteractorImpl(onFinishedListener listener) {
        this.listener = listener;
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = prefs.getString("accessToken", "");
        this.idCenter = prefs.getInt("idCentro", -1);
        this.idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void setDataAADD(ArrayList itemAADD) {
        this.itemAADD = itemAADD;
        processAADD(this.itemAADD);
    }

    @Override
    public Model_Bloque_Reservas_Diarias getItemAADD() {
        return dataAADD != null ? dataAADD : new Model_Bloque_Reservas_Diarias();
    }

    @Override
    public void setDateActivity(String day, String month, String year) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.dateActivity = new DateActivity(day, month, year);
    }

    @Override
    public DateActivity getDateActivity() {
        return dateActivity != null ? dateActivity : new DateActivity();
    }

    /**
     * Only element 0 is used; a null or empty list leaves dataAADD unchanged and makes no listener
     * call, so the presenter never fills the view.
     */
    private void processAADD(ArrayList itemAADD) {
        if (itemAADD != null && itemAADD.size() >= 1) {
            dataAADD = (Model_Bloque_Reservas_Diarias) itemAADD.get(0);
            listener.onSuccessProcessItemAADD(dataAADD);
        }
    }

    @Override
    public void bookActivity(IReserveActivityCallback callback, String idShedule, String shedule, DateActivity dateActivity) {
        // The URL is rebuilt on every call from two string resources, the base followed by the
        // booking path.
        urlBookActivity = ClassApplication.getContext().getResources().getString(R.string.url_base_reservas)
                + ClassApplication.getContext().getResources().getString(R.string.url_reservar);
        // Cancels any booking request still pending under the same tag before the new one is
        // posted, so repeated taps do not stack requests.
        cancelTaskBookActivity();
        try {
            JSONObject params = prepareParams(idShedule, shedule, dateActivity);
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new ReserveActivityCallback(callback));
            vr.postAsync(urlBookActivity, params, headers, false, TASK_BOOK_ACITIVITY);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onBookActivityError();
        }
    }

    /**
     * Splits the schedule on ':' into hour and minute strings; for "18:45" hour is "18" and minute
     * "45", and a third part such as seconds is dropped. A value with no colon throws
     * ArrayIndexOutOfBoundsException, which bookActivity catches. The date parts are copied into a
     * nested fecha object placed next to idHorarioActividad.
     */
    private JSONObject prepareParams(String idShedule, String shedule, DateActivity dateActivity) throws JSONException {
        JSONObject params = new JSONObject();
        String[] horario = shedule.split(":");
        String hour = horario[0];
        String minute = horario[1];
        JSONObject jsonObjDate = new JSONObject();
        jsonObjDate.put("hora", hour);
        jsonObjDate.put("minuto", minute);
        jsonObjDate.put("ano", dateActivity.getYear());
        jsonObjDate.put("mes", dateActivity.getMonth());
        jsonObjDate.put("dia", dateActivity.getDay());
        params.put("idHorarioActividad", idShedule);
        params.put("fecha", jsonObjDate);
        return params;
    }

    //region CALLS VOLLEY TASK
    @Override
    public void cancelTaskBookActivity() {
        // Any exception while reaching the request queue is only logged, so cancelling never
        // throws to the caller.
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_BOOK_ACITIVITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    @Override
    public void deleteCacheBook() {
        // Clears cached availability and booking history; the presenters call this after a booking
        // or cancellation succeeds.
        ConfiguracionReservas.borrarCacheDisponibilidadReservas();
        ConfiguracionReservas.borrarCacheHistorialReservas();
    }

    @Override
    public SendCalendarData createCalendarDataObject(Model_Bloque_Reservas_Diarias itemAADD) {
        // Start and end times each go through Funciones.getHour and getMinute, while the name and
        // date are copied straight from the block.
        SendCalendarData sendCalendarData = new SendCalendarData(itemAADD.getNombre(), itemAADD.getYear(), itemAADD.getMonth(),
                itemAADD.getDay(), Funciones.getHour(itemAADD.getHora()), Funciones.getMinute(itemAADD.getHora()),
                Funciones.getHour(itemAADD.getHoraFin()), Funciones.getMinute(itemAADD.getHoraFin()));
        return sendCalendarData;
    }

    @Override
    public void cancelBook(ICancelReservationsCallback callback, String idBook) {
        // Built the same way as the booking URL, but with the cancellation path.
        urlCancelBook = ClassApplication.getContext().getResources().getString(R.string.url_base_reservas)
                + ClassApplication.getContext().getResources().getString(R.string.url_cancelar_reserva);
        // Cancels a pending cancellation under the same tag before posting a new one.
        cancelTaskCancelBook();
        try {
            JSONObject params = new JSONObject();
            // The body holds only idReserva; a failure here or while starting the request is
            // reported through onCancelBookError.
            params.put("idReserva", idBook);
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new CancelReservationsCallback(callback));
            vr.postAsync(urlCancelBook, params, headers, false, TASK_CANCEL_BOOK);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCancelBookError();
        }
    }

    @Override
    public void cancelTaskCancelBook() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_CANCEL_BOOK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
