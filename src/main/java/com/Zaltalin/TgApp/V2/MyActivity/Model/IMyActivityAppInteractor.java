/*
 * Contract for the data side of one source's activity screen: starting or watching a sync through
 * ISyncProcessCallback, loading per-day data through ILoadDataCallback, reporting which units to
 * display, and destroy to end the instance's work.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import com.Zaltalin.Common.Devices.Data.IAppDayData;

import java.util.List;

public interface IMyActivityAppInteractor {
  void destroy();

  boolean canSynchronize();

  boolean isSynchronizing();

  void synchronize(ISyncProcessCallback callback);

  void listenSyncProcess(ISyncProcessCallback callback);

  void loadData(ILoadDataCallback callback);

  boolean useMeterUnit();

  boolean useKgUnit();

  boolean useCubicCentimiterUnit();


  interface ISyncProcessCallback {
    void notifySyncProgress(float progress);

    void notifySyncFinish();

    void notifySyncError();
  }

  interface ILoadDataCallback {
    void notifyData(List<? extends IAppDayData> gfDayDataList);

    void notifyError();
  }
}
