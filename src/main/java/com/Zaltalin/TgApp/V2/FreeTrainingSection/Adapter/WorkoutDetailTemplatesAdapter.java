/*
 * Adapter for the templates of one objective: each row is the platform's two-line layout, with the
 * template's name on top and the objective's name below.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

/**
 * One row a template: its name over the objective's name.
 */
public class WorkoutDetailTemplatesAdapter extends ArrayAdapter<WorkoutTemplates> {
    /**
     * The objective every row belongs to; its name is the second line of each row.
     */
    private ObjetivesWorkout objetivesWorkout;

    public WorkoutDetailTemplatesAdapter(Context context, ArrayList<WorkoutTemplates> items, ObjetivesWorkout objetivesWorkout) {
        // Passing text1 as the field id lets the base class fill it first; getView then overwrites
        // both lines.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
        this.objetivesWorkout = objetivesWorkout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getNombre());
        ((TextView) view.findViewById(android.R.id.text2)).setText(objetivesWorkout.getNombre());
        return view;
    }
}
