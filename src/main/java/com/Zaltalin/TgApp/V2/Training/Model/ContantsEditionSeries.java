package com.Zaltalin.TgApp.V2.Training.Model;

/**
 * Tags of the series pickers: which field of a series the picked value goes to.
 */
public class ContantsEditionSeries {
    /**
     * Pickers match these values as strings, so each tag must stay distinct.
     */
    public static final String TAG_REPETITIONS = "TAG_REPETITIONS";
    public static final String TAG_DISTANCE = "TAG_DISTANCE";
    public static final String TAG_HEART = "TAG_HEART";
    public static final String TAG_LOAD = "TAG_LOAD";
    public static final String TAG_DURATION = "TAG_DURATION";
    public static final String TAG_REST = "TAG_REST";
}
