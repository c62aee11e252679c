/*
 * Passes a places reply to IGetPlacesCallback: the "d" string goes to onGetPlacesSuccess when
 * "Result" is "0", and every other outcome, including transport errors and parse exceptions, calls
 * onGetPlacesError.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlacesCallback implements VolleyRequest.IRequestCallback {
  private final IGetPlacesCallback callback;

  public GetPlacesCallback(IGetPlacesCallback callback) {
    this.callback = callback;
  }

  private void processGetPlaces(JSONObject response) throws JSONException {
    // "d" is read before "Result" is checked, so a reply without "d" fails even when it carries an
    // error code.
    String json = response.getString("d");
    String codeResultError = response.getString("Result");
    if (codeResultError.equals("0"))
      callback.onGetPlacesSuccess(json);
    else
      callback.onGetPlacesError();
  }

  @Override
  public void onRequestSuccess(JSONObject response, String tag) {
    try {
      processGetPlaces(response);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onGetPlacesError();
    }
  }

  @Override
  public void onRequestError(@Nullable VolleyError error, String tag) {
    callback.onGetPlacesError();
  }
}
