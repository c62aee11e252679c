package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

/**
 * What is sent when a directed activity, a run or a sport is registered: the activity id, the
 * duration in minutes, the hour done ("HH:mm"), the sport id and the distance.
 */
public class ParametersAddActivityAndSport {
    /**
     * Fields that are never set stay 0, null or 0.0. The sport screen sets only idTypeWorkout,
     * duration and dateCompleted.
     */
    private int id;
    private int duration;
    /**
     * This holds an hour text, not a full date.
     */
    private String dateCompleted;
    private int idTypeWorkout;
    private double distance;

    public ParametersAddActivityAndSport() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDateCompleted() {
        return dateCompleted;
    }

    public void setDateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public int getIdTypeWorkout() {
        return idTypeWorkout;
    }

    public void setIdTypeWorkout(int idTypeWorkout) {
        this.idTypeWorkout = idTypeWorkout;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
