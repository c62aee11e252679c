package com.Zaltalin.TgApp.V2.HealthScore.Common;

/**
 * The member's health score (0-100) and the day it was computed.
 */
public class HealthScoreData {
    private final int score;
    /**
     * Text as read; empty when nothing has been stored.
     */
    private final String date;

    public HealthScoreData(int score, String date) {
        this.score = score;
        this.date = date;
    }

    public int getScore() {
        return score;
    }

    public String getDate() {
        return date;
    }
}
