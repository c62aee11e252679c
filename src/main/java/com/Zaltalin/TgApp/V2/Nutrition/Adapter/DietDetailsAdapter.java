/*
 * Renders a mixed list of ISecctionListView rows: a section row shows a GeneralSection2ListView
 * title, and any other row is treated as a Menu intake. Checkbox and button taps go to one
 * customActionListener, which the fragment registers.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;

/**
 * The diet day: the diet's title, then each intake with its done box and its exchange button.
 */
public class DietDetailsAdapter extends ArrayAdapter<ISecctionListView> {
    private LayoutInflater inflater;
    /**
     * Null until setCustomActionListener runs; taps before that are ignored.
     */
    private customActionListener customListener;

    public interface customActionListener {
        void onCheckedFood(Menu itemMenu, boolean isChecked);

        void onClickExchangeFood(Menu itemMenu);
    }

    public DietDetailsAdapter(Context context, ArrayList<ISecctionListView> items) {
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
    }

    public void setCustomActionListener(customActionListener listener) {
        this.customListener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts give the ListView separate recycle pools, so getView only receives a
        // recycled row of the matching kind: sections type 0, intakes type 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isSecction() ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Section rows are disabled so they cannot be clicked or selected.
        return !getItem(position).isSecction();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ISecctionListView item = getItem(position);
        if (item.isSecction()) {
            if (view == null) {
                view = inflater.inflate(R.layout.row_item_diet_section, parent, false);
            }
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            // A section item is assumed to be a GeneralSection2ListView.
            tv_title.setText(((GeneralSection2ListView) item).getTitle());
            Funciones.setFont(getContext(), tv_title);
            return view;
        }
        if (view == null) {
            view = inflater.inflate(R.layout.row_item_diet_intake, parent, false);
        }
        // Every non-section item must be a Menu; it is final so the listeners below report this
        // row's intake.
        final Menu itemMenu = (Menu) item;
        ((TextView) view.findViewById(R.id.tv_name)).setText(itemMenu.getNombre());
        ((TextView) view.findViewById(R.id.tv_menu)).setText(itemMenu.getMenu());
        ((TextView) view.findViewById(R.id.tv_kcals)).setText(getContext().getString(R.string.txt_diet_kcals, itemMenu.getKcals()));
        final CheckBox check_food = (CheckBox) view.findViewById(R.id.check_food);
        // A click listener rather than a checked-change one, so setting the state while binding a
        // recycled row reports nothing.
        check_food.setChecked(itemMenu.isRealizada());
        check_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListener != null) {
                    // The box has already toggled when the click arrives, so this passes the new
                    // state.
                    customListener.onCheckedFood(itemMenu, check_food.isChecked());
                }
            }
        });
        // Listeners are replaced on every bind because a recycled row may still hold ones for
        // another intake.
        view.findViewById(R.id.btn_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListener != null) {
                    customListener.onClickExchangeFood(itemMenu);
                }
            }
        });
        return view;
    }
}
