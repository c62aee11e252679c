/*
 * Reads one calendar day of aggregated fitness data from the Google Fit History API and groups it
 * by the app package that recorded each data point. getData builds a one-day request with daily
 * buckets, blocks until the result arrives or the timeout ends, and folds every data point into
 * one GoogleFitData per source, keyed by day and package. Distance, steps, heart rate, calories,
 * hydration and weight are requested, and each point's type decides which fields of the record it
 * fills.
 */
package com.Zaltalin.Common.Devices.GoogleFit.Utils;

import android.support.annotation.NonNull;

import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitData;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GoogleFitAPIHelper {

    public static final String TAG = GoogleFitAPIHelper.class.getSimpleName();



    /**
     * Returns null when the read status is not a success, which includes a timed-out await, and an
     * empty map when the day has no points. Month is a Calendar month value, as the sync service
     * passes it. Each source's record takes its timestamp from that source's first data point;
     * later points only fill in values, so a later point of the same type overwrites an earlier
     * one.
     */
    public static Map<String, GoogleFitData> getData(@NonNull GoogleApiClient client,
                                                     int year,
                                                     int month,
                                                     int day,
                                                     long timeoutMillis) {

        DataReadRequest request = buildDataQuery(year, month, day);

        // This await blocks the calling thread, so it must not run on the main thread; the sync
        // service calls it from its worker thread.
        DataReadResult result = Fitness.HistoryApi.readData(client, request).await(timeoutMillis, TimeUnit.MILLISECONDS);

        Map<String, GoogleFitData> dataMap = null;

        if (result.getStatus().isSuccess()) {
            dataMap = new HashMap<>();
            for (Bucket bucket : result.getBuckets()) {
                for (DataSet ds : bucket.getDataSets()) {
                    for (DataPoint dp : ds.getDataPoints()) {
                        // Grouping uses the original source's app package, not the aggregate
                        // stream, so each contributing app gets its own record.
                        DataSource dataSource = dp.getOriginalDataSource();
                        String sourceName = dataSource.getAppPackageName();

                        if (!dataMap.containsKey(sourceName)) {
                            long timestamp = dp.getTimestamp(TimeUnit.MILLISECONDS);
                            dataMap.put(sourceName, createData(sourceName, year, month, day, timestamp));
                        }
                        GoogleFitData data = dataMap.get(sourceName);
                        addDataFromDataPoint(data, dp);
                    }
                }
            }
        }

        return dataMap;
    }


    private static DataReadRequest buildDataQuery(int year, int month, int day) {
        Calendar cal = DateFunctions.getCalendarForNow();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        // set start time
        DateFunctions.setTimeToBeginningOfDay(cal);
        // Adding one millisecond here and subtracting one below keeps the range strictly inside
        // the chosen calendar day, so the daily bucketing should yield the buckets of that day
        // alone.
        long startTime = cal.getTimeInMillis() + 1;

        // set end time
        DateFunctions.setTimeToEndOfDay(cal);
        long endTime = cal.getTimeInMillis() - 1;

        // build request to Google Fit API
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_HEART_RATE_BPM, DataType.AGGREGATE_HEART_RATE_SUMMARY)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .aggregate(DataType.TYPE_HYDRATION, DataType.AGGREGATE_HYDRATION)
                .aggregate(DataType.TYPE_WEIGHT, DataType.AGGREGATE_WEIGHT_SUMMARY)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        return readRequest;
    }

    /**
     * Year, month and day are stored exactly as passed, with month in the same Calendar numbering
     * as in the key.
     */
    private static GoogleFitData createData(String sourceName, int year, int month, int day, long timestamp) {
        GoogleFitData data = new GoogleFitData();
        data.setKey(createDataKey(sourceName, year, month, day));
        data.setSourceName(sourceName);
        data.setYear(year);
        data.setMonth(month);
        data.setDay(day);
        data.setTimestamp(timestamp);
        return data;
    }

    /**
     * For example, day 3 of month 0 from a given package gives "3-0-" followed by the year, a dash
     * and the package name.
     */
    private static String createDataKey(String sourceName, int year, int month, int day) {
        // Separated, so that day 1 month 11 and day 11 month 1 of the same year give two keys.
        return "" + day + "-" + month + "-" + year + "-" + sourceName;
    }

    /**
     * Any data type other than the six handled here throws IllegalArgumentException, which
     * propagates out of getData to its caller.
     */
    private static void addDataFromDataPoint(GoogleFitData data, DataPoint dp) {
        DataType type = dp.getDataType();

        if (type.equals(DataType.TYPE_DISTANCE_DELTA)) {
            Value distance = dp.getValue(Field.FIELD_DISTANCE);
            data.setDistanceMeters(distance.asFloat());
        }
        else if (type.equals(DataType.AGGREGATE_HEART_RATE_SUMMARY)) {
            Value bpmAverage = dp.getValue(Field.FIELD_AVERAGE);
            Value bpmMax = dp.getValue(Field.FIELD_MAX);
            Value bpmMin = dp.getValue(Field.FIELD_MIN);

            data.setBpmAverage(bpmAverage.asFloat());
            data.setBpmMax(bpmMax.asFloat());
            data.setBpmMin(bpmMin.asFloat());
        }
        else if (type.equals(DataType.AGGREGATE_HYDRATION)) {
            Value volumeLiters = dp.getValue(Field.FIELD_VOLUME);
            data.setVolumeLiters(volumeLiters.asFloat());
        }
        else if (type.equals(DataType.AGGREGATE_WEIGHT_SUMMARY)) {
            // Only the average of the weight summary is kept.
            Value weight = dp.getValue(Field.FIELD_AVERAGE);
            data.setWeightKg(weight.asFloat());
        }
        else if (type.equals(DataType.TYPE_STEP_COUNT_DELTA)) {
            Value steps = dp.getValue(Field.FIELD_STEPS);
            data.setSteps(steps.asInt());
        }
        else if (type.equals(DataType.TYPE_CALORIES_EXPENDED)) {
            Value calories = dp.getValue(Field.FIELD_CALORIES);
            data.setCaloriesKcal(calories.asFloat());
        }
        else {
            throw new IllegalArgumentException("Unexpected Google Fit data type: " + type);
        }
    }


}
