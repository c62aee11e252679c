package com.Zaltalin.Common.Devices.Model;

import java.util.Map;

/**
 * Settings operations for the GoogleFit link. Sync state lives in preferences, so a new instance
 * sees syncs started elsewhere. Callers must call destroy() to stop progress polling.
 */
public interface ISyncSettingsInteractor
{
  void destroy();
  
  void unsyncGoogleFit();
  
  boolean isGoogleFitSynced();
  
  boolean isGoogleFitSyncing();
  
  /**
   * Clears the last sync time and the synced flag before starting a full sync again.
   */
  void forceRefreshSyncGoogleFit(ISyncProcessCallback callback);
  
  Map<String, Boolean> getGoogleFitAppSources();
  
  void syncGoogleFitAppSource(String appPkg);
  
  void unsyncGoogleFitAppSource(String appPkg);
  
  void syncGoogleFit(ISyncProcessCallback callback);
  
  /**
   * Only watches a sync already running; it does not start one.
   */
  void listenSyncGoogleFitProcess(ISyncProcessCallback callback);
  
  /**
   * Callbacks to update the UI while synchronizing process is running.
   */
  interface ISyncProcessCallback
  {
    // Notify the UI about sync progress.
    void notifySyncProgress(float progress);
    
    // Notify the UI about sync error.
    void notifySyncError();
    
    // Notify the UI about sync finish.
    void notifySyncFinish();
  }
}
