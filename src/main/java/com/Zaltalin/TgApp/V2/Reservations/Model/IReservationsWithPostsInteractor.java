/*
 * Declares the contract for booking an activity with numbered places. Callers set the activity and
 * date, then call getPlaces. processPlaces takes the web service reply, builds the place list and
 * passes it to setDataView. bookActivity then books the chosen place. The cancel and cache methods
 * match the cancel interactor.
 */
package com.Zaltalin.TgApp.V2.Reservations.Model;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.V2.Reservations.Data.DateActivity;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IGetPlacesCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;

import java.util.ArrayList;

import org.json.JSONArray;

public interface IReservationsWithPostsInteractor {

    interface onFinishedListener {

        void onSuccessProcessItemAADD( Model_Bloque_Reservas_Diarias dataAADD );

        /**
         * posts holds the occupied place numbers. listPosts gets one entry per unit of aforo, so
         * an aforo of 3 gives entries 0, 1 and 2.
         */
        void setDataView( ArrayList<Model_GridView_Puestos> listPosts, int[] posts, int reservedPartnerPost, JSONArray jsArrayBusyMatrix, Model_Bloque_Reservas_Diarias dataAADD );
    }

    /**
     * The shown implementation stores the zero-based index plus one, so selecting 0 makes
     * getNumberSelected return 1.
     */
    void setNumberSelected( int numberSelected );

    int getNumberSelected();

    void setDataAADD( ArrayList itemAADD );

    Model_Bloque_Reservas_Diarias getItemAADD();

    void setDateActivity ( String day, String month, String year );

    DateActivity getDateActivity();

    void getPlaces( IGetPlacesCallback callback, String hour, DateActivity dateActivity, String idActivity);

    void processPlaces( Model_Bloque_Reservas_Diarias dataAADD, String responseString );

    void cancelTaskGetPlaces();

    void bookActivity( IReserveActivityCallback callback, String idActivity, String hour, DateActivity dateActivity, int numberPosts );

    void cancelTaskBookActivity();

    void cancelBook( ICancelReservationsCallback callback, String idBook );

    void cancelTaskCancelBook();

    void deleteCacheBook();

    SendCalendarData createCalendarDataObject( Model_Bloque_Reservas_Diarias itemAADD );

}
