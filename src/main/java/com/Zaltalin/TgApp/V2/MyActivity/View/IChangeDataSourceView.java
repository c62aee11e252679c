/*
 * View contract: render the source list with the current main source, or open the sync settings.
 */
package com.Zaltalin.TgApp.V2.MyActivity.View;

import com.Zaltalin.Common.Devices.Data.DataSource;

import java.util.List;

public interface IChangeDataSourceView {

    void showDataSources(List<DataSource> dataSources, DataSource mainDataSource);

    void navigateToSyncSettings();
}
