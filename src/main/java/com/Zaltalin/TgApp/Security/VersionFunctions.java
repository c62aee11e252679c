/*
 * Computes a Base64 SHA digest of the app's signing certificate. The certificate is read from the
 * package manager with GET_SIGNATURES, through the application context.
 */
package com.Zaltalin.TgApp.Security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.security.MessageDigest;

public class VersionFunctions {

    /**
     * Base64 SHA of the app's signing certificate; empty if it cannot be read.
     */
    public static String getKeyHash() {
        String keyHash = "";
        try {
            Context context = ClassApplication.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                // Each signature overwrites keyHash, so with several signatures the last one's
                // digest is returned.
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    keyHash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unknown package or digest algorithm, is only printed, and
            // the empty default is returned.
            e.printStackTrace();
        }
        return keyHash;
    }
}
