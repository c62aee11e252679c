/*
 * Volley request that sends an optional JSONArray body as text and parses the reply body into a
 * JSONArray for the given listener.
 */
package com.Zaltalin.TgApp.Volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestJsonArray extends JsonRequest<JSONArray> {
    public RequestJsonArray(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // A null array sends no body; otherwise its toString form is the body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        Response<JSONArray> res;

        try {
            // Decodes the bytes with the charset from the Content-Type header, or PROTOCOL_CHARSET
            // when the header names none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // parseCacheHeaders turns the reply headers into a cache entry so Volley can cache the
            // result.
            res = Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failures become a ParseError, which Volley passes to the error listener.
            res = Response.error(new ParseError(e));
        } catch (JSONException je) {
            res = Response.error(new ParseError(je));
        }

        return res;
    }
}
