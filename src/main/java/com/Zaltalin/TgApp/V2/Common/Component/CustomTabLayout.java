/*
 * Sets the app's regular typeface on each tab's title as soon as the tab is added. The tab's view
 * is found among the layout's first child by the tab's position, and every direct TextView child
 * of that view gets the typeface.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;

/**
 * TabLayout whose tab titles use the app's font.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        // The base call must run first, since it creates the tab view and gives the tab the
        // position used for the lookup below.
        super.addTab(tab, position, setSelected);
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        View tabView = tabs.getChildAt(tab.getPosition());
        if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            // Only direct children are checked, so a TextView nested deeper keeps its own
            // typeface.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setTypeface(FontFunctions.getDefaultRegularTypeFace(getContext()));
                }
            }
        }
    }
}
