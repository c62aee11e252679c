/*
 * Persists the single "main" DataSource in a private SharedPreferences file as two keys, one for
 * the source string and one for the type int. An empty source string stands for "none". Reads
 * rebuild the object through the package-visible constructor, and writes commit synchronously.
 */
package com.Zaltalin.Common.Devices.Data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

public class DataSourcePreferences {

    private static final String MY_ACTIVITY_PREFS_KEY = "DataSourcePreferences";

    private static final String MAIN_DATA_SOURCE_SOURCE_KEY = "MainDataSourceSource";
    private static final String MAIN_DATA_SOURCE_TYPE_KEY = "MainDataSourceType";

    /**
     * These values are written when the main source is cleared, and getMainDataSource maps them
     * back to NO_DATA_SOURCE.
     */
    private static final String NO_MAIN_DATA_SOURCE_SOURCE = "";
    private static final int NO_MAIN_DATA_SOURCE_TYPE = -1;

    public static void clear() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(MY_ACTIVITY_PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        // Removes both keys, so the next read sees the empty default and returns null.
        edit.clear().commit();
    }

    public static DataSource getMainDataSource() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(MY_ACTIVITY_PREFS_KEY, Context.MODE_PRIVATE);
        final String source = prefs.getString(MAIN_DATA_SOURCE_SOURCE_KEY, NO_MAIN_DATA_SOURCE_SOURCE);
        final DataSource dataSource;
        // The source is checked first, so the type key is read only when a source exists. A stored
        // type other than 300 or 100 also yields null rather than a bad instance.
        if (TextUtils.isEmpty(source)) {
            dataSource = DataSource.NO_DATA_SOURCE;
        } else {
            final int type = prefs.getInt(MAIN_DATA_SOURCE_TYPE_KEY, NO_MAIN_DATA_SOURCE_TYPE);
            switch (type) {
                case DataSource.Type.GOOGLE_FIT_APP:
                    dataSource = new DataSource(source, DataSource.Type.GOOGLE_FIT_APP);
                    break;
                case DataSource.Type.WEARABLE:
                    dataSource = new DataSource(source, DataSource.Type.WEARABLE);
                    break;
                default:
                    dataSource = DataSource.NO_DATA_SOURCE;
            }
        }
        return dataSource;
    }

    public static void setMainDataSource(DataSource dataSource) {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(MY_ACTIVITY_PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        // Null writes the sentinel values instead of removing the keys, which has the same effect
        // on the next read because the source is empty.
        if (dataSource == null) {
            edit.putString(MAIN_DATA_SOURCE_SOURCE_KEY, NO_MAIN_DATA_SOURCE_SOURCE);
            edit.putInt(MAIN_DATA_SOURCE_TYPE_KEY, NO_MAIN_DATA_SOURCE_TYPE);
        } else {
            edit.putString(MAIN_DATA_SOURCE_SOURCE_KEY, dataSource.source);
            edit.putInt(MAIN_DATA_SOURCE_TYPE_KEY, dataSource.type);
        }
        // commit() writes synchronously on the calling thread, so a read right after the call sees
        // the new value.
        edit.commit();
    }

}
