/*
 * Fetches the club-interaction data using the token and centre id stored in the LOGIN_STAFF
 * preferences, and parses the reply into a list of items and a details record.
 * getWSInteractionClub saves the listener and sends a tagged request; the reply comes back through
 * onResponseJSONObject, which routes it to processInteractionClub, and failures arrive through
 * onError. The parsed list is kept in a static field that the tab interactors read later, while
 * the details stay in the instance for getDataInteractionClub.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContainerInteractionClubInteractorImpl implements IContainerInteractionClubInteractor, ListenerRequest {

    private String taskGetInteractionClub = "getInteractionClub";
    private IContainerInteractionClubInteractor.onFinishedListener listener;
    private Gson gson;
    private Type listType;
    /**
     * Shared across instances and read at index 0 by the tab interactors; each constructor call
     * resets it to an empty list and each successful reply replaces it.
     */
    public static List<InteractionClub> itemsInteractionClub;
    private DetailsInteractionClub itemDetails;

    public ContainerInteractionClubInteractorImpl() {
        gson = new Gson();
        itemsInteractionClub = new ArrayList<InteractionClub>();
    }

    @Override
    public void getWSInteractionClub(final IContainerInteractionClubInteractor.onFinishedListener listener) {
        try {
            this.listener = listener;
            // Servicio
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_get_interaction_club);
            // Missing values fall back to an empty token and centre id 0, which are sent as they
            // are.
            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String accessToken = prefsLoginStaff.getString("TOKEN", "");
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            WSRequest wsGetInteractionClub = new WSRequest(this);
            // The request is tagged with taskGetInteractionClub, so cancelWSGetInteractionClub can
            // cancel it and onResponseJSONObject can route the reply.
            wsGetInteractionClub.RequestGetJsonObject(url, params, taskGetInteractionClub, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            // The listener is saved before anything can throw, so these error paths can report
            // through it.
            this.listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }

    @Override
    public void processInteractionClub(JSONObject response) {
        try {
            // Android's getString returns a nested object as its JSON text, so details may be an
            // object or a string holding JSON; a missing key, or a missing feedbackReceived or
            // pointsFeedbackEarned, throws and ends in onError.
            String details = response.getString("details");
            JSONObject jsonObjectDetails = new JSONObject(details);
            itemDetails = new DetailsInteractionClub(jsonObjectDetails.getInt("feedbackReceived"),
                    jsonObjectDetails.getString("pointsFeedbackEarned"));

            JSONArray jsArrayInteractionClub = response.getJSONArray("interactionsClub");
            listType = new TypeToken<List<InteractionClub>>() {}.getType();
            // Gson maps each array element to an InteractionClub; an empty array gives an empty
            // list, for which the tab interactors pass on empty objects.
            itemsInteractionClub = gson.fromJson(jsArrayInteractionClub.toString(), listType);

            listener.onSuccessGetWSInteractionClub(itemsInteractionClub);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void getDataInteractionClub(IContainerInteractionClubInteractor.onFinishedListener listener) {
        // Reports the details parsed by the last successful processInteractionClub to the listener
        // saved by getWSInteractionClub.
        this.listener.onSuccessGetDataInteractionClub(itemDetails);
    }

    @Override
    public void cancelWSGetInteractionClub() {
        try {
            // Cancels by the same tag the request was sent with; with nothing pending it does
            // nothing.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetInteractionClub);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Only replies tagged with this task are parsed; other tags are ignored.
        if (TAG.equals(taskGetInteractionClub)) {
            processInteractionClub(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // The message and code are dropped; the listener only learns that the call failed.
        listener.onError();
    }
}
