/*
 * Stand-in for Google Play services (com.google.android.gms): the answer of a call, computed when
 * the caller waits for it.
 */
package com.google.android.gms.common.api;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class PendingResult<R> {
    private final Callable<R> call;

    public PendingResult(Callable<R> call) {
        this.call = call;
    }

    /** The answer, or null when it cannot be had. */
    public R await(long time, TimeUnit units) {
        try {
            // The timeout is ignored here; Play services stops waiting after the time given.
            return call.call();
        } catch (Exception e) {
            return null;
        }
    }
}
