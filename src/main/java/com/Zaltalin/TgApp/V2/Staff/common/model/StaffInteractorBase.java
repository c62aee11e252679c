/*
 * Serves as the base for staff request interactors that implement ListenerRequest. It gives
 * subclasses the success code "0", the management base URL taken from string resources, and
 * prepareHeader, which builds authentication headers from the login data saved by
 * StaffLoginPreferences.
 */
package com.Zaltalin.TgApp.V2.Staff.common.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StaffInteractorBase implements ListenerRequest {

    protected static final String SUCCESS = "0";
    private static final String X_IDCENTER_HEADER_KEY = "X-idcentro";
    private static final String X_TOKEN_HEADER_KEY = "X-token";
    /**
     * Resolved from the application context when each instance is constructed.
     */
    protected String baseUrl = ClassApplication.getContext()
            .getString(R.string.url_base_gestion_centro);

    /**
     * Falls back to an empty token and center id 0 when no login is stored, such as after
     * StaffLoginPreferences.clear(), and still returns both headers.
     */
    protected JSONObject prepareHeader() throws JSONException {
        JSONObject headerParams = new JSONObject();
        SharedPreferences prefsLoginStaff = ClassApplication.getContext()
                .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        String xToken = prefsLoginStaff.getString("TOKEN", "");
        int idCenter = prefsLoginStaff.getInt("ID_CENTRO", 0);
        headerParams.put(X_TOKEN_HEADER_KEY, xToken);
        headerParams.put(X_IDCENTER_HEADER_KEY, idCenter);
        return headerParams;
    }
}
