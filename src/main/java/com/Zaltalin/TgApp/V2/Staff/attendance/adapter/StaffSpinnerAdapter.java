/*
 * Feeds a Spinner from a list of Staff. Both the closed view and each drop-down row use Android's
 * simple spinner layouts, and each shows the employee's name in the app font. Positions follow the
 * list given, which the validation view's selected index refers to.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;

import java.util.List;

/**
 * The employees of the validation spinner, by name, in the order of the list given.
 */
public class StaffSpinnerAdapter extends ArrayAdapter<Staff> {

    public StaffSpinnerAdapter(Context context, List<Staff> staffList) {
        super(context, android.R.layout.simple_spinner_item, staffList);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast works because simple_spinner_item's root is a TextView.
        return showName((TextView) super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showName((TextView) super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Runs on every get, so recycled views also get the name and font set again.
     */
    private TextView showName(TextView textView, int position) {
        textView.setText(getItem(position).getName());
        Funciones.setFont(getContext(), textView);
        return textView;
    }
}
