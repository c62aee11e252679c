package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

/**
 * A row of a sectioned list: a section header or an entry.
 */
public interface ISecctionListView {
    /**
     * True for a section header row and false for an entry.
     */
    boolean isSecction();
}
