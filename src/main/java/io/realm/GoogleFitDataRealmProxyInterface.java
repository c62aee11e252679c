/*
 * Declares a getter and setter pair for each stored GoogleFitData value: key, timestamp, day,
 * month, year, source name, the three bpm figures, weight, steps, distance, calories and volume.
 * Each realmGet$/realmSet$ pair reads or writes exactly one value with its own Java type.
 */
package io.realm;

public interface GoogleFitDataRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    /**
     * The long timestamp and the separate day, month and year ints are independent pairs, and
     * nothing in this interface keeps them consistent.
     */
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public int realmGet$day();
    public void realmSet$day(int value);
    public int realmGet$month();
    public void realmSet$month(int value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$sourceName();
    public void realmSet$sourceName(String value);
    public float realmGet$bpmMin();
    public void realmSet$bpmMin(float value);
    public float realmGet$bpmMax();
    public void realmSet$bpmMax(float value);
    public float realmGet$bpmAverage();
    public void realmSet$bpmAverage(float value);
    public float realmGet$weightKg();
    public void realmSet$weightKg(float value);
    public int realmGet$steps();
    public void realmSet$steps(int value);
    public float realmGet$distanceMeters();
    public void realmSet$distanceMeters(float value);
    public float realmGet$caloriesKcal();
    public void realmSet$caloriesKcal(float value);
    public float realmGet$volumeLiters();
    public void realmSet$volumeLiters(float value);
}
