package com.Zaltalin.TgApp.V2.Common.Data;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

/**
 * A section row of a list: a title and up to six icons (0 for none).
 */
public class GeneralSection2ListView implements ISecctionListView {
    private String title;
    private int[] icons;

    public GeneralSection2ListView(String title, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6) {
        this.title = title;
        // There are always six slots, kept in this order, and 0 in a slot marks no icon.
        this.icons = new int[]{icon1, icon2, icon3, icon4, icon5, icon6};
    }

    public String getTitle() {
        return title;
    }

    public int[] getIcons() {
        // This returns the array itself, so a caller's changes show up here.
        return icons;
    }

    @Override
    public boolean isSecction() {
        // This class is always a section row.
        return true;
    }
}
