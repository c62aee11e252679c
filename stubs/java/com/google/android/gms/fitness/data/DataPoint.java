/*
 * Stand-in for Google Play services (com.google.android.gms): one Google Fit reading (here an
 * aggregate of one app over one bucket).
 */
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DataPoint {
    private final DataSource originalDataSource;
    private final DataType dataType;
    private final long timestampMillis;
    private final Map<Field, Double> values;

    public DataPoint(DataSource originalDataSource, DataType dataType, long timestampMillis, Map<Field, Double> values) {
        this.originalDataSource = originalDataSource;
        this.dataType = dataType;
        this.timestampMillis = timestampMillis;
        this.values = values;
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource;
    }

    public DataType getDataType() {
        return dataType;
    }

    /**
     * This stub keeps one time, the bucket end. The library's DataPoint also has getStartTime and
     * getEndTime.
     */
    public long getTimestamp(TimeUnit timeUnit) {
        return timeUnit.convert(timestampMillis, TimeUnit.MILLISECONDS);
    }

    public Value getValue(Field field) {
        if (!values.containsKey(field)) {
            throw new IllegalArgumentException(field + " not a field of " + dataType);
        }
        return new Value(values.get(field));
    }
}
