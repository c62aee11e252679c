/*
 * Presenter contract for booking with a place choice: items plus date, destroy, clicks, and grid
 * taps.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import java.util.ArrayList;

public interface IReservationsWithPostsPresenter {
    void onCreate(ArrayList itemAADD, String day, String month, String year);
    void onDestroy();
    void onClickListener(int id);
    void onItemClickListener(int position);
}
