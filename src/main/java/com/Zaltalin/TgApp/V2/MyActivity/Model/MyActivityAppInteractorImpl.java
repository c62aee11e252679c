/*
 * Backs the activity screen for one data source. It reads unit choices from shared preferences,
 * starts or watches Google Fit synchronization, and loads stored Google Fit data through a
 * persistence object created for each instance. A watcher runnable posted on a Handler polls the
 * Google Fit preferences every 500 ms and reports progress, finish or error to a callback. destroy
 * sets a flag that stops the watcher from rescheduling and releases the persistence object, so it
 * should be the last call on an instance. Sources other than Google Fit get an error callback from
 * synchronize, listenSyncProcess and loadData.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitData;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitPreferences;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitRealmPersistence;
import com.Zaltalin.Common.Devices.GoogleFit.Data.IGoogleFitPersistence;
import com.Zaltalin.Common.Devices.GoogleFit.Service.SyncGoogleFitService;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.List;

/**
 * @see IMyActivityAppInteractor
 */
public class MyActivityAppInteractorImpl implements IMyActivityAppInteractor {
  private static final String TAG = "MyActivityAppInteractor";
  private static final String UNITS_PREFERENCES = "UnidadesMedida";
  // Meters:
  private static final String UNIT_M_KEY = "UnidadM";
  private static final String UNIT_M_METRIC_VALUE = "m";
  private static final String UNIT_M_IMPERIAL_VALUE = "ft";
  // Kilograms:
  private static final String UNIT_KG_KEY = "UnidadKg";
  private static final String UNIT_KG_METRIC_VALUE = "Kg";
  private static final String UNIT_KG_IMPERIAL_VALUE = "Lb";
  /**
   * The polling gap between watcher runs; a sync lasting 5 seconds yields about 10 progress
   * callbacks.
   */
  private static final long SYNC_WATCHER_DELAY_MILLIS = 500;
  private final IGoogleFitPersistence googleFitPersistence;
  private final DataSource dataSource;
  /**
   * The no-argument Handler binds to the constructing thread's Looper, so that thread needs one
   * and the watcher callbacks run on it.
   */
  private final Handler handler = new Handler();
  /**
   * Set by destroy and checked by the watcher before it reschedules.
   */
  private boolean destroyed = false;

  public MyActivityAppInteractorImpl(DataSource dataSource) {
    this.dataSource = dataSource;
    this.googleFitPersistence = new GoogleFitRealmPersistence();
  }

  @Override public void destroy() {
    destroyed = true;
    googleFitPersistence.destroy();
  }

  @Override public boolean useMeterUnit() {
    final Context context = ClassApplication.getContext();
    final SharedPreferences settings = context.getSharedPreferences(UNITS_PREFERENCES, Context.MODE_PRIVATE);

    // Metric is the default when the key is missing; the comparison ignores case, so "FT" or "Ft"
    // also selects feet.
    final String unitM = settings.getString(UNIT_M_KEY, UNIT_M_METRIC_VALUE);

    boolean useMeterUnit = true;
    final boolean isMetricUnit = unitM.toUpperCase().equals(UNIT_M_METRIC_VALUE.toUpperCase());
    final boolean isImperialUnit = unitM.toUpperCase().equals(UNIT_M_IMPERIAL_VALUE.toUpperCase());
    if (isMetricUnit) {
      useMeterUnit = true;
    } else if (isImperialUnit) {
      useMeterUnit = false;
    } else {
      // Any other stored value, for example "yd", keeps the meter default and only logs a warning.
      Log.w(TAG, "Unknown '" + UNIT_M_KEY + "' value: " + unitM + " (using meters by default)");
    }

    return useMeterUnit;
  }

