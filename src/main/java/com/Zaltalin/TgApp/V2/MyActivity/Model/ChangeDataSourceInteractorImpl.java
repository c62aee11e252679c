package com.Zaltalin.TgApp.V2.MyActivity.Model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.Common.Devices.Data.DataSourcePreferences;
import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @see IChangeDataSourceInteractor
 */
public class ChangeDataSourceInteractorImpl implements IChangeDataSourceInteractor {
  /**
   * Always non-null after construction. It is replaced, not cleared, on each rebuild, so lists
   * returned earlier keep their old contents.
   */
  private List<DataSource> dataSourcesCache;

  /**
   * The source data list will be built and sorted.
   */
  public ChangeDataSourceInteractorImpl() {
    invalidateCache();
  }

  /**
   * Only Google Fit synced apps are listed. When the user is not synchronized the result is an
   * empty list.
   */
  private void invalidateCache() {
    dataSourcesCache = new ArrayList<>();

    // Is user synchronized with Google Fit?
    if (GoogleFitPreferences.isSynchronized()) {
      for (String googleFitAppPkg : GoogleFitPreferences.getSyncedApps()) {
        dataSourcesCache.add(DataSource.buildGoogleFitApp(googleFitAppPkg));
      }
    }

    // Order list
    Collections.sort(dataSourcesCache);
  }

  /**
   * With useCache=false the list is rebuilt from preferences first. Either way the returned list is
   * the shared cache instance itself.
   */
  @NonNull @Override public List<DataSource> getDataSources(boolean useCache) {
    if (!useCache) {
      invalidateCache();
    }
    return dataSourcesCache;
  }

  @Nullable @Override public DataSource getMainDataSource() {
    return DataSourcePreferences.getMainDataSource();
  }

  @Override public void setMainDataSource(@Nullable DataSource dataSource) {
    DataSourcePreferences.setMainDataSource(dataSource);
  }
}
