/*
 * Stores the running Application in a static field during onCreate, so static helpers can reach
 * its context and the shared Volley queue. The queue and the image loader are each created on
 * first request and then reused, and the loader caches bitmaps in memory. Analytics events and
 * reported exceptions are only written to the Android log.
 */
package com.Zaltalin.TgApp.libfuncionescomunestg;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: keeps the context for the static helpers, the Volley queue and image loader,
 * and the analytics and crash-report sinks.
 */
public class ClassApplication extends Application {
    //region Attributes Private
    private static final String TAG = "ClassApplication";
    private static ClassApplication instance;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    //endregion

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance returns null and getContext throws, so no static
        // helper may be used earlier.
        instance = this;
    }

    //region Metodos Public Static
    public static synchronized ClassApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
    //endregion

    //region Metodos Public
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built lazily on first use; later calls return the same queue, which both
            // addToRequestQueue and the image loader share.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // LruCache's default sizeOf counts entries, so the cache holds at most 20 bitmaps
                // whatever their size; putting a 21st evicts the least recently used.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the "ClassApplication"
        // tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // With no queue created yet nothing can be pending, and checking avoids building a queue
        // just to cancel.
        if (requestQueue != null) {
            // Volley compares tags by reference here, so pass the same object that was set as the
            // request's tag.
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * No analytics service is linked: the event goes to the log.
     */
    public void logAnalyticsEvent(@Analytics.Event String event, Analytics.Params params) {
        // Null params are left out; for example, event "x" with null params logs "analytics: x".
        Log.i(TAG, "analytics: " + event + (params == null ? "" : " " + params));
    }

    public void reportException(Throwable e) {
        // Logs at error level with the stack trace; the exception is not rethrown.
        Log.e(TAG, "exception reported", e);
    }
    //endregion
}
