/*
 * Collects request headers in a mutable map; subclasses add entries with putHeader and callers
 * read the same live map through getMap.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.Headers;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseHeaders implements IHeaders {
    private final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> getMap() {
        return headers;
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }
}
