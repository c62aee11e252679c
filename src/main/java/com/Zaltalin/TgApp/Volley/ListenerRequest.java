package com.Zaltalin.TgApp.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Raw JSON callbacks; pTag is passed back unchanged so one listener can tell concurrent requests
 * apart, and onError gets the server's error code.
 */
public interface ListenerRequest {
    void onResponseJSONArray(JSONArray response, String pTag);

    void onResponseJSONObject(JSONObject response, String pTag);

    void onError(String pError, String pCode);
}
