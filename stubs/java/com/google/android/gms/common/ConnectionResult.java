/*
 * Stand-in for Google Play services (com.google.android.gms): why a GoogleApiClient could not
 * connect.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    /** Google Fit is not available on this device. */
    public static final int SERVICE_MISSING = 1;

    /**
     * There is no resolution here; a Play services result can carry one, checked with
     * hasResolution.
     */
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
