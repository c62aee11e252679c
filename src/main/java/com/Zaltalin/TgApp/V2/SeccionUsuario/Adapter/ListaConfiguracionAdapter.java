/*
 * Adapts a list of ListaConfiguracion items to rows of item_lista_configuracion, each with its
 * title and subtitle. The adapter keeps the caller's list reference, so getCount and getView
 * always read that list as it currently stands.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

/**
 * One row a settings option: its title and subtitle.
 */
public class ListaConfiguracionAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The very list passed in: changes made by the caller show after the ListView is told to
     * refresh.
     */
    private final ArrayList<ListaConfiguracion> items;

    public ListaConfiguracionAdapter(Context context, ArrayList<ListaConfiguracion> items) {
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
        // The row position doubles as its id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one, and inflates without attaching,
        // since the ListView adds the row itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_lista_configuracion, parent, false);
        // The views are looked up again on every call, because no holder is kept, and the fonts
        // are reapplied each time a row is reused.
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        Funciones.setFont(context, tv_title);
        Funciones.setFont(context, tv_subtitle);
        tv_title.setText(items.get(position).getTitulo());
        tv_subtitle.setText(items.get(position).getSubTitulo());
        return view;
    }
}
