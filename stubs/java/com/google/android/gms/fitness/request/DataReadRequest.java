/*
 * Stand-in for Google Play services (com.google.android.gms): a read of the Google Fit history:
 * which data types to aggregate into which, over which time range, in buckets of what length.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    private final Map<DataType, DataType> aggregates;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final long bucketDurationMillis;

    private DataReadRequest(Builder builder) {
        this.aggregates = builder.aggregates;
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
        this.bucketDurationMillis = builder.bucketDurationMillis;
    }

    /** Input type to output type. */
    public Map<DataType, DataType> getAggregates() {
        return aggregates;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public long getBucketDurationMillis() {
        return bucketDurationMillis;
    }

    /**
     * This stub can build only aggregated reads bucketed by time. The library's Builder also has
     * plain reads and other bucketings, such as by session or by activity type.
     */
    public static class Builder {
        private final Map<DataType, DataType> aggregates = new LinkedHashMap<>();
        private long startTimeMillis;
        private long endTimeMillis;
        private long bucketDurationMillis;

        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            aggregates.put(inputDataType, outputDataType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            bucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startTimeMillis = timeUnit.toMillis(start);
            endTimeMillis = timeUnit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            if (aggregates.isEmpty() || bucketDurationMillis <= 0 || endTimeMillis < startTimeMillis) {
                throw new IllegalStateException("Invalid read request");
            }
            return new DataReadRequest(this);
        }
    }
}
