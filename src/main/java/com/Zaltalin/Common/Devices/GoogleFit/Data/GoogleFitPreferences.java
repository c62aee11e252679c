/*
 * Keeps Google Fit sync state in one private SharedPreferences file: sets of available and synced
 * app identifiers, the last sync time, "synchronized" and "synchronizing" flags, and a progress
 * float. Each method opens the file through the application context and, for writes, commits
 * synchronously. The set methods work by read, copy, modify and write back. The flags and progress
 * are independent keys, and nothing here keeps them consistent with each other.
 */
package com.Zaltalin.Common.Devices.GoogleFit.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleFitPreferences {

    /**
     * Returned by getSynchronizingProgress until a value has been stored or after clear().
     */
    public static final float NO_PROGRESS = 0.0f;

    public static final String GOOGLE_FIT_PREFS_KEY = "GoogleFitPreferences";

    public static final String SYNCHRONIZING_PROGRESS_KEY = "SynchronizingProgress";
    public static final String SYNCHRONIZING_KEY = "Synchronizing";
    public static final String SYNCHRONIZED_KEY = "Synchronized";

    public static final String LAST_SYNC_TIME_KEY = "LastSyncTime";
    public static final String SYNCED_APPS_KEY = "SyncedApps";
    public static final String AVAILABLE_APPS_KEY = "AvailableApps";

    /**
     * Returned when no time has been stored or after clearLastSyncTime removes the key.
     */
    public static final long NO_SYNC_TIME = 0;
    /**
     * Immutable default for getStringSet. It is never modified, because every caller copies it
     * into a HashSet first.
     */
    public static final Set<String> NO_APPS = Collections.emptySet();

    public static void clear() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.clear().commit();
    }

    public static void addAvailableApps(Set<String> apps) {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        // The set from getStringSet is copied before changing it, because that instance should not
        // be modified and writing it back unchanged may not be persisted.
        final Set<String> availableApps = new HashSet<>(prefs.getStringSet(AVAILABLE_APPS_KEY, NO_APPS));
        // This is a union, so identifiers already present collapse and nothing is ever removed
        // from the available set here.
        availableApps.addAll(apps);

        final SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(AVAILABLE_APPS_KEY, availableApps);
        edit.commit();
    }

    public static Set<String> getAvailableApps() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        // Returns a copy, so the caller may change it without affecting the stored set.
        return new HashSet<>(prefs.getStringSet(AVAILABLE_APPS_KEY, NO_APPS));
    }

    public static void addSyncedApp(String app) {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        final Set<String> syncedApps = new HashSet<>(prefs.getStringSet(SYNCED_APPS_KEY, NO_APPS));
        // Adding an identifier that is already present leaves the set unchanged, but it is still
        // written back.
        syncedApps.add(app);

        final SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(SYNCED_APPS_KEY, syncedApps);
        edit.commit();
    }

    public static void removeSyncedApp(String app) {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        final Set<String> syncedApps = new HashSet<>(prefs.getStringSet(SYNCED_APPS_KEY, NO_APPS));
        // Removing an identifier that is absent is harmless and writes back the same contents.
        syncedApps.remove(app);

        final SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(SYNCED_APPS_KEY, syncedApps);
        edit.commit();
    }

    public static Set<String> getSyncedApps() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        return new HashSet<>(prefs.getStringSet(SYNCED_APPS_KEY, NO_APPS));
    }

    public static long getLastSyncTime() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        return prefs.getLong(LAST_SYNC_TIME_KEY, NO_SYNC_TIME);
    }

    public static void setLastSyncTime(long lastSyncTime) {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(LAST_SYNC_TIME_KEY, lastSyncTime);
        edit.commit();
    }

    public static void clearLastSyncTime() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        // Removes the key rather than storing 0, so getLastSyncTime falls back to NO_SYNC_TIME.
        edit.remove(LAST_SYNC_TIME_KEY);
        edit.commit();
    }

    public static void setSynchronized(boolean isSynchronized) {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        // This flag and SYNCHRONIZING_KEY both default to false when unset.
        edit.putBoolean(SYNCHRONIZED_KEY, isSynchronized);
        edit.commit();
    }

    public static boolean isSynchronized() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(SYNCHRONIZED_KEY, false);
    }

    public static void setSynchronizing(boolean isSynchronizing) {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(SYNCHRONIZING_KEY, isSynchronizing);
        edit.commit();
    }

    public static boolean isSynchronizing() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(SYNCHRONIZING_KEY, false);
    }

    public static void setSynchronizingProgress(float progress) {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        // The value is stored as given, with no clamping to any range.
        edit.putFloat(SYNCHRONIZING_PROGRESS_KEY, progress);
        edit.commit();
    }

    public static float getSynchronizingProgress() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(GOOGLE_FIT_PREFS_KEY, Context.MODE_PRIVATE);
        return prefs.getFloat(SYNCHRONIZING_PROGRESS_KEY, NO_PROGRESS);
    }

}
