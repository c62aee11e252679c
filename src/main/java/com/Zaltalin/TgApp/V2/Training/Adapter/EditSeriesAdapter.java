/*
 * Fills one list row per series with its number and three values. A flag set at construction
 * decides which values: repetitions, load and rest, or distance, pulse and duration. Each value
 * view, when tapped, passes its own view id, the series and its position to an optional listener.
 * That lets one callback tell which value of which row was touched.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

import java.util.List;

/**
 * Rows of the series: number, then repetitions, load and rest (strength and flexibility) or
 * distance, pulse and duration (cardio). A tap on a value goes to the listener with its view id.
 */
public class EditSeriesAdapter extends ArrayAdapter<EditSeries> {
    /**
     * Fixed for the adapter's life. True picks the repetitions, load and rest columns.
     */
    private final boolean showPanelStrengthAndFlexiblity;
    /**
     * May stay null, in which case taps are ignored.
     */
    private customActionListener customListener;

    public EditSeriesAdapter(Context context, List<EditSeries> items, boolean showPanelStrengthAndFlexiblity) {
        // The resource is 0 because getView inflates its own row layout.
        super(context, 0, items);
        this.showPanelStrengthAndFlexiblity = showPanelStrengthAndFlexiblity;
    }

    public void setCustomActionListener(customActionListener listener) {
        this.customListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, so every view in it is set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.row_item_edit_series, parent, false);
        final EditSeries editSeries = getItem(position);
        TextView tv_numberSeries = (TextView) view.findViewById(R.id.tv_numberSeries);
        tv_numberSeries.setText(String.valueOf(editSeries.getNumberSeries()));
        // Rest and duration go through Funciones.formatDate, and the other numbers become plain
        // strings.
        String[] values = showPanelStrengthAndFlexiblity
                ? new String[]{editSeries.getNumberRepetition(), String.valueOf(editSeries.getLoad()), Funciones.formatDate(editSeries.getRest())}
                : new String[]{String.valueOf(editSeries.getDistance()), String.valueOf(editSeries.getPulse()), Funciones.formatDate(editSeries.getDuration())};
        // The order matches values: left, center, right.
        int[] ids = {R.id.tv_valueLeft, R.id.tv_valueCenter, R.id.tv_valueRight};
        for (int i = 0; i < ids.length; i++) {
            TextView tv_value = (TextView) view.findViewById(ids[i]);
            Funciones.setFont(getContext(), tv_value);
            tv_value.setText(values[i]);
            // A new listener on each bind replaces the old one, so a recycled row reports its
            // current series and position.
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after the rows were
                    // drawn still receives the taps.
                    if (customListener != null) customListener.onClickListener(v.getId(), editSeries, position);
                }
            });
        }
        return view;
    }

    public interface customActionListener {
        void onClickListener(int id, EditSeries itemEditSeries, int positionSelect);
    }
}
