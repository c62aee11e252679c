/*
 * Both public methods go through send, which builds a JsonObjectRequest and adds it to the
 * application-wide queue. The success and error listeners wrap the single callback and pass back
 * the caller's tag, so one callback can serve several requests and tell them apart.
 */
package com.Zaltalin.TgApp.V2.Common.Volley;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.Headers.IHeaders;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * A JSON object request with the given headers, tagged and added to the app's queue; the reply
 * or the error goes to the callback with the tag.
 */
public class VolleyRequest {

    public interface IRequestCallback {
        void onRequestSuccess(JSONObject response, String tag);

        void onRequestError(@Nullable VolleyError error, String tag);
    }

    private final IRequestCallback callback;

    public VolleyRequest(IRequestCallback callback) {
        this.callback = callback;
    }

    public void postAsync(String url, JSONObject body, IHeaders headers, boolean shouldCache, String tag) {
        send(Request.Method.POST, url, body, headers, shouldCache, tag);
    }

    public void getAsync(String url, IHeaders headers, boolean shouldCache, String tag) {
        // GET passes a null body, so no JSON is sent.
        send(Request.Method.GET, url, null, headers, shouldCache, tag);
    }

    private void send(int method, String url, JSONObject body, final IHeaders headers, boolean shouldCache, final String tag) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onRequestSuccess(response, tag);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls this when it performs the request, so the headers object supplies
                // its map at that point, not when send runs.
                return headers.getMap();
            }
        };
        request.setShouldCache(shouldCache);
        // The same tag marks the request in the queue, so the queue's cancelAll with this tag can
        // cancel it.
        request.setTag(tag);
        ClassApplication.getInstance().getRequestQueue().add(request);
    }
}