  @Override public boolean useKgUnit() {
    final Context context = ClassApplication.getContext();
    final SharedPreferences settings = context.getSharedPreferences(UNITS_PREFERENCES, Context.MODE_PRIVATE);

    // Same rule as useMeterUnit: "lb" or "LB" gives false, a missing key or "kg" gives true, and
    // any other value logs and gives true.
    final String unitKg = settings.getString(UNIT_KG_KEY, UNIT_KG_METRIC_VALUE);

    boolean useKgUnit = true;
    final boolean isMetricUnit = unitKg.toUpperCase().equals(UNIT_KG_METRIC_VALUE.toUpperCase());
    final boolean isImperialUnit = unitKg.toUpperCase().equals(UNIT_KG_IMPERIAL_VALUE.toUpperCase());
    if (isMetricUnit) {
      useKgUnit = true;
    } else if (isImperialUnit) {
      useKgUnit = false;
    } else {
      Log.w(TAG, "Unknown '" + UNIT_KG_KEY + "' value: " + unitKg + " (using kg by default)");
    }

    return useKgUnit;
  }

  @Override public boolean useCubicCentimiterUnit() {
    return true; // Always use cm^3
  }

  /**
   * The TG Band (WEARABLE) reports true here, but synchronize and listenSyncProcess only handle Google
   * Fit and report an error for it.
   */
  @Override public boolean canSynchronize() {
    return isGoogleFit() || isTGBand();
  }

  private boolean isGoogleFit() {
    return dataSource.type == DataSource.Type.GOOGLE_FIT_APP;
  }

  private boolean isTGBand() {
    return dataSource.type == DataSource.Type.WEARABLE;
  }

  @Override public boolean isSynchronizing() {
    // Only Google Fit has a tracked sync state; every other type reports not synchronizing.
    return isGoogleFit() ? GoogleFitPreferences.isSynchronizing() : false;
  }

  @Override public void synchronize(ISyncProcessCallback callback) {
    if (isGoogleFit()) {
      // The watcher is posted rather than run inline, so its first preference check happens on a
      // later pass of the handler's loop, after syncAsync has returned.
      SyncGoogleFitService.syncAsync(ClassApplication.getContext());
      handler.post(new GoogleFitSyncProcessWatcher(callback));
    } else {
      callback.notifySyncError();
    }
  }

  @Override public void listenSyncProcess(ISyncProcessCallback callback) {
    if (isGoogleFit()) {
      // Attaches a watcher without starting a sync; if none is running, the first run reports
      // finish or error right away based on isSynchronized.
      handler.post(new GoogleFitSyncProcessWatcher(callback));
    } else {
      callback.notifySyncError();
    }
  }

  @Override public void loadData(final ILoadDataCallback callback) {
    if (isGoogleFit()) {
      // Data is looked up by the source string of this data source; results and failures are
      // forwarded unchanged, and a null list may reach notifyData.
      googleFitPersistence.loadDataAsync(dataSource.source, new IGoogleFitPersistence.ILoadDataCallback() {
        @Override public void notifyData(@Nullable List<GoogleFitData> googleFitDataList) {
          callback.notifyData(googleFitDataList);
        }

        @Override public void notifyError() {
          callback.notifyError();
        }
      });
    } else {
      // Every source other than Google Fit, including the band, gets notifyError.
      callback.notifyError();
    }
  }


  /**
   * Periodically checks the Google Fit preferences to know if the synchronization process finished.
   *
   * @see ISyncProcessCallback
   */
  private class GoogleFitSyncProcessWatcher implements Runnable {
    private final ISyncProcessCallback callback;

    public GoogleFitSyncProcessWatcher(ISyncProcessCallback callback) {
      this.callback = callback;
    }

    @Override public void run() {
      if (GoogleFitPreferences.isSynchronizing()) {
        // After destroy, a sync that is still running ends the chain with no callback and no
        // repost.
        if (!destroyed) {
          callback.notifySyncProgress(GoogleFitPreferences.getSynchronizingProgress());
          // Reposts this same instance, so one callback receives every progress update until the
          // running flag clears.
          handler.postDelayed(this, SYNC_WATCHER_DELAY_MILLIS);
        }
      } else {
        // Once the running flag clears, isSynchronized decides the outcome: true gives
        // notifySyncFinish and false gives notifySyncError, each sent once because nothing is
        // reposted.
        if (GoogleFitPreferences.isSynchronized()) {
          callback.notifySyncFinish();
        } else {
          callback.notifySyncError();
        }
      }
    }
  }
}
