/*
 * Turns the server reply to a cancel-reservation request into calls on the wrapped
 * ICancelReservationsCallback. A "Result" of "0" means success. A listed non-zero code becomes a
 * localized message passed to onErrorCodeBook. A failed request, or any exception while handling
 * the reply, ends in onCancelBookError.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelReservationsCallback implements VolleyRequest.IRequestCallback {
  private final ICancelReservationsCallback callback;

  public CancelReservationsCallback(ICancelReservationsCallback callback) {
    this.callback = callback;
  }

  /**
   * A reply without a "Result" key throws JSONException before any callback runs, and
   * onRequestSuccess reports that as onCancelBookError rather than as an error message.
   */
  private void processCancelBook(JSONObject response) throws JSONException {
    String codeResultError = response.getString("Result");

    if (codeResultError.equals("0")) {
      callback.onCancelBookSuccess();
    } else if (codeResultError.equals("401")) {
      // Codes are compared as exact strings, so a value such as " 401" or "401.0" falls through to
      // the generic message.
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_401));
    } else if (codeResultError.equals("402")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_402));
    } else if (codeResultError.equals("403")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_403));
    } else if (codeResultError.equals("405")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_405));
    } else if (codeResultError.equals("406")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_406));
    } else if (codeResultError.equals("407")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_407));
    } else if (codeResultError.equals("408")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_408));
    } else if (codeResultError.equals("409")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_409));
    } else if (codeResultError.equals("410")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_410));
    } else if (codeResultError.equals("411")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_411));
    } else if (codeResultError.equals("415")) {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_415));
    } else {
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
    }
  }

  @Override
  public void onRequestSuccess(JSONObject response, String tag) {
    try {
      processCancelBook(response);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onCancelBookError();
    }
  }

  @Override
  public void onRequestError(@Nullable VolleyError error, String tag) {
    callback.onCancelBookError();
  }
}
