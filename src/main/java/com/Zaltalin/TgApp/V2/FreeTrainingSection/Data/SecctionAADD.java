package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

/**
 * Header of a part of the day (morning, afternoon, night) in the directed activities list.
 */
public class SecctionAADD implements ISecctionListView {
    private String title;

    public SecctionAADD(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSecction() {
        // Marks a header row. savedListAADD skips rows that return true.
        return true;
    }
}
