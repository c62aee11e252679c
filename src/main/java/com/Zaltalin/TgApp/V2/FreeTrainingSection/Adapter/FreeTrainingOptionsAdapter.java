/*
 * Adapter for the free-training menu: each row is the platform's single-line TextView, showing the
 * option's title in the app font.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

/**
 * One row a free-training option, with its title.
 */
public class FreeTrainingOptionsAdapter extends ArrayAdapter<TrainingFree> {

    public FreeTrainingOptionsAdapter(Context context, ArrayList<TrainingFree> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class fills the row with toString; the text is then replaced with the title and
        // the font applied, including on recycled rows.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        Funciones.setFont(getContext(), view);
        return view;
    }
}
