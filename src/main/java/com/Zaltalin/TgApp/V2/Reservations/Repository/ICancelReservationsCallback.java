/*
 * Outcomes of cancelling a reservation, with server codes passed as display text.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

public interface ICancelReservationsCallback {
  void onCancelBookError();

  void onCancelBookSuccess();

  void onErrorCodeBook(String msg);
}
