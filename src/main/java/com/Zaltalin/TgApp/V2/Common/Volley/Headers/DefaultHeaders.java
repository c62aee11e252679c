/*
 * Builds the standard request header set. Every constructor first adds four headers: origin "0",
 * the installed app's version name, device "1", and the key hash from VersionFunctions. The token
 * overloads then add the access token, and the last one also adds the center id. All values go
 * through the inherited putHeader, so adding a key a second time replaces its earlier value.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.Headers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.Zaltalin.TgApp.Security.VersionFunctions;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

public class DefaultHeaders extends BaseHeaders {
    /**
     * Header names and the two fixed values sent for origin and device; only the certificate key
     * name is public.
     */
    private static final String ORIGEN_KEY = "X-origen";
    private static final String APP_VERSION_KEY = "x-versionapp";
    private static final String DEVICES = "X-Dispositivo";
    private static final String TOKEN_KEY = "X-accesstoken";
    public static final String DIGITAL_CERTIFICATE_KEY = "X-digitalcertificatekey";
    private static final String ID_CENTER_KEY = "X-idcenter";
    private static final String ORIGEN_DEFAULT_VALUE = "0";
    private static final String DEVICES_DEFAULT_VALUE = "1";

    public DefaultHeaders() {
        putDefaultHeaders();
    }

    public DefaultHeaders(String token) {
        putDefaultHeaders();
        putHeader(TOKEN_KEY, token);
    }

    /**
     * The center id is sent as its decimal text, so 42 becomes "42" and -1 becomes "-1".
     */
    public DefaultHeaders(String token, int idCenter) {
        putDefaultHeaders();
        putHeader(TOKEN_KEY, token);
        putHeader(ID_CENTER_KEY, String.valueOf(idCenter));
    }

    private void putDefaultHeaders() {
        putHeader(ORIGEN_KEY, ORIGEN_DEFAULT_VALUE);
        // Read at each construction, so every header set carries the version of the package that
        // is installed now.
        String version = getVersion();
        putHeader(APP_VERSION_KEY, version);
        putHeader(DEVICES, DEVICES_DEFAULT_VALUE);
        putHeader(DIGITAL_CERTIFICATE_KEY, VersionFunctions.getKeyHash());
    }

    private String getVersion() {
        // Fallback kept when the package lookup fails, so the version header is never skipped.
        String versionName = "unknown";
        try {
            Context context =  ClassApplication.getContext();
            // Looks up this app's own package with no extra flags; only versionName is used.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
