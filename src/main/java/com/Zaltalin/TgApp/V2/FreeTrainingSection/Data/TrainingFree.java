package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

/**
 * One free-training option: its id is its menu position (0 workout, 1 directed activities, 2 run,
 * 3 sports, 4 sync).
 */
public class TrainingFree {
    private int id;
    private String title;

    /**
     * Nothing checks the id against the menu positions.
     */
    public TrainingFree(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
