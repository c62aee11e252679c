package com.Zaltalin.TgApp.Volley;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends the app's JSON requests: the header params go as HTTP headers on top of the default
 * Headers, the reply goes to the ListenerRequest with the request's tag, and a failure to
 * onError with the message and the error code of the server's error body.
 */
public class WSRequest {
    //region Attributes Public
    public static final String ID_TG_CUSTOM_KEY = "X-idtgcustom";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    /**
     * Each attempt waits up to 30 000 ms. Retries and backoff use Volley's defaults.
     */
    public static final int TIMEOUT_MS = 30000;
    //endregion

    //region Attributes Private
    private final ListenerRequest listener;
    //endregion

    //region Constructors
    public WSRequest(ListenerRequest listener) {
        this.listener = listener;
    }
    //endregion

    //region Metodos Public
    public void RequestPOSTJsonObjectWithCustomHeader(String url, JSONObject params, String tag, JSONObject headerParams) {
        // No custom id is added here. Only the given header params are sent.
        sendJsonObject(Request.Method.POST, url, params, tag, buildHeaders(headerParams, null));
    }

    public void RequestGenericJsonObjectHeader(String url, String tag, JSONObject headerParams, JSONObject params, int method, String idTgCustom) {
        sendJsonObject(method, url, params, tag, buildHeaders(headerParams, idTgCustom));
    }

    public void RequestGet(String url, JSONObject headerParams, String tag, int method, String idTgCustom) {
        sendJsonObject(method, url, null, tag, buildHeaders(headerParams, idTgCustom));
    }

    /**
     * A GET carries no body, so the params go as headers.
     */
    public void RequestGetJsonObject(String url, JSONObject params, String tag, String idTgCustom) {
        // params becomes headers. A null params object sends only the custom id, if one is given.
        sendJsonObject(Request.Method.GET, url, null, tag, buildHeaders(params, idTgCustom));
    }

    /**
     * GET gets, POST adds or deletes, PUT edits; the reply is an array.
     */
    public void RequestGenericJsonArrayHeader(String url, final String tag, JSONObject headerParams, JSONArray params, int method, String idTgCustom) {
        // The headers are built once and captured, so every call to getHeaders returns the same
        // map.
        final Headers headers = buildHeaders(headerParams, idTgCustom);
        RequestJsonArray request = new RequestJsonArray(method, url, params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                listener.onResponseJSONArray(response, tag);
            }
        }, errorListener(tag)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // This replaces Volley's default headers with the built ones.
                return headers.getMap();
            }
        };
        // The request is queued under its tag, so cancelPendingRequests(tag) can drop it.
        send(request, tag);
    }
    //endregion

    //region Metodos Private
    private void sendJsonObject(int method, String url, JSONObject params, final String tag, final Headers headers) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Volley delivers the reply on the main thread, together with the tag the request
                // was sent with.
                listener.onResponseJSONObject(response, tag);
            }
        }, errorListener(tag)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers.getMap();
            }
        };
        send(request, tag);
    }

    private void send(Request<?> request, String tag) {
        // Without the tag, cancelPendingRequests could not find the request.
        request.setTag(tag);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue comes from ClassApplication, so the application must already be created.
        ClassApplication.getInstance().getRequestQueue().add(request);
    }

    private Headers buildHeaders(JSONObject headerParams, String idTgCustom) {
        Headers headers = new Headers();
        if (headerParams != null) {
            Iterator<String> keys = headerParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is sent as its optString form.
                headers.put(key, headerParams.optString(key));
            }
        }
        // A null idTgCustom adds no X-idtgcustom header. It is put after the params.
        if (idTgCustom != null) {
            headers.put(ID_TG_CUSTOM_KEY, idTgCustom);
        }
        return headers;
    }

    private Response.ErrorListener errorListener(final String tag) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ErrorWrapper errorWrapper = getErrorWrapper(error);
                // onError receives the message and the code as a String, but not the request's
                // tag.
                listener.onError(errorWrapper.getErrorDeveloperMessage(), String.valueOf(errorWrapper.getErrorCode()));
            }
        };
    }

    /**
     * The error body {"errorCode": .., "errorMessage": ..} gives code and message; with no body
     * the code is the HTTP status, or -1 when nothing came back.
     */
    private static ErrorWrapper getErrorWrapper(VolleyError error) {
        if (error.networkResponse == null) {
            // With no response at all, such as on a timeout or no connection, the code is -1 and
            // the message is the error's toString.
            return new ErrorWrapper(error.toString(), -1);
        }
        int status = error.networkResponse.statusCode;
        // A null body becomes "", which fails to parse and so falls to the catch.
        String body = error.networkResponse.data == null ? "" : new String(error.networkResponse.data, StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(body);
            // A missing errorCode falls back to the HTTP status. For example, a 500 with
            // {"errorMessage":"x"} gives "x" and 500.
            return new ErrorWrapper(json.optString(ERROR_MESSAGE_KEY), json.optInt(ERROR_CODE_KEY, status), status);
        } catch (JSONException e) {
            // A body that is not JSON is passed on as the message. For example, a 404 with "Not
            // found" gives "Not found" and 404.
            return new ErrorWrapper(body, status, status);
        }
    }
    //endregion
}
