/*
 * Stand-in for Google Play services (com.google.android.gms): reads of the Google Fit history
 * (the file that Fitness names), aggregated per bucket of time and per recording app as the
 * request asks: deltas (steps, distance, calories, hydration) are summed, heart rate and weight
 * give their average, maximum and minimum.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

public class HistoryApi {

    HistoryApi() {
    }

    /**
     * The read runs only when await is called, on the thread that calls it. In Google Play
     * services, await waits for work done by the service.
     */
    public PendingResult<DataReadResult> readData(final GoogleApiClient client, final DataReadRequest request) {
        return new PendingResult<>(new Callable<DataReadResult>() {
            @Override
            public DataReadResult call() throws Exception {
                if (!client.isConnected()) {
                    return new DataReadResult(new Status(false, "Not connected"), new ArrayList<Bucket>());
                }
                try {
                    return new DataReadResult(new Status(true, null), read(readPoints(), request));
                } catch (Exception e) {
                    return new DataReadResult(new Status(false, e.toString()), new ArrayList<Bucket>());
                }
            }
        });
    }

    private static JSONArray readPoints() throws Exception {
        String path = System.getProperty(Fitness.DATA_FILE_PROPERTY);
        if (path == null) {
            return new JSONArray();
        }
        return new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    private static List<Bucket> read(JSONArray points, DataReadRequest request) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        List<Bucket> buckets = new ArrayList<>();
        for (long start = request.getStartTimeMillis(); start <= request.getEndTimeMillis(); start += request.getBucketDurationMillis()) {
            long end = Math.min(start + request.getBucketDurationMillis() - 1, request.getEndTimeMillis());
            List<DataSet> dataSets = new ArrayList<>();
            for (Map.Entry<DataType, DataType> aggregate : request.getAggregates().entrySet()) {
                // the values of the input type in this bucket, per app
                Map<String, List<Double>> values = new LinkedHashMap<>();
                for (int i = 0; i < points.length(); i++) {
                    JSONObject point = points.getJSONObject(i);
                    long time = format.parse(point.getString("time")).getTime();
                    if (point.getString("type").equals(aggregate.getKey().getName()) && time >= start && time <= end) {
                        if (!values.containsKey(point.getString("app"))) {
                            values.put(point.getString("app"), new ArrayList<Double>());
                        }
                        values.get(point.getString("app")).add(point.getDouble("value"));
                    }
                }
                DataType output = aggregate.getValue();
                List<DataPoint> dataPoints = new ArrayList<>();
                for (Map.Entry<String, List<Double>> app : values.entrySet()) {
                    Map<Field, Double> fields = new HashMap<>();
                    double sum = 0;
                    for (double value : app.getValue()) {
                        sum += value;
                    }
                    if (output.getFields().size() == 1) {
                        fields.put(output.getFields().get(0), sum);
                    } else {
                        fields.put(Field.FIELD_AVERAGE, sum / app.getValue().size());
                        fields.put(Field.FIELD_MAX, Collections.max(app.getValue()));
                        fields.put(Field.FIELD_MIN, Collections.min(app.getValue()));
                    }
                    dataPoints.add(new DataPoint(new DataSource(app.getKey()), output, end, fields));
                }
                dataSets.add(new DataSet(dataPoints));
            }
            buckets.add(new Bucket(dataSets));
        }
        return buckets;
    }
}
