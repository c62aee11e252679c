/*
 * View contract for the activity-data screen: units, sync availability, progress, errors given as
 * string resources, scrolling and day data.
 */
package com.Zaltalin.TgApp.V2.MyActivity.View;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.Zaltalin.Common.Devices.Data.IAppDayData;

import java.util.List;

public interface IMyActivityAppView {

    /**
     * Sentinel passed to showSynchronizing for progress of unknown length. Presenters send it
     * before a data load, and send 0 when a sync starts.
     */
    float INDETERMINATE_PROGRESS = -1;

    void setUnits(boolean meter, boolean kg, boolean cubicCentimiter);

    void enableSynchronization();

    void disableSynchronization();

    void showSynchronizing(float progress);

    void showSynchronizingError(@StringRes int messageId);

    void scrollToTop();

    void showData(@Nullable List<? extends IAppDayData> data);
}
