/*
 * The touch listener records where a press starts and which row lies under it, then judges the
 * gesture when the finger lifts. The paused flag is shared with the scroll listener from
 * makeScrollListener. That scroll listener must be attached to the same list, or presses made
 * during a drag-scroll are not ignored.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Tells when a row of a list is swiped sideways (more than a third of the list's width): the
 * callback gets the row's position, for the directions enabled. Swipes are ignored while the list
 * scrolls.
 */
public class SwipeListViewTouchListener implements View.OnTouchListener {
    public interface OnSwipeCallback {
        void onSwipeLeft(ListView listView, int[] reverseSortedPositions);

        void onSwipeRight(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView listView;
    private final OnSwipeCallback callback;
    private final boolean swipeLeft;
    private final boolean swipeRight;
    private boolean paused;
    private float downX;
    private float downY;
    /**
     * Row under the last press, or INVALID_POSITION when the press missed every row or came while
     * paused.
     */
    private int downPosition = ListView.INVALID_POSITION;

    public SwipeListViewTouchListener(ListView listView, OnSwipeCallback callback, boolean swipeLeft, boolean swipeRight) {
        this.listView = listView;
        this.callback = callback;
        this.swipeLeft = swipeLeft;
        this.swipeRight = swipeRight;
    }

    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only touch-scrolling pauses; a fling or the idle state clears the flag.
                paused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downPosition = paused ? ListView.INVALID_POSITION : listView.pointToPosition((int) downX, (int) downY);
        } else if (event.getAction() == MotionEvent.ACTION_UP && downPosition != ListView.INVALID_POSITION) {
            float dx = event.getX() - downX;
            int position = downPosition;
            // Cleared before the gesture is judged, so a later up event without a new press is
            // ignored.
            downPosition = ListView.INVALID_POSITION;
            // The sideways move must also be more than twice the vertical move. Example: width
            // 900, dx -350, dy 100 gives 350 > 300 and 350 > 200, so onSwipeLeft is called if left
            // swipes are enabled.
            if (Math.abs(dx) > listView.getWidth() / 3f && Math.abs(dx) > 2 * Math.abs(event.getY() - downY)) {
                if (dx < 0 && swipeLeft) {
                    callback.onSwipeLeft(listView, new int[]{position});
                } else if (dx > 0 && swipeRight) {
                    callback.onSwipeRight(listView, new int[]{position});
                }
                // A long enough sideways gesture is consumed even when its direction is disabled.
                return true;
            }
        }
        // Returning false lets the list handle presses and other moves as usual.
        return false;
    }
}
