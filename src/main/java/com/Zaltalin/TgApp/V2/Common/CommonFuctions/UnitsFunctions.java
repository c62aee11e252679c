/*
 * Converts metric quantities to imperial or US units by multiplying by fixed factors. There is no
 * rounding or range check, so negative input stays negative and NaN stays NaN.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

public class UnitsFunctions {

    /**
     * Each factor is the amount per one metric unit, so every conversion is a single
     * multiplication: 5 km gives 5 × 0.621371 = 3.106855 miles.
     */
    public static final double YARDS_PER_METER = 1.09361;
    public static final double POUNDS_PER_KG = 2.20462;
    public static final double FEETS_PER_METER = 3.28084;
    public static final double MILES_PER_KM = 0.621371;

    public static final double US_GALLONS_PER_LITER = 0.264172;
    public static final double CC_PER_LITER = 1000;


    public static double kmToMiles(double kilometrs) {
        return kilometrs * MILES_PER_KM;
    }

    /**
     * Return meter to Yards
     */
    public static double metersToYards(double metro) {

        return metro * YARDS_PER_METER;
    }

    /**
     * Return meter to feet
     */
    public static double metersToFeets(double metro) {

        return metro * FEETS_PER_METER;
    }


    /**
     * Return kg to pounds
     */
    public static double kgToPounds(double kg) {
        return kg * POUNDS_PER_KG;
    }

    public static double litersToUSGallons(double liters) {
        return liters * US_GALLONS_PER_LITER;
    }

    /**
     * 1.5 liters gives 1.5 × 1000 = 1500 cc.
     */
    public static double litersToCC(double liters) {
        return liters * CC_PER_LITER;
    }
}
