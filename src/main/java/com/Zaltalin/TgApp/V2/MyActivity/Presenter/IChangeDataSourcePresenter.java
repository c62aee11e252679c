/*
 * Lifecycle and click events that a data-source selection view forwards to its presenter.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import com.Zaltalin.Common.Devices.Data.DataSource;

public interface IChangeDataSourcePresenter {

    void onCreate();

    void onResume();

    void onDestroy();

    void onDataSourceClick(DataSource dataSource);

    void onAddDataSourcesClick();
}
