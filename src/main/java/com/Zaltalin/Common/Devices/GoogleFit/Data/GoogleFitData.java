/*
 * Stores one day of Google Fit health totals for one source name as a Realm object with a string
 * primary key and a timestamp. The public string constants name the fields so that queries in
 * GoogleFitRealmPersistence can refer to them. The IAppDayData getters and the plain setters go
 * through the realmGet$ and realmSet$ accessors, which on this class simply read or write the
 * fields. compareTo orders records by calendar day only.
 */
package com.Zaltalin.Common.Devices.GoogleFit.Data;

import android.support.annotation.NonNull;

import com.Zaltalin.Common.Devices.Data.IAppDayData;

import io.realm.GoogleFitDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class GoogleFitData extends RealmObject implements IAppDayData, GoogleFitDataRealmProxyInterface {

    /**
     * Each constant must match its field name exactly, because queries pass these strings to
     * Realm. Renaming a field without its constant fails only at runtime.
     */
    public static final String KEY_FIELD = "key";
    public static final String TIMESTAMP_FIELD = "timestamp";
    public static final String SOURCE_FIELD = "sourceName";

    public static final String YEAR_FIELD = "year";
    public static final String MONTH_FIELD = "month";
    public static final String DAY_FIELD = "day";

    public static final String CALORIES_FIELD = "caloriesKcal";
    public static final String DISTANCE_FIELD = "distanceMeters";

    public static final String BPM_AVERAGE_FIELD = "bpmAverage";
    public static final String BPM_MAX_FIELD = "bpmMax";
    public static final String BPM_MIN_FIELD = "bpmMin";

    public static final String VOLUME_FIELD = "volumeLiters";
    public static final String STEPS_FIELD = "steps";
    public static final String WEIGHT_FIELD = "weightKg";

    /**
     * copyToRealmOrUpdate uses this key to overwrite an existing row instead of inserting a
     * duplicate.
     */
    @PrimaryKey
    public String key;

    /**
     * Drives purgeDataBefore (strictly-less-than) and the newest-first sort in loadDataAsync.
     */
    public long timestamp;
    /**
     * loadDataAsync matches this against its source argument by exact equality.
     */
    public String sourceName;

    public int year;
    public int month;
    public int day;

    public float caloriesKcal;
    public float distanceMeters;

    public float bpmAverage;
    public float bpmMax;
    public float bpmMin;

    public float volumeLiters;
    public int steps;
    public float weightKg;

    /**
     * Getters call realmGet$ rather than reading the field, so a Realm proxy that overrides the
     * accessor reads from the database instead of the unused Java field.
     */
    @Override
    public int getYear() { return realmGet$year(); }
    @Override
    public int getMonth() { return realmGet$month(); }
    @Override
    public int getDay() { return realmGet$day(); }

    @Override
    public float getCaloriesKcal() { return realmGet$caloriesKcal(); }
    @Override
    public float getDistanceMeters() { return realmGet$distanceMeters(); }

    @Override
    public float getBPMAverage() { return realmGet$bpmAverage(); }
    @Override
    public float getBPMMax() { return realmGet$bpmMax(); }
    @Override
    public float getBPMMin() { return realmGet$bpmMin(); }

    @Override
    public float getVolumeLiters() { return realmGet$volumeLiters(); }
    @Override
    public int getSteps() { return realmGet$steps(); }
    @Override
    public float getWeightKg() { return realmGet$weightKg(); }

    /**
     * Setters go through realmSet$ accessors, for the same reason as the getters.
     */
    public void setKey(String key) { realmSet$key(key); }
    public void setTimestamp(long timestamp) { realmSet$timestamp(timestamp); }
    public void setSourceName(String sourceName) { realmSet$sourceName(sourceName); }

    public void setYear(int year) { realmSet$year(year); }
    public void setMonth(int month) { realmSet$month(month); }
    public void setDay(int day) { realmSet$day(day); }

    public void setCaloriesKcal(float caloriesKcal) { realmSet$caloriesKcal(caloriesKcal); }
    public void setDistanceMeters(float distanceMeters) { realmSet$distanceMeters(distanceMeters); }

    public void setBpmAverage(float bpmAverage) { realmSet$bpmAverage(bpmAverage); }
    public void setBpmMax(float bpmMax) { realmSet$bpmMax(bpmMax); }
    public void setBpmMin(float bpmMin) { realmSet$bpmMin(bpmMin); }

    public void setVolumeLiters(float volumeLiters) { realmSet$volumeLiters(volumeLiters); }
    public void setSteps(int steps) { realmSet$steps(steps); }
    public void setWeightKg(float weightKg) { realmSet$weightKg(weightKg); }

    @Override
    public int compareTo(@NonNull IAppDayData another) {
        // Compares year, then month, then day, and only the sign of the result matters. For
        // example, with equal years and months 5 versus 4, it returns 1 whatever the days are. Any
        // IAppDayData can be the argument, not only GoogleFitData.
        int comparatorValue = getYear() - another.getYear();
        if (comparatorValue == 0) {
            comparatorValue = getMonth() - another.getMonth();
            if (comparatorValue == 0) {
                comparatorValue = getDay() - another.getDay();
            }
        }
        return comparatorValue;
    }

    /** GENERATED CODE **/
    public GoogleFitData() {
        // Only a Realm proxy subclass passes this check and gets its object context injected. A
        // plain `new GoogleFitData()` skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * On an unmanaged instance these accessors just read the fields, and a Realm proxy overrides
     * them to read the stored row.
     */
    @Override
    public float realmGet$bpmAverage() {
        return bpmAverage;
    }

    @Override
    public float realmGet$bpmMax() {
        return bpmMax;
    }

    @Override
    public float realmGet$bpmMin() {
        return bpmMin;
    }

    @Override
    public float realmGet$caloriesKcal() {
        return caloriesKcal;
    }

    @Override
    public int realmGet$day() {
        return day;
    }

    @Override
    public float realmGet$distanceMeters() {
        return distanceMeters;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$month() {
        return month;
    }

    @Override
    public String realmGet$sourceName() {
        return sourceName;
    }

    @Override
    public int realmGet$steps() {
        return steps;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public float realmGet$volumeLiters() {
        return volumeLiters;
    }

    @Override
    public float realmGet$weightKg() {
        return weightKg;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    /**
     * Likewise, the setters store into the fields here and are overridden by a proxy to write the
     * stored row, which Realm allows only inside a transaction.
     */
    @Override
    public void realmSet$bpmAverage(float value) {
        this.bpmAverage = value;
    }

    @Override
    public void realmSet$bpmMax(float value) {
        this.bpmMax = value;
    }

    @Override
    public void realmSet$bpmMin(float value) {
        this.bpmMin = value;
    }

    @Override
    public void realmSet$caloriesKcal(float value) {
        this.caloriesKcal = value;
    }

    @Override
    public void realmSet$day(int value) {
        this.day = value;
    }

    @Override
    public void realmSet$distanceMeters(float value) {
        this.distanceMeters = value;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    @Override
    public void realmSet$month(int value) {
        this.month = value;
    }

    @Override
    public void realmSet$sourceName(String value) {
        this.sourceName = value;
    }

    @Override
    public void realmSet$steps(int value) {
        this.steps = value;
    }

    @Override
    public void realmSet$timestamp(long value) {
        this.timestamp = value;
    }

    @Override
    public void realmSet$volumeLiters(float value) {
        this.volumeLiters = value;
    }

    @Override
    public void realmSet$weightKg(float value) {
        this.weightKg = value;
    }

    @Override
    public void realmSet$year(int value) {
        this.year = value;
    }
}
