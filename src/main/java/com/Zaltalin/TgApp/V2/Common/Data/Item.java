package com.Zaltalin.TgApp.V2.Common.Data;

/**
 * A row of a sectioned list: a section header or an entry.
 */
public interface Item {
    /**
     * True marks a section header; false marks an entry row.
     */
    boolean isSecction();
}
