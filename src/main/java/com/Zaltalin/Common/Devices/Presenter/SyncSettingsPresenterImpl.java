/*
 * Sits between the sync settings view and the interactor it creates, and also acts as the
 * interactor's progress callback. On create, and on every later resume, it reads GoogleFit state
 * to set the switch, the refresh control and the app source list. Turning the switch on only asks
 * for permissions; sync itself starts when onGoogleFitConnected runs, and watcher callbacks then
 * drive the loading, error and finish states. After onDestroy, view and interactor are null, which
 * is why the callbacks check for null first.
 */
package com.Zaltalin.Common.Devices.Presenter;

import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitPreferences;
import com.Zaltalin.Common.Devices.Model.ISyncSettingsInteractor;
import com.Zaltalin.Common.Devices.Model.SyncSettingsInteractorImpl;
import com.Zaltalin.Common.Devices.View.ISyncSettingsView;
import com.Zaltalin.TgApp.R;

public class SyncSettingsPresenterImpl implements ISyncSettingsPresenter, ISyncSettingsInteractor.ISyncProcessCallback
{
  private ISyncSettingsView view;
  private ISyncSettingsInteractor interactor;
  /**
   * Set when the user switches GoogleFit off, so a sync error reported afterwards by a running
   * watcher is not shown; cleared again on the next enable.
   */
  private boolean synchronizationAborted;
  /**
   * Skips the first onResume, since onCreate has just run init; later resumes re-read state that
   * may have changed while the screen was hidden.
   */
  private boolean wasResumed;
  
  public SyncSettingsPresenterImpl(ISyncSettingsView syncView)
  {
    this.view = syncView;
    this.interactor = new SyncSettingsInteractorImpl();
    this.synchronizationAborted = false;
    this.wasResumed = false;
  }
  
  @Override
  public void onCreate()
  {
    init();
  }
  
  @Override
  public void onResume()
  {
    if (wasResumed) {
      init();
    }
    wasResumed = true;
  }

  /**
   * Three cases: synced shows sources and allows refresh; syncing blocks refresh and attaches a
   * watcher so progress reaches this presenter; neither only blocks refresh.
   */
  private void init() {
    // Check connected devices / services...
    boolean isGoogleFitSynced = interactor.isGoogleFitSynced();
    boolean isGoogleFitSyncing = interactor.isGoogleFitSyncing();
    // A sync still in progress counts as on, so the switch does not flip off mid-sync.
    view.checkedStateGoogleFit(isGoogleFitSynced || isGoogleFitSyncing);
    
    if (isGoogleFitSynced) {
      view.enableRefresh();
      view.showGoogleFitSources(interactor.getGoogleFitAppSources());
    } else if (isGoogleFitSyncing) {
      view.disableRefresh();
      interactor.listenSyncGoogleFitProcess(this);
    } else {
      view.disableRefresh();
    }
  }

  @Override
  public void onDestroy()
  {
    if (view != null) {
      view = null;
    }
    if (interactor != null) {
      // Makes the interactor's watcher stop re-posting progress checks; a finish or error callback
      // can still arrive, hence the null checks below.
      interactor.destroy();
      interactor = null;
    }
  }
  
  @Override
  public void onChangeGoogleFit(boolean enable)
  {
    // Check nothing to do scenario: GoogleFit is enabled.
    if ((interactor.isGoogleFitSynced() || interactor.isGoogleFitSyncing()) && enable) {
      return;
    }
    
    if (enable) {
      synchronizationAborted = false;
      view.disableRefresh();
      // No sync starts here; the permission result comes back through permissionsGrantedGoogleFit
      // or permissionsDeniedGoogleFit.
      view.askGoogleFitPermissions();
    } else {
      // Raised before unsyncing so the error that follows the stopped sync is suppressed in
      // notifySyncError.
      synchronizationAborted = true;
      view.disableRefresh();
      interactor.unsyncGoogleFit();
      view.checkedStateGoogleFit(false);
    }
  }
  
  @Override
  public void onChangeGoogleFitSource(String appPkg, boolean sync)
  {
    if (sync) {
      interactor.syncGoogleFitAppSource(appPkg);
    } else {
      interactor.unsyncGoogleFitAppSource(appPkg);
    }
  }
  
  @Override
  public void onGoogleFitConnected()
  {
    // Connection results can arrive after onDestroy has cleared the interactor.
    if (interactor == null) {
      return;
    }
    
    if (view != null) {
      // Shows the loading state before the watcher's first progress report.
      view.showLoadingGoogleFit(GoogleFitPreferences.NO_PROGRESS);
    }
    
    interactor.syncGoogleFit(this);
  }
  
  @Override
  public void onGoogleFitNoConnection()
  {
    if (view != null) {
      view.showGoogleFitError(R.string.txt_google_fit_connection_error);
    }
  }
  
  @Override
  public void onRefresh()
  {
    // Clears the last sync time, marks GoogleFit unsynced and starts a fresh sync with this
    // presenter as callback.
    interactor.forceRefreshSyncGoogleFit(this);
  }
  
  @Override
  public void permissionsGrantedGoogleFit()
  {
    if (view != null) {
      view.launchGoogleFitClient();
    }
  }
  
  @Override
  public void permissionsDeniedGoogleFit()
  {
    if (view != null) {
      view.showGoogleFitError(R.string.txt_google_fit_denied_permissions);
    }
  }
  
  /** ISyncSettingsInteractor.ISyncProcessCallback callbacks */
  
  @Override
  public void notifySyncProgress(float progress)
  {
    if (view != null) {
      view.showLoadingGoogleFit(progress);
    }
  }
  
  @Override
  public void notifySyncError()
  {
    if (view != null && !synchronizationAborted) {
      view.showGoogleFitError(R.string.txt_google_fit_sync_error);
    }
  }

  @Override
  public void notifySyncFinish()
  {
    if (interactor != null && view != null) {
      view.enableRefresh();
      view.showGoogleFitSources(interactor.getGoogleFitAppSources());
    }
  }
}
