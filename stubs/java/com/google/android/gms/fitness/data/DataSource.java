/*
 * Stand-in for Google Play services (com.google.android.gms): where Google Fit data came from.
 */
package com.google.android.gms.fitness.data;

public class DataSource {
    private final String appPackageName;

    public DataSource(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }
}
