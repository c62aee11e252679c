/*
 * Contract for listing selectable data sources and for reading or storing the main one. A null
 * main source is allowed in both directions, and the list is declared non-null.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.Zaltalin.Common.Devices.Data.DataSource;

import java.util.List;

public interface IChangeDataSourceInteractor {
  @NonNull List<DataSource> getDataSources(boolean useCache);

  @Nullable DataSource getMainDataSource();

  void setMainDataSource(@Nullable DataSource mainDataSource);
}
