/*
 * A row model for the exercise filter list. imgUrl must not be null, because the filter adapter
 * calls isEmpty on it.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

/**
 * A row of the exercise lists: title, subtitle, image and the exercise it shows.
 */
public class ModelAdapterFilterExercises {
    private String title;
    private String subtitle;
    private String imgUrl;
    /**
     * Its idEjercicio decides whether the row is checked.
     */
    private Exercise exercise;

    public ModelAdapterFilterExercises(String title, String subtitle, String imgUrl, Exercise exercise) {
        this.title = title;
        this.subtitle = subtitle;
        this.imgUrl = imgUrl;
        this.exercise = exercise;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Exercise getExercise() {
        return exercise;
    }
}
