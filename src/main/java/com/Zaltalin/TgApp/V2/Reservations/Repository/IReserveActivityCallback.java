/*
 * Outcomes of booking an activity, with server codes passed as display text.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

public interface IReserveActivityCallback {
  void onBookActivityError();

  void onBookActivitySuccess();

  void onErrorCodeBook(String msg);
}
