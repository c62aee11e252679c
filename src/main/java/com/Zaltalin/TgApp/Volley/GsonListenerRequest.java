/*
 * Typed callback: onResponse gets a parsed object of type T, while onServerError carries no
 * detail.
 */
package com.Zaltalin.TgApp.Volley;

public interface GsonListenerRequest<T> {
    void onResponse(T objeto);
    void onServerError();
}
