/*
 * Synchronizes fitness data from Google Fit into local persistence, one calendar day at a time,
 * and also purges that data on request. Static helpers start the service with a sync or purge
 * action, and each intent then runs on the service's worker thread with a fresh persistence object
 * that is destroyed afterwards. A sync builds and connects a Google API client, polls two atomic
 * flags until a connection callback reports, then walks from a start day up to today. Each day's
 * results are saved, and progress and state are recorded in the shared preferences. Setting the
 * synchronizing preference to false aborts a sync between days.
 */
package com.Zaltalin.Common.Devices.GoogleFit.Service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitData;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitPreferences;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitRealmPersistence;
import com.Zaltalin.Common.Devices.GoogleFit.Data.IGoogleFitPersistence;
import com.Zaltalin.Common.Devices.GoogleFit.Utils.GoogleFitAPIHelper;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BODY_SENSORS;

/**
 * The service is also its own client listener, so the connection callbacks below are the only
 * things that end the polling in waitAPI().
 */
public class SyncGoogleFitService extends IntentService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "SyncGoogleFitService";
    private static final String SERVICE_NAME = TAG;
    /**
     * Intent actions that onHandleIntent dispatches on; any other action is logged and ignored.
     */
    private static final String SYNC_ACTION = "synchronize";
    private static final String PURGE_ACTION = "purge";

    /**
     * The window reaches this many days before today; stored data older than its start is purged
     * on every full sync.
     */
    private static final int MAX_DAYS_TO_SYNC = 30;
    private static final long GOOGLE_FIT_TIMEOUT = TimeUnit.MINUTES.toMillis(1);
    /**
     * A sync requested within this margin of the last successful one returns without querying
     * Google Fit.
     */
    private static final long MARGIN_TO_NEW_SYNC = TimeUnit.MINUTES.toMillis(5);

    /**
     * The synchronizing flag and reset progress are written here, before the service starts, so
     * observers see the new state at once rather than only when the intent is handled.
     */
    public static void syncAsync(Context context) {
        GoogleFitPreferences.setSynchronizing(true);
        GoogleFitPreferences.setSynchronizingProgress(GoogleFitPreferences.NO_PROGRESS);
        final Intent intent = new Intent(context, SyncGoogleFitService.class);
        intent.setAction(SYNC_ACTION);
        context.startService(intent);
    }

    public static void purgeDataAsync(Context context) {
        final Intent intent = new Intent(context, SyncGoogleFitService.class);
        intent.setAction(PURGE_ACTION);
        context.startService(intent);
    }

    /**
     * Written by the connection callbacks and read by the polling worker thread, so atomics keep
     * each update visible across threads; waitAPI stays true until some callback has fired.
     */
    private final AtomicBoolean isConnected = new AtomicBoolean(false);
    private final AtomicBoolean waitAPI = new AtomicBoolean(true);

    private GoogleApiClient googleFitClient;

    private IGoogleFitPersistence persistence;

    public SyncGoogleFitService() {
        super(SERVICE_NAME);
    }

    /**
     * IntentService handles one intent at a time on a worker thread, so a sync and a purge never
     * overlap inside one service instance; a null intent or null action falls into the default
     * branch.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            this.persistence = new GoogleFitRealmPersistence();

            String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
            switch (action) {
                case SYNC_ACTION:
                    Log.d(TAG, "Google Fit synchronization launched.");
                    buildFitnessClient();
                    synchronize();
                    break;

                case PURGE_ACTION:
                    Log.d(TAG, "Google Fit purge launched.");
                    tryToPurge();
                    break;

                default:
                    Log.w(TAG, "Unknown received action: " + action);
                    break;
            }

        } finally {
            // Runs even when the sync or purge throws, so the persistence opened for this intent
            // is always released.
            this.persistence.destroy();
        }
    }


    /**
     * Exceptions from disconnect are swallowed so that shutting down the service cannot fail on a
     * client that never connected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (googleFitClient != null) {
            try {
                googleFitClient.disconnect();
            } catch (Exception ignored) {
            }
        }
    }


    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both flags are reset first because a reused client, or one without permissions, reports
     * synchronously through the callbacks below, and a stale value would skip or falsely pass the
     * wait.
     */
    private void buildFitnessClient() {
        waitAPI.set(true);
        isConnected.set(false);

        if (googleFitClient == null) {
            // Location is always required, and body sensors is required only from API level 20
            // (KITKAT_WATCH) upward, where it exists as a runtime permission.
            if (hasPermission(ACCESS_FINE_LOCATION) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH || hasPermission(BODY_SENSORS))) {
                googleFitClient = new GoogleApiClient.Builder(SyncGoogleFitService.this)
                        .addApi(Fitness.HISTORY_API)
                        .addScope(new Scope(Scopes.FITNESS_ACTIVITY_READ))
                        .addScope(new Scope(Scopes.FITNESS_BODY_READ))
                        .addScope(new Scope(Scopes.FITNESS_LOCATION_READ))
                        .addConnectionCallbacks(SyncGoogleFitService.this)
                        .addOnConnectionFailedListener(SyncGoogleFitService.this)
                        .build();
                googleFitClient.connect();

            }
            else {
                Log.d(TAG, "Required permissions are not granted.");
                // Reporting failure directly releases the wait without connecting, so synchronize
                // logs that Google Fit is unavailable.
                onConnectionFailed(null);
            }
        }
        else if (googleFitClient != null && googleFitClient.isConnected()) {
            onConnected(null);
        }
        else {
            // A client that exists but is not connected is treated as failed rather than
            // reconnected.
            onConnectionFailed(null);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Connected must be set before releasing the wait, because the worker checks it as soon as
        // the wait ends.
        isConnected.set(true);
        waitAPI.set(false);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspension only releases the wait; isConnected keeps whatever value it already had.
        waitAPI.set(false);
    }

    @Override
    public void onConnectionFailed(@Nullable ConnectionResult connectionResult) {
        waitAPI.set(false);
    }

    /**
     * If the API is unavailable, nothing is purged or saved and the last sync time is kept; if any
     * step throws, the preferences are cleared and the error is reported, and the last sync time
     * is written only after every day has been fetched.
     */
    private void synchronize() {
        GoogleFitPreferences.setSynchronizing(true);

        // wait for API connection
        waitAPI();

        if (isAPIConnected()) {

            try {
                Calendar cal = DateFunctions.getCalendarForNow();
                long now = cal.getTimeInMillis();
                long lastSync = GoogleFitPreferences.getLastSyncTime();

                // For example, a last sync four minutes ago gives lastSync plus five minutes,
                // which is still at or after now, so nothing is fetched.
                if (lastSync + MARGIN_TO_NEW_SYNC >= now) {
                    Log.d(TAG, "Nothing to sync.");
                    GoogleFitPreferences.setSynchronizing(false);
                    return;
                }

                // calculate max date to sync
                cal.add(Calendar.DATE, 1);
                // Tomorrow is the loop's exclusive end: the loop stops when the day being advanced
                // reaches it, so today is the last day queried.
                int endYear = cal.get(Calendar.YEAR);
                int endMonth = cal.get(Calendar.MONTH);
                int endDay = cal.get(Calendar.DAY_OF_MONTH);

                // calculate min date to sync
                cal.add(Calendar.DATE, -1);
                // Stepping back one day restores now, and stepping back 30 more days gives the
                // window start, at the same time of day as now; for example, on the 10th at 14:00
                // this is 30 days earlier at 14:00.
                cal.add(Calendar.DATE, -MAX_DAYS_TO_SYNC);
                long minDate = cal.getTimeInMillis();
                int startYear = cal.get(Calendar.YEAR);
                int startMonth = cal.get(Calendar.MONTH);
                int startDay = cal.get(Calendar.DAY_OF_MONTH);

                // purge all data before min date
                purgeDataBefore(minDate);

                // decide how to purge before synchronization
                if (minDate < lastSync) {
                    // A last sync inside the window lets the sync resume from that day: only that
                    // day's rows are purged, because they may be incomplete, and it is fetched
                    // again. Otherwise all stored data is purged and every day in the window is
                    // fetched.
                    cal.setTimeInMillis(lastSync);
                    startYear = cal.get(Calendar.YEAR);
                    startMonth = cal.get(Calendar.MONTH);
                    startDay = cal.get(Calendar.DAY_OF_MONTH);
                    // purge last data day
                    purgeLastDay(startYear, startMonth, startDay);
                }
                else {
                    // full purge
                    purge();
                }

                // calculate max number of iterations (to calculate progress): the calendar days
                // from the first day to sync through today
                Calendar firstDay = (Calendar) cal.clone();
                DateFunctions.setTimeToBeginningOfDay(firstDay);
                Calendar today = DateFunctions.getCalendarForNow();
                today.setTimeInMillis(now);
                DateFunctions.setTimeToBeginningOfDay(today);
                // Rounding absorbs days that are 23 or 25 hours long at daylight-saving changes.
                // For example, resuming from yesterday gives 1 + 1 = 2 days, and a full window
                // gives 1 + 30 = 31.
                int total = 1 + Math.round((float) (today.getTimeInMillis() - firstDay.getTimeInMillis()) / TimeUnit.DAYS.toMillis(1));
                int count = 0;
                GoogleFitPreferences.setSynchronizingProgress(GoogleFitPreferences.NO_PROGRESS);

                // begin synchronization
                do {
                    // abort if synchronizing becomes false
                    if (!GoogleFitPreferences.isSynchronizing()) {
                        // Aborting by exception goes through the catch below, so the preferences
                        // are cleared and the abort is reported like an error.
                        throw new IllegalStateException("Abort synchronization because global sync state is unsync");
                    }

                    // query google fit
                    Map<String, GoogleFitData> dataMap = GoogleFitAPIHelper.getData(googleFitClient,
                                                                                    startYear,
                                                                                    startMonth,
                                                                                    startDay,
                                                                                    GOOGLE_FIT_TIMEOUT);

                    // Null means the Google Fit read did not succeed, and the whole sync stops
                    // there; an empty map is a valid day with no data.
                    if (dataMap == null) {
                        throw new IllegalStateException("There was an error retrieving data from Google Fit");
                    }

                    if (!dataMap.isEmpty()) {
                        // persist available data
                        // exclude unknown data sources (apps not installed)
                        Set<String> apps = new HashSet<>();
                        // Removals are gathered into a set first because removing from the map
                        // while iterating over its key set would break the iteration.
                        for (String appSourceName : dataMap.keySet()) {
                            if (!DataSource.isInstalledInThisDevice(this, appSourceName)) {
                                apps.add(appSourceName);
                            }
                        }
                        for (String app : apps) {
                            dataMap.remove(app);
                        }

                        // save app sources in shared preferences
                        GoogleFitPreferences.addAvailableApps(dataMap.keySet());
                        // persist values to db
                        persistence.saveData(dataMap.values());
                    }

                    // track synchronization progress by iterations (one iteration = one retrieved day)
                    count++;
                    // For example, the 2nd of 31 days gives 100 × 2 / 31, about 6.45.
                    float progress = 100.0f * ((float) count / total);
                    GoogleFitPreferences.setSynchronizingProgress(progress);
                    Log.d(TAG, "Synchronized data process: " + dataMap.size() + " / Progress: " + count + "/" + total);

                    // calculate next sync date (next day)
                    cal.add(Calendar.DATE, 1);
                    startYear = cal.get(Calendar.YEAR);
                    startMonth = cal.get(Calendar.MONTH);
                    startDay = cal.get(Calendar.DAY_OF_MONTH);

                } while (startYear != endYear || startMonth != endMonth || startDay != endDay);


                // update last synced time
                GoogleFitPreferences.setLastSyncTime(now);
                // Reached only when every day in the range was fetched without an exception.
                GoogleFitPreferences.setSynchronized(true);

                Log.d(TAG, "Synchronization finished successfully");

            }
            catch (Exception e) {
                Log.e(TAG, "Error", e);
                // Clearing the preferences discards partial progress and sync state, so the next
                // request does not resume from an unfinished run.
                GoogleFitPreferences.clear();
                ClassApplication.getInstance().reportException(e);
            }

        }
        else {
            Log.e(TAG, "Google Fit is not available");
        }

        // Reached on success, on error and when the API is unavailable; the early-return path
        // clears the flag itself.
        GoogleFitPreferences.setSynchronizing(false);
    }

    private void purgeLastDay(int year, int month, int day) throws Exception {
        this.persistence.purgeData(year, month, day);
    }

    private void purge() throws Exception {
        this.persistence.purgeData();
    }

    private void purgeDataBefore(long timestamp) throws Exception {
        this.persistence.purgeDataBefore(timestamp);
    }

    /**
     * A failed purge is logged and reported but not rethrown, and the stored last sync time is
     * dropped.
     */
    private void tryToPurge() {
        try {
            purge();
        }
        catch (Exception e) {
            Log.e(TAG, "Error", e);
            GoogleFitPreferences.clearLastSyncTime();
            ClassApplication.getInstance().reportException(e);
        }
    }

    /**
     * Polls every 500 ms on the worker thread until a connection callback clears the flag.
     */
    private void waitAPI() {
        while (waitAPI.get()) {
            SystemClock.sleep(500);
        }
    }

    private boolean isAPIConnected() {
        return isConnected.get();
    }
}
