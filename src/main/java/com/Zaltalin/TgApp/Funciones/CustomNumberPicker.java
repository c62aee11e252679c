/*
 * Gives a NumberPicker's text field the app's default font by intercepting children as they are
 * added.
 */
package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * NumberPicker whose numbers are drawn in the app's font.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The picker adds its own input EditText through addView while it builds itself, so the
        // font is applied right after that field is attached.
        if (child instanceof EditText) {
            Funciones.setFont(getContext(), (EditText) child);
        }
    }
}
