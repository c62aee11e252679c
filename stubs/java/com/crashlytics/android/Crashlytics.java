/*
 * Stand-in for Fabric's Crashlytics crash-report service, which is not served here: it keeps the
 * values that the app puts on crash reports and writes them to the log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    /**
     * Only logged here; Crashlytics attaches the value to later crash reports.
     */
    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "user identifier: " + identifier);
    }

    public static void setUserName(String name) {
        Log.i(TAG, "user name: " + name);
    }

    public static void setUserEmail(String email) {
        Log.i(TAG, "user email: " + email);
    }

    public static void setInt(String key, int value) {
        Log.i(TAG, key + ": " + value);
    }
}
