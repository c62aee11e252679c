/*
 * Contract for a header set that exposes its names and values as a map.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.Headers;

import java.util.Map;

public interface IHeaders {

    Map<String, String> getMap();
}
