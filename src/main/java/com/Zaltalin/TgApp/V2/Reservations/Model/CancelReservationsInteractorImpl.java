package com.Zaltalin.TgApp.V2.Reservations.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.ConfiguracionReservas;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Reservations.Repository.CancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Clase que contiene la lógica (accediendo al respositorio) de cancelar las reservas
 */
public class CancelReservationsInteractorImpl implements ICancelReservationsInteractor {

    private onFinishedListener listener;

    private Model_Bloque_List_Historial_Reservas dataAADD;
    private ArrayList itemAADD;

    private final String token;
    private final int    idCenter;
    private final String idMember;

    private String  urlCancelBook = "";
    /**
     * The queue tag keeps this spelling; cancelTaskCancelBook matches requests by this exact
     * string, so both must stay equal.
     */
    private String  TASK_CANCEL_BOOK = "TASL_CANCEL_BOOK";


    public CancelReservationsInteractorImpl( onFinishedListener listener ) {

        this.listener = listener;

        // Credentials are read once here; a later login change is not seen by this instance.
        SharedPreferences settings = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        token    = settings.getString("accessToken", "");
        // -1 stands for no stored center and is sent as is in the headers.
        idCenter = settings.getInt("idCentro", -1);
        idMember = settings.getString("idSocio", "");
    }

    /**
     * Metodo para establecer los datos de la actividad
     * @param itemAADD   Lista con la informacion del Nombre de la actividad, ano, mes, dia, hora inicio, hora fin
     */
    public void setDataAADD(ArrayList itemAADD) {
        this.itemAADD = itemAADD;

        // Parsing happens at once, so the listener can be called back before this method returns.
        processAADD( this.itemAADD );

    }

    /**
     * Metodo para obtener los datos de la actividad
     * @param itemAADD   Lista con la informacion del Nombre de la actividad, ano, mes, dia, hora inicio, hora fin
     */
    private void processAADD( ArrayList itemAADD ) {

        // This tests the field, not the argument, though both hold the same list; an empty list
        // still throws on get(0), unlike the check in the with-posts interactor.
        if ( this.itemAADD != null ) {

            // Only the first element is used; it must be a Model_Bloque_List_Historial_Reservas or
            // the cast throws.
            dataAADD = (Model_Bloque_List_Historial_Reservas) itemAADD.get(0);

            listener.onSuccessProcessItemAADD( dataAADD );

        }

    }

    /**
     * Metodo para obtener los datos de la reserva seleccionada
     * @return Datos de la reserva de tipo "Model_Bloque_List_Historial_Reservas"
     */
    public Model_Bloque_List_Historial_Reservas getItemAADD() {

        // Never returns null; before any data is set, callers get an empty model.
        return ( dataAADD != null ? dataAADD : new Model_Bloque_List_Historial_Reservas() );

    }

    /**
     * Metodo para cancelar una plaza reservada
     * @param callback        Observable para obtener el resultado de la peticion
     * @param idBook          Id de la actividad reservada
     */
    @Override
    public void cancelBook( ICancelReservationsCallback callback, String idBook ) {

        urlCancelBook 	 = ClassApplication.getContext().getResources().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_cancelar_reserva);

        // Any earlier cancellation still queued under the same tag is dropped, so only the latest
        // one can answer.
        cancelTaskCancelBook();

        try{

            JSONObject params = new JSONObject();

            params.put("idReserva",     idBook);

            IHeaders headers = new DefaultHeaders( token, idCenter );

            VolleyRequest vr = new VolleyRequest( new CancelReservationsCallback( callback ) );
            vr.postAsync( urlCancelBook, params, headers, false, TASK_CANCEL_BOOK );

        }catch ( Exception e ){

            e.printStackTrace();

            // Errors raised while building the request reach the caller through the same callback
            // as network errors.
            callback.onCancelBookError();

        }

    }

    /**
     * Metodo para cancelar la tarea de cancelar alguna plaza reservada
     */
    @Override
    public void cancelTaskCancelBook () {

        try {

            // Failures here are only logged, so a missing queue never stops a new request.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_CANCEL_BOOK);

        } catch ( Exception e ) {

            e.printStackTrace();

        }

    }

    /**
     * Metodo para borrar el cache de las reservas
     */
    @Override
    public void deleteCacheBook() {

        ConfiguracionReservas.borrarCacheDisponibilidadReservas();
        ConfiguracionReservas.borrarCacheHistorialReservas();

    }

}
