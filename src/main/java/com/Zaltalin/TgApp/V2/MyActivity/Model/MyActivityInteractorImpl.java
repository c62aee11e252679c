/*
 * Supplies the main data source by reading DataSourcePreferences on each call, with no cache, so a
 * value stored elsewhere is seen on the next call; the result may be null.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import android.support.annotation.Nullable;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.Common.Devices.Data.DataSourcePreferences;

/**
 * @see IMyActivityInteractor
 */
public class MyActivityInteractorImpl implements IMyActivityInteractor {

  public MyActivityInteractorImpl() {
    super();
  }

  @Nullable @Override public DataSource getMainDataSource() {
    return DataSourcePreferences.getMainDataSource();
  }
}
