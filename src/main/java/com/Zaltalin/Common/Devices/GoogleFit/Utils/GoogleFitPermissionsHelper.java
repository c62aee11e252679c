/*
 * Guides the user through granting fine location and, from API level 20, body sensors, for either
 * an activity or a support fragment, and reports the outcome through a callback. askPermissions
 * checks each permission: when the platform says a rationale should be shown, it opens an
 * explanation dialog for that one permission and stops. Otherwise it requests all missing
 * permissions together. The host must forward its permission results to
 * onRequestPermissionsResult, which counts denials and calls askPermissions again, so the cycle
 * repeats until everything is granted, the user denies from the dialog, or more than ten denials
 * have been counted.
 */
package com.Zaltalin.Common.Devices.GoogleFit.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BODY_SENSORS;

/**
 * Exactly one of activity and fragment is non-null, fixed by the constructor used, and every
 * request, rationale check and context lookup branches on which one it is.
 */
public class GoogleFitPermissionsHelper {

    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    private static final short PERMISSIONS_REQUEST_CODE = 29786;
    /**
     * Compared with a strict greater-than against the count of individual denied results. For
     * example, if both permissions are denied each round, the counter reaches 10 after five rounds
     * and 12 after six, and only then does askPermissions report denial.
     */
    private static final int PERMISSIONS_INSIST_THRESHOLD = 10;

    public interface ICallback {

        void permissionsGrantedGoogleFit();

        void permissionsDeniedGoogleFit();
    }

    private ICallback callback;
    private final Activity activity;
    private final Fragment fragment;

    private boolean customFontFlag = true;
    /**
     * Never reset, so denials accumulate for the lifetime of this helper.
     */
    private int deniedPermissionsCounter = 0;

    public GoogleFitPermissionsHelper(@NonNull ICallback callback, @NonNull Activity activity) {
        this.callback = callback;
        this.activity = activity;
        this.fragment = null;
    }

    public GoogleFitPermissionsHelper(@NonNull ICallback callback, @NonNull Fragment fragment) {
        this.callback = callback;
        this.fragment = fragment;
        this.activity = null;
    }


    public void setUseCustomFont(boolean customFontFlag) {
        this.customFontFlag = customFontFlag;
    }


    /**
     * Location is checked first, so when both permissions need a rationale, only the location
     * dialog is shown; body sensors is reconsidered on the next call.
     */
    public void askPermissions() {
        if (deniedPermissionsCounter > PERMISSIONS_INSIST_THRESHOLD) {
            callback.permissionsDeniedGoogleFit();
        }
        else {
            final List<String> permissionsToRequest = new ArrayList<>();

            if (!hasPermission(ACCESS_FINE_LOCATION)) {
                if (shouldExplainPermission(ACCESS_FINE_LOCATION)) {
                    explainLocationPermission();
                    return;
                }
                permissionsToRequest.add(ACCESS_FINE_LOCATION);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                if (!hasPermission(BODY_SENSORS)) {
                    if (shouldExplainPermission(BODY_SENSORS)) {
                        explainSensorsPermission();
                        return;
                    }
                    permissionsToRequest.add(BODY_SENSORS);
                }
            }

            if (permissionsToRequest.isEmpty()) {
                callback.permissionsGrantedGoogleFit();
            }
            else {
                // Through a fragment, the result reaches the fragment's
                // onRequestPermissionsResult; otherwise it reaches the activity's, and either host
                // must pass it on to this helper.
                requestPermissions(permissionsToRequest.toArray(new String[0]));
            }

        }
    }

    private void requestPermissions(@NonNull String[] permissions) {
        if (fragment != null) {
            fragment.requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        }
        else {
            ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST_CODE);
        }
    }


    /**
     * Only denials are counted; the call to askPermissions then decides what happens next, which
     * may be granted, denied, another dialog or another system request.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case PERMISSIONS_REQUEST_CODE: {
                // The counter grows by one per denied permission in this result, not once per
                // request.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionsCounter++;
                    }
                }
                askPermissions();
                break;
            }

        }
    }


    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean shouldExplainPermission(String permission) {
        return fragment != null ? fragment.shouldShowRequestPermissionRationale(permission)
                                       : ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }


    private void explainLocationPermission() {
        explainPermission(R.string.txt_ask_permission_location_title,
                          getContext().getString(R.string.txt_ask_permission_location_msg,
                                                 "Google Fit"),
                          ACCESS_FINE_LOCATION);
    }

    private void explainSensorsPermission() {
        explainPermission(R.string.txt_ask_permission_sensors_title,
                          getContext().getString(R.string.txt_ask_permission_sensors_msg),
                          BODY_SENSORS);
    }

    /**
     * Accepting requests only the explained permission, whose result comes back through
     * onRequestPermissionsResult. Denying reports denial at once, without touching the counter.
     */
    private void explainPermission(@StringRes int titleRes, String msg, String permission) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_alert_dialog_explain_permissions, null);
        dialog.setCanceledOnTouchOutside(false);
        // Only its two buttons close it, so the caller always hears granted or denied.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);

        TextView titleText = (TextView) dialogView.findViewById(R.id.txt_title);
        titleText.setText(titleRes);
        TextView msgText = (TextView) dialogView.findViewById(R.id.txt_msg);
        msgText.setText(msg);

        Button denyBtn = (Button) dialogView.findViewById(R.id.button_deny);
        Button acceptBtn = (Button) dialogView.findViewById(R.id.button_accept);

        // When the custom font is on, the title and message are also shown in upper case, and all
        // four views get the font.
        if (customFontFlag) {
            titleText.setAllCaps(true);
            msgText.setAllCaps(true);

            Funciones.setFont(getContext(), titleText);
            Funciones.setFont(getContext(), msgText);
            Funciones.setFont(getContext(), denyBtn);
            Funciones.setFont(getContext(), acceptBtn);
        }

        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestPermissions(new String[] {permission});
            }
        });

        denyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.permissionsDeniedGoogleFit();
            }
        });

        dialog.show();
    }

    /**
     * In the fragment case this is the fragment's host activity, which can be null while the
     * fragment is not attached.
     */
    private Context getContext() {
        return fragment != null ? fragment.getActivity() : activity;
    }

}
