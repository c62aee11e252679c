/*
 * Stand-in for Google Play services (com.google.android.gms): the Google Fit service. Its history
 * is a JSON file of fitness points named by the system property "googlefit.data" (none: Google Fit
 * has no data; a name that is not a file: Google Fit is not on the device). Each point is
 * {"app": package that recorded it, "time": "yyyy-MM-dd HH:mm", "type": one of steps, distance
 * (m), calories (kcal), hydration (l), heart_rate (bpm), weight (kg), "value": number}.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

import java.io.File;

public final class Fitness {
    public static final String DATA_FILE_PROPERTY = "googlefit.data";

    public static final Api HISTORY_API = new Api("Fitness.HISTORY_API");
    public static final HistoryApi HistoryApi = new HistoryApi();

    private Fitness() {
    }

    /** Whether Google Fit is on this device. */
    public static boolean isAvailable() {
        String path = System.getProperty(DATA_FILE_PROPERTY);
        return path == null || new File(path).isFile();
    }
}
