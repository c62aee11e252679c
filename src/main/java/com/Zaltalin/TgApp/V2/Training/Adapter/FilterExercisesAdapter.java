/*
 * Draws one row per catalogue exercise, with its title, subtitle and image, and a check box that
 * only shows whether the exercise's id is in the list of chosen ids. That list is the caller's own
 * object and is read again on every bind, so changes the caller makes to it appear once the list
 * redraws. The check box is not wired to a listener here.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the centre's exercises (image, name), checked when their exercise is among the chosen ids.
 */
public class FilterExercisesAdapter extends ArrayAdapter<ModelAdapterFilterExercises> {
    /**
     * Membership is tested with contains on an Integer, so ids compare by value.
     */
    private final List<Integer> idsSelect;

    public FilterExercisesAdapter(Context context, ArrayList<ModelAdapterFilterExercises> items, List<Integer> idsSelect) {
        super(context, 0, items);
        this.idsSelect = idsSelect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.row_item_filter_exercise, parent, false);
        ModelAdapterFilterExercises item = getItem(position);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        Funciones.setFont(getContext(), tv_title);
        tv_title.setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_subtitle)).setText(item.getSubtitle());
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        // The placeholder is set first so that a recycled row never keeps the previous exercise's
        // image while the new one loads, or when there is none.
        iv_image.setImageResource(R.drawable.ic_image_placeholder);
        // getImgUrl must not be null here. An empty URL leaves the placeholder in place and makes
        // no request.
        if (!item.getImgUrl().isEmpty()) {
            // The listener shows the placeholder both while the image loads and if loading fails.
            ClassApplication.getInstance().getImageLoader().get(item.getImgUrl(),
                    ImageLoader.getImageListener(iv_image, R.drawable.ic_image_placeholder, R.drawable.ic_image_placeholder));
        }
        ((CheckBox) view.findViewById(R.id.check_select)).setChecked(idsSelect.contains(item.getExercise().getIdEjercicio()));
        return view;
    }
}
