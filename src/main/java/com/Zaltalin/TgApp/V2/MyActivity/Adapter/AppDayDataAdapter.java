/*
 * RecyclerView adapter that keeps its own copy of the day list and turns each IAppDayData into
 * text for one row, converting units through UnitsFunctions. setData and setUnits replace that
 * state and redraw every row. Until setUnits is called, the rows use meters, kilograms and cubic
 * centimeters.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.Common.Devices.Data.IAppDayData;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One row per day of activity: date, steps, distance, calories, heart rate, water and weight, in
 * the member's units.
 */
public class AppDayDataAdapter extends RecyclerView.Adapter<AppDayDataAdapter.ViewHolder> {
    /**
     * The adapter owns this list; setData copies into it, so changes to the caller's list do not
     * move the rows.
     */
    private final List<IAppDayData> data = new ArrayList<>();
    private boolean meter = true;
    private boolean kg = true;
    private boolean cubicCentimiter = true;

    /**
     * The unit flags apply to all rows, so each change redraws the whole list.
     */
    public void setUnits(boolean meter, boolean kg, boolean cubicCentimiter) {
        this.meter = meter;
        this.kg = kg;
        this.cubicCentimiter = cubicCentimiter;
        notifyDataSetChanged();
    }

    public void setData(List<? extends IAppDayData> data) {
        this.data.clear();
        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_activity_app_day, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IAppDayData day = data.get(position);
        Context context = holder.itemView.getContext();
        Calendar date = Calendar.getInstance();
        // clear zeroes every field, including the time, so the date is that day at midnight rather
        // than the current time.
        date.clear();
        // The month goes to Calendar as it is, and Calendar counts months from 0, where 0 is
        // January.
        date.set(day.getYear(), day.getMonth(), day.getDay());
        // Dividing by 1000.0 keeps the fraction: 5230 meters gives 5.23 km rather than 5.
        double km = day.getDistanceMeters() / 1000.0;

        holder.date.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date.getTime()));
        holder.steps.setText(context.getString(R.string.txt_my_activity_steps, day.getSteps()));
        // Miles are converted from the km value, not from the meters.
        holder.distance.setText(meter ? context.getString(R.string.txt_my_activity_distance_km, km)
                : context.getString(R.string.txt_my_activity_distance_mi, UnitsFunctions.kmToMiles(km)));
        holder.calories.setText(context.getString(R.string.txt_my_activity_calories, day.getCaloriesKcal()));
        holder.bpm.setText(context.getString(R.string.txt_my_activity_bpm, day.getBPMAverage(), day.getBPMMin(), day.getBPMMax()));
        // Volume arrives in liters and is converted either to cubic centimeters or to US gallons.
        holder.volume.setText(cubicCentimiter ? context.getString(R.string.txt_my_activity_volume_cc, UnitsFunctions.litersToCC(day.getVolumeLiters()))
                : context.getString(R.string.txt_my_activity_volume_gal, UnitsFunctions.litersToUSGallons(day.getVolumeLiters())));
        holder.weight.setText(kg ? context.getString(R.string.txt_my_activity_weight_kg, day.getWeightKg())
                : context.getString(R.string.txt_my_activity_weight_lb, UnitsFunctions.kgToPounds(day.getWeightKg())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView steps;
        final TextView distance;
        final TextView calories;
        final TextView bpm;
        final TextView volume;
        final TextView weight;

        /**
         * Each holder looks up its seven text views once, and onBindViewHolder reuses them for
         * every day it shows.
         */
        ViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.tv_day_date);
            steps = (TextView) view.findViewById(R.id.tv_day_steps);
            distance = (TextView) view.findViewById(R.id.tv_day_distance);
            calories = (TextView) view.findViewById(R.id.tv_day_calories);
            bpm = (TextView) view.findViewById(R.id.tv_day_bpm);
            volume = (TextView) view.findViewById(R.id.tv_day_volume);
            weight = (TextView) view.findViewById(R.id.tv_day_weight);
        }
    }
}
