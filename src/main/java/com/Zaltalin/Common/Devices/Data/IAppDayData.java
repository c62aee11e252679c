/*
 * Read-only view of one day's health totals, identified by year, month and day and comparable so
 * that days can be sorted.
 */
package com.Zaltalin.Common.Devices.Data;

public interface IAppDayData extends Comparable<IAppDayData> {

    int getYear();
    int getMonth();
    int getDay();

    float getCaloriesKcal();
    float getDistanceMeters();

    float getBPMAverage();
    float getBPMMax();
    float getBPMMin();

    float getVolumeLiters();
    int getSteps();
    float getWeightKg();
}
