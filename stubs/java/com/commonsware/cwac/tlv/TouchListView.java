/*
 * Stand-in for cwac-touchlist's TouchListView (com.commonsware.cwac.tlv), not served by Maven
 * Central: a ListView whose rows are dragged by their grabber view (the "grabber" attribute) and
 * dropped on another row; the DropListener then gets both positions.
 */
package com.commonsware.cwac.tlv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class TouchListView extends ListView {
    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private DropListener dropListener;
    /**
     * The remove listener is stored but never called in this stub, unlike cwac-touchlist, which
     * calls it when a row is removed by its remove mode.
     */
    private RemoveListener removeListener;
    private final int grabberId;
    private int dragFrom = INVALID_POSITION;

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int grabber = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("grabber")) {
                grabber = attrs.getAttributeResourceValue(i, 0);
            }
        }
        grabberId = grabber;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && dropListener != null) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            View grabber = row == null ? null : row.findViewById(grabberId);
            if (grabber != null && grabber.getVisibility() == VISIBLE) {
                Rect hit = new Rect();
                grabber.getHitRect(hit);
                hit.offset(row.getLeft(), row.getTop());
                if (hit.contains((int) ev.getX(), (int) ev.getY())) {
                    dragFrom = position;
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * No floating image of the row follows the finger and the list does not scroll while dragging
     * in this stub; only where the finger is lifted counts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int from = dragFrom;
            dragFrom = INVALID_POSITION;
            int to = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (action == MotionEvent.ACTION_UP && to != INVALID_POSITION && dropListener != null) {
                dropListener.drop(from, to);
            }
        }
        return true;
    }
}
