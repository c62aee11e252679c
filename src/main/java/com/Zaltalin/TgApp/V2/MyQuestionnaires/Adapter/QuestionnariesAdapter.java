/*
 * Feeds a ListView one row per Questionnarie, showing its name and date in the shared font. The
 * list is held by reference, so the rows show whatever the list holds when the view next redraws.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

/**
 * One row a questionnaire: its name and date.
 */
public class QuestionnariesAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Questionnarie> items;

    public QuestionnariesAdapter(Context context, ArrayList<Questionnarie> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one; the labels are looked up and
        // refilled every time because a recycled row still shows another questionnaire.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_questionnarie, parent, false);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        Funciones.setFont(context, tv_name);
        Funciones.setFont(context, tv_date);
        tv_name.setText(items.get(position).getName());
        tv_date.setText(items.get(position).getDate());
        return view;
    }
}
