/*
 * Contract for storing GoogleFitData. It covers deleting everything, rows before a timestamp, or
 * one calendar day, and saving collections. It also loads one source's rows asynchronously and
 * reports the result or failure through a callback.
 */
package com.Zaltalin.Common.Devices.GoogleFit.Data;

import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;

public interface IGoogleFitPersistence {

    void destroy();

    void purgeData() throws Exception;
    void purgeDataBefore(long timestamp) throws Exception;
    void purgeData(int year, int month, int day) throws Exception;
    void saveData(Collection<GoogleFitData> dataCollection) throws Exception;

    void loadDataAsync(String source, ILoadDataCallback callback);

    interface ILoadDataCallback {
        void notifyData(@Nullable List<GoogleFitData> details);
        void notifyError();
    }

}
