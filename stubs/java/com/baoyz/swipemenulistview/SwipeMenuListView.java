/*
 * Stand-in for baoyz SwipeMenuListView (not served by Maven Central): a ListView whose rows, swiped
 * to the left, show the menu the SwipeMenuCreator makes; a tap on a menu item goes to the
 * OnMenuItemClickListener with the row's position, and a swipe to the right hides the menu.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * This stub declares OnSwipeListener but never calls it and has no setter for it, unlike the
     * library, which reports swipe start and end to a listener set with setOnSwipeListener.
     */
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int openPosition = INVALID_POSITION;
    private float downX;
    private int downPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * Watches the gestures before the rows do, so a swipe that starts on a clickable value still
     * opens the menu (the row then gets a cancel instead of its click).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downPosition != INVALID_POSITION) {
            float dx = ev.getX() - downX;
            // In this stub the menu only appears on lift, once travel exceeds three touch slops.
            // The row does not follow the finger, unlike the library, where the row slides with
            // the drag.
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3) {
                openPosition = dx < 0 ? downPosition : INVALID_POSITION;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                ((MenuAdapter) getAdapter()).notifyDataSetChanged();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Puts each row beside its menu, shown only for the swiped row.
     */
    private class MenuAdapter extends android.widget.BaseAdapter {
        private final ListAdapter content;

        MenuAdapter(ListAdapter content) {
            this.content = content;
            content.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return content.getCount();
        }

        @Override
        public Object getItem(int position) {
            return content.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return content.getItemId(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // This stub builds a new row and a new content view on every call and ignores
            // convertView, unlike the library's adapter, which reuses the recycled row.
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(content.getView(position, null, row), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final SwipeMenu menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView icon = new ImageView(getContext());
                icon.setBackground(item.background);
                if (item.icon != 0) {
                    icon.setImageResource(item.icon);
                }
                icon.setVisibility(position == openPosition ? VISIBLE : GONE);
                final int index = i;
                icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            openPosition = INVALID_POSITION;
                            notifyDataSetChanged();
                        }
                    }
                });
                row.addView(icon, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return row;
        }
    }
}
