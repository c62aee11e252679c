/*
 * Stand-in for baoyz SwipeMenuListView (not served by Maven Central): fills the menu of each row.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
