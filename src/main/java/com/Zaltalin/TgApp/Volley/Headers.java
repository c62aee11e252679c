/*
 * Builds the map of HTTP header names and values to send with requests. The constructor fills four
 * defaults: platform version, origin, app version and a key hash. Callers may add or override
 * entries through put before reading the map with getMap.
 */
package com.Zaltalin.TgApp.Volley;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.Zaltalin.TgApp.Security.VersionFunctions;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.HashMap;
import java.util.Map;

public class Headers {
    //region Attributes Private
    private final Map<String, String> headers = new HashMap<>();
    //endregion

    //region Attributes Public
    public static final String ORIGIN_KEY = "X-tgorigin";
    public static final String APP_VERSION_KEY = "X-versionapp";
    public static final String VERSION_PLATFORM_KEY = "X-versionplatform";
    public static final String DIGITAL_CERTIFICATE_KEY = "X-digitalcertificatekey";
    public static final String ORIGEN_DEFAULT_VALUE = "ANDROID";
    //endregion

    //region Constructors
    public Headers() {
        addDefaults();
    }

    //endregion

    //region Metodos Private
    private void addDefaults() {
        headers.put(VERSION_PLATFORM_KEY, getAndroidVersion());
        headers.put(ORIGIN_KEY, ORIGEN_DEFAULT_VALUE);
        headers.put(APP_VERSION_KEY, getVersionApp());
        headers.put(DIGITAL_CERTIFICATE_KEY, VersionFunctions.getKeyHash());
    }
    //endregion

    //region Metodos Public

    public void put(String key, String value) {
        // HashMap.put replaces any value already under the key, so this can override a default set
        // in the constructor.
        headers.put(key, value);
    }

    public Map<String, String> getMap() {
        // Returns the internal map itself, so later changes through put show up in a map already
        // handed out.
        return headers;
    }
    //endregion

    public static String getVersionApp() {
        // Stays empty if the package lookup fails.
        String version = "";

        try {
            Context context = ClassApplication.getContext();
            // Flag 0 asks for no extra package data; only versionName is read.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public static String getAndroidVersion() {
        String android = "";

        try {
            String versionRelease = Build.VERSION.RELEASE;
            int versionSDK = Build.VERSION.SDK_INT;
            // For example SDK_INT 28 with release "9" gives "Android SDK: 28 (9)".
            android = "Android SDK: " + versionSDK + " (" + versionRelease + ")";
        } catch (Exception e) {
            // Falls back to the origin value "ANDROID" if building the string throws.
            android = ORIGEN_DEFAULT_VALUE;
            e.printStackTrace();
        }

        return android;
    }

}
