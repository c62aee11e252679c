/*
 * Contract for reading the currently selected main data source, which may be null.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import android.support.annotation.Nullable;

import com.Zaltalin.Common.Devices.Data.DataSource;

public interface IMyActivityInteractor {
  @Nullable DataSource getMainDataSource();
}
