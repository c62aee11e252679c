/*
 * Outcome of loading places; success carries the raw "d" JSON string.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

public interface IGetPlacesCallback {
  void onGetPlacesError();

  void onGetPlacesSuccess(String json);
}
