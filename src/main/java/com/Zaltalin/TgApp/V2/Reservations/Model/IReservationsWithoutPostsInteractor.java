/*
 * Declares the contract for booking an activity without choosing a place. It matches the posts
 * interactor but has no place query, and bookActivity takes no place number.
 */
package com.Zaltalin.TgApp.V2.Reservations.Model;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.V2.Reservations.Data.DateActivity;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;

import java.util.ArrayList;

public interface IReservationsWithoutPostsInteractor {

    interface onFinishedListener {

        void onSuccessProcessItemAADD( Model_Bloque_Reservas_Diarias dataAADD );

    }

    void setDataAADD( ArrayList itemAADD );

    Model_Bloque_Reservas_Diarias getItemAADD();

    void setDateActivity ( String day, String month, String year );

    DateActivity getDateActivity();

    /**
     * Unlike the posts variant, the caller passes no numberPosts argument.
     */
    void bookActivity( IReserveActivityCallback callback, String idActivity, String hour, DateActivity dateActivity );

    void cancelTaskBookActivity();

    void cancelBook( ICancelReservationsCallback callback, String idBook );

    void cancelTaskCancelBook();

    void deleteCacheBook();

    /**
     * In the posts variant, this copies the name, date, and start and end hour and minute into
     * SendCalendarData.
     */
    SendCalendarData createCalendarDataObject( Model_Bloque_Reservas_Diarias itemAADD );

}
