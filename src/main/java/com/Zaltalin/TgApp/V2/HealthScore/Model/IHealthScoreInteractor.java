package com.Zaltalin.TgApp.V2.HealthScore.Model;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;

/**
 * The member's health score: the kept value, and a sync with the server that tells the listener
 * when the value changed.
 */
public interface IHealthScoreInteractor {
    /**
     * Call before the other methods on a new instance.
     */
    void initialize();

    /**
     * The callback has only a success path, so failures never reach it.
     */
    void getDataAsync(IGetDataCallback callback);

    void setChangesListener(IDataChangesListener listener);

    /**
     * Reads the score from the server unless it was read less than an hour ago.
     */
    void syncDataIfNeededAsync();

    /**
     * After this the changes listener should expect no more calls.
     */
    void destroy();

    interface IGetDataCallback {
        void onSuccess(HealthScoreData data);
    }

    interface IDataChangesListener {
        void onNotifyDataChanges();
    }
}
