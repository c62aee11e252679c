package com.Zaltalin.TgApp.V2.Common.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class TgBaseActivity extends AppCompatActivity {

}
