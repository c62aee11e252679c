package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.app.Activity;
import android.app.ProgressDialog;

import com.Zaltalin.TgApp.R;

public class DialogFunctions {
    public static ProgressDialog pDialog;

    /**
     * Shows a "loading" dialog that the user cannot cancel; callers dismiss pDialog.
     */
    public static void showProgressDialogBasic(Activity activity) {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.txt_loading));
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
