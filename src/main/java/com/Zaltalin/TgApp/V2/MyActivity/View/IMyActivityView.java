/*
 * View contract that receives the main data source on create and on resume.
 */
package com.Zaltalin.TgApp.V2.MyActivity.View;

import com.Zaltalin.Common.Devices.Data.DataSource;

public interface IMyActivityView {

    void setDataSource(DataSource mainDataSource);

    void updateDataSource(DataSource mainDataSource);
}
