/*
 * Shows the Google Fit link under SyncSettingsPresenterImpl. The activity forwards switch changes,
 * refresh taps, permission results and GoogleApiClient connection events to the presenter, and the
 * presenter answers through ISyncSettingsView to set the switch, show progress or errors and list
 * per-app switches. GoogleFitPermissionsHelper is built with the presenter, so permission answers
 * reach it through onRequestPermissionsResult. The Google API client is built on the first
 * launchGoogleFitClient and disconnected in onDestroy.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.Common.Devices.GoogleFit.Utils.GoogleFitPermissionsHelper;
import com.Zaltalin.Common.Devices.Presenter.ISyncSettingsPresenter;
import com.Zaltalin.Common.Devices.Presenter.SyncSettingsPresenterImpl;
import com.Zaltalin.Common.Devices.View.ISyncSettingsView;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;

import java.util.Map;
import java.util.TreeMap;

/**
 * Google Fit link: a switch that turns it on (permissions, sign-in, first sync with its progress)
 * or off (purge), one switch per app found in Google Fit to take its data or not, and a refresh
 * that syncs everything again.
 *
 * @see ISyncSettingsView
 */
public class SyncSettingsActivity extends TgBaseActivity implements ISyncSettingsView,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    @BindView(R.id.sw_google_fit)
    Switch sw_google_fit;
    @BindView(R.id.pb_google_fit)
    ProgressBar pb_google_fit;
    @BindView(R.id.tv_google_fit_progress)
    TextView tv_google_fit_progress;
    @BindView(R.id.ll_google_fit_sources)
    LinearLayout ll_google_fit_sources;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    private ISyncSettingsPresenter presenter;
    private GoogleFitPermissionsHelper permissionsHelper;
    /**
     * Stays null until launchGoogleFitClient first runs; later launches reuse the same client.
     */
    private GoogleApiClient googleFitClient;

    /**
     * A single listener is kept in a field so that checkedStateGoogleFit can detach it and put the
     * same one back.
     */
    private final CompoundButton.OnCheckedChangeListener googleFitListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            presenter.onChangeGoogleFit(isChecked);
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SyncSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_settings);
        ButterKnife.bind(this, this);
        sw_google_fit.setOnCheckedChangeListener(googleFitListener);
        presenter = new SyncSettingsPresenterImpl(this);
        // The helper needs the presenter, so the presenter must be created first.
        permissionsHelper = new GoogleFitPermissionsHelper(presenter, this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // The client is null when Google Fit was never launched on this screen, so there is
        // nothing to disconnect.
        if (googleFitClient != null) {
            googleFitClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result goes to the superclass first, then to the helper, which passes it
        // on to the presenter.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.btn_refresh)
    void onRefreshClick() {
        presenter.onRefresh();
    }

    //region ISyncSettingsView
    @Override
    public void checkedStateGoogleFit(boolean isGoogleFitConnected) {
        // The listener is detached while the presenter sets the state, so setChecked does not call
        // onChangeGoogleFit back in a loop.
        sw_google_fit.setOnCheckedChangeListener(null);
        sw_google_fit.setChecked(isGoogleFitConnected);
        sw_google_fit.setOnCheckedChangeListener(googleFitListener);
        if (!isGoogleFitConnected) {
            // Off clears the per-app switches; on leaves them for showGoogleFitSources to fill.
            ll_google_fit_sources.removeAllViews();
        }
    }

    @Override
    public void showLoadingGoogleFit(float progress) {
        pb_google_fit.setVisibility(View.VISIBLE);
        // The float is cut down to an int, so 42.7 shows 42 both on the bar and in the text.
        pb_google_fit.setProgress((int) progress);
        tv_google_fit_progress.setVisibility(View.VISIBLE);
        tv_google_fit_progress.setText(getString(R.string.txt_google_fit_progress, (int) progress));
    }

    /**
     * Every error leaves Google Fit unlinked, so the switch goes back off.
     */
    @Override
    public void showGoogleFitError(@StringRes int msg) {
        hideLoadingGoogleFit();
        // This switches the control off without notifying the presenter and also removes the app
        // switches.
        checkedStateGoogleFit(false);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void enableRefresh() {
        btn_refresh.setEnabled(true);
    }

    @Override
    public void disableRefresh() {
        btn_refresh.setEnabled(false);
    }

    @Override
    public void askGoogleFitPermissions() {
        permissionsHelper.askPermissions();
    }

    @Override
    public void launchGoogleFitClient() {
        if (googleFitClient == null) {
            // Built once with the History API, the activity, body and location read scopes, and
            // this activity as both connection callbacks.
            googleFitClient = new GoogleApiClient.Builder(this)
                    .addApi(Fitness.HISTORY_API)
                    .addScope(new Scope(Scopes.FITNESS_ACTIVITY_READ))
                    .addScope(new Scope(Scopes.FITNESS_BODY_READ))
                    .addScope(new Scope(Scopes.FITNESS_LOCATION_READ))
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // connect runs on every launch; the result comes back in onConnected or
        // onConnectionFailed.
        googleFitClient.connect();
    }

    @Override
    public void showGoogleFitSources(Map<String, Boolean> appPkgSources) {
        hideLoadingGoogleFit();
        // The list is rebuilt from scratch, so repeated calls do not add duplicate switches.
        ll_google_fit_sources.removeAllViews();
        // The TreeMap copy orders the switches by key, so "com.a" comes before "com.b" whatever
        // order the map had.
        for (final Map.Entry<String, Boolean> app : new TreeMap<>(appPkgSources).entrySet()) {
            Switch sw = new Switch(this);
            sw.setText(DataSource.getPrettyName(this, DataSource.buildGoogleFitApp(app.getKey())));
            sw.setChecked(app.getValue());
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each listener captures its own entry, so a switch reports only its own key.
                    presenter.onChangeGoogleFitSource(app.getKey(), isChecked);
                }
            });
            ll_google_fit_sources.addView(sw);
        }
    }
    //endregion

    //region GoogleApiClient
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        presenter.onGoogleFitConnected();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        presenter.onGoogleFitNoConnection();
    }
    //endregion

    private void hideLoadingGoogleFit() {
        pb_google_fit.setVisibility(View.GONE);
        tv_google_fit_progress.setVisibility(View.GONE);
    }
}
