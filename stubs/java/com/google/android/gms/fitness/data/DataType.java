/*
 * Stand-in for Google Play services (com.google.android.gms): a Google Fit data type. Summing a
 * delta type gives the same type, so each AGGREGATE_ delta is its TYPE_; heart rate and weight
 * aggregate into summaries (average, max, min).
 */
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("steps", Field.FIELD_STEPS);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("distance", Field.FIELD_DISTANCE);
    public static final DataType AGGREGATE_DISTANCE_DELTA = TYPE_DISTANCE_DELTA;
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("calories", Field.FIELD_CALORIES);
    public static final DataType AGGREGATE_CALORIES_EXPENDED = TYPE_CALORIES_EXPENDED;
    public static final DataType TYPE_HYDRATION = new DataType("hydration", Field.FIELD_VOLUME);
    public static final DataType AGGREGATE_HYDRATION = TYPE_HYDRATION;
    /**
     * Heart rate and weight have no field here, unlike Google Fit (FIELD_BPM, FIELD_WEIGHT), so
     * only their summaries can be read.
     */
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("heart_rate");
    public static final DataType AGGREGATE_HEART_RATE_SUMMARY = new DataType("heart_rate.summary",
            Field.FIELD_AVERAGE, Field.FIELD_MAX, Field.FIELD_MIN);
    public static final DataType TYPE_WEIGHT = new DataType("weight");
    public static final DataType AGGREGATE_WEIGHT_SUMMARY = new DataType("weight.summary",
            Field.FIELD_AVERAGE, Field.FIELD_MAX, Field.FIELD_MIN);

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Arrays.asList(fields);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return name;
    }
}
