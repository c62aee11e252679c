/*
 * Maps the server reply to a book-activity request onto an IReserveActivityCallback. When "Result"
 * is "0", onBookActivitySuccess runs. A recognised error code is turned into a string resource
 * from the application context and handed to onErrorCodeBook. A failed request, or any exception
 * thrown while handling the reply, calls onBookActivityError. The code table is the same one used
 * for cancellations.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveActivityCallback implements VolleyRequest.IRequestCallback {
  private final IReserveActivityCallback callback;

  public ReserveActivityCallback(IReserveActivityCallback callback) {
    this.callback = callback;
  }

  /**
   * Only "Result" is read; a reply lacking it throws JSONException before any callback runs, and
   * onRequestSuccess reports that as onBookActivityError.
   */
  private void processBookActivity(JSONObject response) throws JSONException {
    String codeResultError = response.getString("Result");

    if (codeResultError.equals("0")) {
      callback.onBookActivitySuccess();
    } else if (codeResultError.equals("401")) {
      // Messages are loaded through ClassApplication.getContext() at the moment the reply arrives,
      // so they follow the app's current locale.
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
      // Unlisted codes such as "404" or "412" to "414", and an empty value, all fall back to the
      // generic reservations message.
      callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
    }
  }

  @Override
  public void onRequestSuccess(JSONObject response, String tag) {
    try {
      processBookActivity(response);
    } catch (Exception e) {
      // This catch also covers exceptions thrown by the wrapped callback itself, which then
      // receives onBookActivityError as well.
      e.printStackTrace();
      callback.onBookActivityError();
    }
  }

  @Override
  public void onRequestError(@Nullable VolleyError error, String tag) {
    callback.onBookActivityError();
  }
}
