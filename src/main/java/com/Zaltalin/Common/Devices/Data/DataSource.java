/*
 * Identifies where health data comes from as a type tag (Google Fit app or wearable) plus a source
 * string, such as an app package for the app type. Instances are immutable and are ordered by
 * type, then by source. They are written to a Parcel as source then type and read back in that
 * same order. Static helpers turn an app source into a display label through PackageManager, and
 * use that label to decide whether the app is installed.
 */
package com.Zaltalin.Common.Devices.Data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DataSource implements Comparable<DataSource>, Parcelable {

    /**
     * These two packages get fixed labels and never reach PackageManager, so they always count as
     * installed.
     */
    private static final String GOOGLE_FIT_PKG = "com.google.android.apps.fitness";
    private static final String GOOGLE_PKG = "com.google.android.gms";
    private static final String GOOGLE_LABEL = "Google";
    private static final String GOOGLE_FIT_LABEL = "Google Fit";

    /**
     * A null reference that stands for "no source", so code holding it must null-check before
     * reading fields.
     */
    public static final DataSource NO_DATA_SOURCE = null;

    @Type public final int type;
    public final String source;

    /**
     * The IntDef check runs only in lint, and SOURCE retention drops it at runtime, so code that
     * reads a type from a Parcel or from preferences must validate the int itself.
     */
    @IntDef({Type.GOOGLE_FIT_APP, Type.WEARABLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int GOOGLE_FIT_APP = 300;
        int WEARABLE = 100;
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public DataSource createFromParcel(Parcel in) {
            final String source = in.readString();
            final int type = in.readInt();
            // Reads the type after the source to mirror writeToParcel. An int that is neither 300
            // nor 100 throws instead of building an untyped instance.
            switch (type) {
                case Type.GOOGLE_FIT_APP:
                    return new DataSource(source, Type.GOOGLE_FIT_APP);
                case Type.WEARABLE:
                    return new DataSource(source, Type.WEARABLE);
                default:
                    throw new IllegalArgumentException("Invalid Data Source Type");
            }
        }

        @Override
        public DataSource[] newArray(int size) {
            return new DataSource[size];
        }
    };

    public static DataSource buildGoogleFitApp(String packageName) {
        return new DataSource(packageName, Type.GOOGLE_FIT_APP);
    }

    public static DataSource buildWereable(String deviceAddress) {
        return new DataSource(deviceAddress, Type.WEARABLE);
    }

    /**
     * Protected, yet DataSourcePreferences in the same package calls it directly to rebuild stored
     * sources.
     */
    protected DataSource(String source, @Type int type) {
        super();
        this.source = source;
        this.type = type;
    }

    @Override
    public int compareTo(@NonNull DataSource another) {
        // Type decides first, so WEARABLE (100) sorts before GOOGLE_FIT_APP (300) whatever the
        // sources are. Only equal types fall through to the string comparison, which needs a
        // non-null source.
        int comparison = Integer.valueOf(type).compareTo(another.type);
        if (comparison == 0) {
            comparison = source.compareTo(another.source);
        }
        return comparison;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DataSource that = (DataSource) o;

        if (type != that.type) return false;
        // Compares sources null-safely, so two instances with the same type and null sources are
        // equal, matching hashCode.
        return source != null ? source.equals(that.source) : that.source == null;

    }

    @Override
    public int hashCode() {
        // For example, type 100 with a null source hashes to 31 * 100 + 0 = 3100.
        int result = type;
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay source then type, because createFromParcel reads in that
        // order.
        dest.writeString(source);
        dest.writeInt(type);
    }

    /* UTILS */
    public static String getPrettyName(Context c, DataSource dataSource) {
        // Wearables always get an empty name. An app falls back to its raw source string when the
        // label lookup returns empty or null.
        String name;
        switch (dataSource.type) {
            case Type.GOOGLE_FIT_APP:
                name = getLabelFromAppPackage(c, dataSource.source);
                if (TextUtils.isEmpty(name)) {
                    name = dataSource.source;
                }
                break;
            case Type.WEARABLE:
                name = "";
                break;
            default:
                name = "";
        }
        return name;
    }

    public static String getLabelFromAppPackage(Context c, String source) {
        // Returns "" when PackageManager throws, for example when the package is not installed.
        // Returns null when the app exists but its label is empty. Callers should test with
        // TextUtils.isEmpty, which treats both cases alike.
        String name;
        if (GOOGLE_FIT_PKG.equals(source)) {
            name = GOOGLE_FIT_LABEL;
        } else if (GOOGLE_PKG.equals(source)) {
            name = GOOGLE_LABEL;
        } else {
            name = "";
            try {
                final PackageManager pkgManager = c.getPackageManager();
                final ApplicationInfo appInfo = pkgManager.getApplicationInfo(source, PackageManager.GET_META_DATA);
                final CharSequence labelSeq = pkgManager.getApplicationLabel(appInfo);
                if (!TextUtils.isEmpty(labelSeq)) {
                    name = labelSeq.toString();
                } else {
                    name = null;
                }
            } catch (Exception e) {
                // Package not found: keep the empty label
            }
        }
        return name;
    }

    public static boolean isInstalledInThisDevice(Context c, String source) {
        // False for both the "" and null results of the label lookup, so an installed app with an
        // empty label counts as not installed.
        return !TextUtils.isEmpty(getLabelFromAppPackage(c, source));
    }

}
