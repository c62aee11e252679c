/*
 * Presenter contract for booking without a place choice: items plus date, destroy, and clicks.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import java.util.ArrayList;

public interface IReservationsWithoutPostsPresenter {
    void onCreate(ArrayList itemAADD, String day, String month, String year);
    void onDestroy();
    void onClickListener(int id);
}
