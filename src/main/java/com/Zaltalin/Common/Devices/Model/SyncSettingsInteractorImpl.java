package com.Zaltalin.Common.Devices.Model;

import android.os.Handler;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.Common.Devices.Data.DataSourcePreferences;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitPreferences;
import com.Zaltalin.Common.Devices.GoogleFit.Service.SyncGoogleFitService;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes the GoogleFit sync state through static preferences. Progress is polled on the
 * Handler of the thread that built this object, so create it on a thread with a Looper.
 */
public class SyncSettingsInteractorImpl implements ISyncSettingsInteractor
{
  // Delay between watcher task cycles (millis).
  private static final long SYNC_WATCHER_DELAY_MILLIS = 500;
  
  /**
   * Only stops progress polling. Pending watcher runs still fire once, so the finish and error
   * callbacks can arrive after destroy().
   */
  private boolean destroyed = false;
  
  private final Handler handler = new Handler();
  
  @Override
  public void destroy()
  {
    destroyed = true;
  }
  
  @Override
  public void unsyncGoogleFit()
  {
    // Reset preferences if the main Data Source is GoogleFit.
    DataSource mainDataSource = DataSourcePreferences.getMainDataSource();
    // Clears the main data source only when it is GoogleFit, so other sources the user picked stay
    // set.
    if (mainDataSource != null && mainDataSource.type == DataSource.Type.GOOGLE_FIT_APP) {
      DataSourcePreferences.setMainDataSource(DataSource.NO_DATA_SOURCE);
    }
    
    // Reset sync GoogleFit preferences.
    GoogleFitPreferences.clear();
    
    // Delete the synchronized GoogleFit data.
    SyncGoogleFitService.purgeDataAsync(ClassApplication.getContext());
  }
  
  @Override
  public boolean isGoogleFitSynced()
  {
    return GoogleFitPreferences.isSynchronized();
  }
  
  @Override
  public boolean isGoogleFitSyncing()
  {
    return GoogleFitPreferences.isSynchronizing();
  }
  
  @Override
  public void forceRefreshSyncGoogleFit(ISyncProcessCallback callback)
  {
    // Reset sync GoogleFit last time date.
    GoogleFitPreferences.clearLastSyncTime();
    
    // GoogleFit not currently synchronized.
    GoogleFitPreferences.setSynchronized(false);
    
    // Synchronize GoogleFit again.
    syncGoogleFit(callback);
  }
  
  @Override
  public Map<String, Boolean> getGoogleFitAppSources()
  {
    // The result is a new map on each call, so callers may change it freely.
    Map<String, Boolean> appSources = new HashMap<>();
    
    // Every available app, flagged with whether it is synced.
    Set<String> availableApps = GoogleFitPreferences.getAvailableApps();
    Set<String> syncedApps = GoogleFitPreferences.getSyncedApps();
    for (String appPkg : availableApps) {
      appSources.put(appPkg, syncedApps.contains(appPkg));
    }
    
    return appSources;
  }
  
  @Override
  public void syncGoogleFitAppSource(String appPkg)
  {
    GoogleFitPreferences.addSyncedApp(appPkg);
  }
  
  @Override
  public void unsyncGoogleFitAppSource(String appPkg)
  {
    // Reset preferences if and only if the main Data Source is GoogleFit and its source is the app being unsynced.
    DataSource mainDataSource = DataSourcePreferences.getMainDataSource();
    // GOOGLE_FIT_APP alone is not enough here: only the app being removed gives up the main-source
    // role. This throws if a GOOGLE_FIT_APP source has a null source.
    if (mainDataSource != null && mainDataSource.type == DataSource.Type.GOOGLE_FIT_APP &&
      mainDataSource.source.equals(appPkg)) {
      DataSourcePreferences.setMainDataSource(DataSource.NO_DATA_SOURCE);
    }
    GoogleFitPreferences.removeSyncedApp(appPkg);
  }
  
  @Override
  public void syncGoogleFit(ISyncProcessCallback callback)
  {
    // The watcher is posted right after the service is started; syncAsync has already set the
    // synchronizing flag, so its first run sees the sync that is running.
    SyncGoogleFitService.syncAsync(ClassApplication.getContext());
    handler.post(new SyncProcessWatcher(callback));
  }
  
  @Override
  public void listenSyncGoogleFitProcess(ISyncProcessCallback callback)
  {
    handler.post(new SyncProcessWatcher(callback));
  }
  
  /**
   * Task designed to check periodically  if GoogleFit synchronization process is running. If is running then updates the UI with
   * calculations about sync progress. If finished then notify UI the change on sync state to 'finished: success or error', depending
   * by the results.
   */
  private class SyncProcessWatcher implements Runnable
  {
    private final ISyncProcessCallback callback;
    
    public SyncProcessWatcher(ISyncProcessCallback callback)
    {
      this.callback = callback;
    }
    
    @Override
    public void run()
    {
      // Ending is judged from the flags alone: once synchronizing is cleared, the synced flag
      // decides between success and error.
      if (GoogleFitPreferences.isSynchronizing()) {
        // After destroy() the watcher simply stops rescheduling. No final callback is sent for a
        // sync that is still running.
        if (!destroyed) {
          callback.notifySyncProgress(GoogleFitPreferences.getSynchronizingProgress());
          // Polls again every 500 ms until the service clears the synchronizing flag.
          handler.postDelayed(this /* Runnable */, SYNC_WATCHER_DELAY_MILLIS /* milliseconds */);
        }
      } else {
        if (GoogleFitPreferences.isSynchronized()) {
          callback.notifySyncFinish();
        } else {
          callback.notifySyncError();
        }
      }
    }
  }
}
