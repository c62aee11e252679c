/*
 * Presenter contract for the cancel screen: create with items, destroy, and clicks.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import java.util.ArrayList;

public interface ICancelReservationsPresenter {
    void onCreate(ArrayList itemAADD);
    void onDestroy();
    void onClickListener(int id);
}
