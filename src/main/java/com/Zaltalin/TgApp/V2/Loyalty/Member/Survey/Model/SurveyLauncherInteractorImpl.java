/*
 * Talks to the loyalty survey endpoints for the signed-in member and reports back through listener
 * callbacks. Each public call stores its listener, fires one Volley request tagged with its task
 * name, and returns. onResponseJSONObject later dispatches on that tag to the matching callback,
 * and parse failures fall into onError. The get request and the three posts share url, session and
 * idTgCustom, so every call goes to the same base URL with the same session object. cancelWS
 * cancels by those same tags, which is why each task keeps one fixed tag.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The member's loyalty survey on the server: read it, skip it, unsubscribe, send the answers.
 * The member's session (PreferenciaLogin) goes in the headers, as the loyalty requests do.
 */
public class SurveyLauncherInteractorImpl implements ISurveyLauncherInteractor, ListenerRequest {
    //region Attributes Private
    private static final String TASK_GET_SURVEY = "getLoyaltySurvey";
    private static final String TASK_UNSUBSCRIBE = "unsubscribeLoyaltySurvey";
    private static final String TASK_SKIP = "skipLoyaltySurvey";
    private static final String TASK_ANSWERS = "answersLoyaltySurvey";
    /**
     * Shared by the get, skip and unsubscribe callbacks; a newer call replaces the listener of an
     * earlier one still in flight.
     */
    private onFinishedListener listener;
    /**
     * Set only by sendAnswersWS; once set it stays set, and onError then prefers it for any task's
     * error.
     */
    private onSendAnswersListener answersListener;
    //endregion

    @Override
    public void getWSSurvey(onFinishedListener listener) {
        this.listener = listener;
        try {
            // An exception thrown while building or queuing the request is reported straight to
            // the listener passed in, not through the response path.
            new WSRequest(this).RequestGetJsonObject(url(R.string.url_get_loyalty_survey), session(), TASK_GET_SURVEY, idTgCustom());
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void unsubscribeWS(onFinishedListener listener) {
        this.listener = listener;
        try {
            // Unsubscribing is a post of {"subscribe": false} to the subscription URL.
            post(R.string.url_loyalty_survey_subscription, new JSONObject().put("subscribe", false), TASK_UNSUBSCRIBE);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void skipWS(onFinishedListener listener) {
        this.listener = listener;
        try {
            // Skip sends an empty JSON object; the endpoint alone says what is skipped.
            post(R.string.url_loyalty_survey_skip, new JSONObject(), TASK_SKIP);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void sendAnswersWS(onSendAnswersListener listener, int idExperienceChoice, ArrayList<Integer> answers) {
        this.answersListener = listener;
        try {
            // Builds the body from the chosen experience and the answer ids: experience 4 with
            // answers [3, 7] gives {"experience":4,"answers":[3,7]}.
            post(R.string.url_loyalty_survey_answers, new JSONObject().put("experience", idExperienceChoice)
                    .put("answers", new JSONArray(answers)), TASK_ANSWERS);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void cancelWS() {
        // Cancels by tag, so one call clears whichever of the four tasks is still pending.
        ClassApplication.getInstance().cancelPendingRequests(TASK_GET_SURVEY);
        ClassApplication.getInstance().cancelPendingRequests(TASK_UNSUBSCRIBE);
        ClassApplication.getInstance().cancelPendingRequests(TASK_SKIP);
        ClassApplication.getInstance().cancelPendingRequests(TASK_ANSWERS);
    }

    //region ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        try {
            // The tag given to the request comes back here and picks the handler; an unknown tag
            // is ignored.
            if (TAG.equals(TASK_GET_SURVEY)) {
                // The survey object is read twice: Gson maps it whole to SurveyData, and its
                // "questions" array separately to a typed list, which needs a TypeToken because of
                // generic erasure.
                JSONObject survey = response.getJSONObject("survey");
                Gson gson = new Gson();
                ArrayList<SurveyQuestion> questions = gson.fromJson(survey.getJSONArray("questions").toString(),
                        new TypeToken<ArrayList<SurveyQuestion>>() {}.getType());
                listener.onSuccessGetSurvey(gson.fromJson(survey.toString(), SurveyData.class), questions);
            } else if (TAG.equals(TASK_UNSUBSCRIBE)) {
                listener.onSuccessUnsubscribe();
            } else if (TAG.equals(TASK_SKIP)) {
                listener.onSuccessSkip();
            } else if (TAG.equals(TASK_ANSWERS)) {
                answersListener.onSuccessSendAnswers();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Missing keys or mapping failures become an ordinary error; the message and tag are
            // passed on, but onError uses neither.
            onError(e.getMessage(), TAG);
        }
    }

    /**
     * Every task here expects an object, so array responses are dropped.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Routing depends only on whether this instance ever sent answers, not on which task
        // failed.
        if (answersListener != null) {
            answersListener.onError();
        } else {
            listener.onError();
        }
    }
    //endregion

    //region Metodos Private
    private void post(int url, JSONObject body, String tag) throws Exception {
        new WSRequest(this).RequestGenericJsonObjectHeader(url(url), tag, session(), body, Request.Method.POST, idTgCustom());
    }

    /**
     * Reads the login preferences on each call, so a newer session is picked up without rebuilding
     * this object; absent keys fall back to the defaults given.
     */
    private static JSONObject session() throws Exception {
        SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return new JSONObject().put("accessToken", prefsLogin.getString("accessToken", ""))
                .put("idCentro", prefsLogin.getInt("idCentro", 0));
    }

    private static String url(int path) {
        // The full URL is the base loyalty URL string followed by the endpoint string.
        return ClassApplication.getContext().getString(R.string.url_base_loyalti) + ClassApplication.getContext().getString(path);
    }

    private static String idTgCustom() {
        return ClassApplication.getContext().getString(R.string.idTgCustom);
    }
    //endregion
}
