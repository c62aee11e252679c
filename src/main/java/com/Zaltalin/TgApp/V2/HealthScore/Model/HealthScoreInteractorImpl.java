/*
 * Serves the member's health score from HealthScorePreferences and refreshes it from the server.
 * initialize must run before getDataAsync, because it creates the main-thread Handler that
 * getDataAsync posts to. syncDataIfNeededAsync compares the time saved with the last kept answer
 * against a one-hour interval. Past that interval it builds the URL and headers from the sign-in
 * preferences, saves the server's score and date with the current time, and then notifies the
 * changes listener. destroy cancels the pending request by its tag and releases the listener and
 * the context.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Gives the score kept in HealthScorePreferences on the main thread; the sync reads it from the
 * server (at most once an hour), keeps it and tells the changes listener.
 */
public class HealthScoreInteractorImpl implements IHealthScoreInteractor {
    private static final String TASK_HEALTH_SCORE = "taskGetHealthScore";
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long SYNC_INTERVAL = 60 * 60 * 1000L;
    private Context context;
    private Handler handler;
    private IDataChangesListener changesListener;

    public HealthScoreInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void initialize() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void getDataAsync(final IGetDataCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(HealthScorePreferences.getData());
            }
        });
    }

    @Override
    public void setChangesListener(IDataChangesListener listener) {
        this.changesListener = listener;
    }

    @Override
    public void syncDataIfNeededAsync() {
        // The stored time changes only when an answer is kept, so a failed or empty answer lets
        // the next call try again. Example: a sync kept 30 minutes ago gives 1,800,000 <
        // 3,600,000, so no request is sent.
        if (System.currentTimeMillis() - HealthScorePreferences.getLastSync() < SYNC_INTERVAL) {
            return;
        }
        // The member id, the token and the centre all come from the sign-in preferences; the
        // defaults given here are used when a key was never saved.
        SharedPreferences prefsLogin = context.getSharedPreferences(LoginInteractorImpl.PREFS_LOGIN_USER, Context.MODE_PRIVATE);
        String url = context.getString(R.string.url_base_tg_members)
                + context.getString(R.string.url_get_health_score, prefsLogin.getString("idSocio", "0"));
        new VolleyRequest(new VolleyRequest.IRequestCallback() {
            @Override
            public void onRequestSuccess(JSONObject response, String tag) {
                // Only an answer with a "d" object is kept; a missing score or date falls back to
                // the optInt and optString defaults.
                JSONObject data = response.optJSONObject("d");
                if (data != null) {
                    HealthScorePreferences.setData(new HealthScoreData(data.optInt("score"), data.optString("date")), System.currentTimeMillis());
                    // The listener is null before setChangesListener is called and after destroy.
                    if (changesListener != null) {
                        changesListener.onNotifyDataChanges();
                    }
                }
            }

            @Override
            public void onRequestError(VolleyError error, String tag) {
            }
        }).getAsync(url, new DefaultHeaders(prefsLogin.getString("accessToken", ""), prefsLogin.getInt("idCentro", 0)), false, TASK_HEALTH_SCORE);
    }

    @Override
    public void destroy() {
        // Uses the same tag as getAsync, so only this sync is cancelled. The context is cleared
        // after this, so syncDataIfNeededAsync must not run after destroy.
        ClassApplication.getInstance().cancelPendingRequests(TASK_HEALTH_SCORE);
        changesListener = null;
        context = null;
    }
}
