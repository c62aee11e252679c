/*
 * Stand-in for Google Play services (com.google.android.gms): an API a GoogleApiClient is built
 * with, known by its name.
 */
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
