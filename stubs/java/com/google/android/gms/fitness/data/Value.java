/*
 * Stand-in for Google Play services (com.google.android.gms): the value of one field of a data
 * point.
 */
package com.google.android.gms.fitness.data;

public final class Value {
    private final double value;

    public Value(double value) {
        this.value = value;
    }

    public float asFloat() {
        return (float) value;
    }

    /**
     * This rounds any value; Google Fit's asInt throws when the value is not in integer format.
     */
    public int asInt() {
        return (int) Math.round(value);
    }
}
