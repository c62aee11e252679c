/*
 * Feeds a ListView with the day's schedule rows. Each plain Item_Horario is drawn as a one-line
 * section header and each BloqueActividades as a three-line activity row. The row kind is decided
 * by an instanceof check, which getItemViewType and getView both repeat, so a new row subclass
 * needs handling in both. The list passed in is held, not copied, so changes to it show after
 * notifyDataSetChanged.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.BloqueActividades;
import com.Zaltalin.TgApp.Model.Item_Horario;
import com.Zaltalin.TgApp.Model.ObjetoAADD;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

/**
 * The day's schedule: section headers and activity rows (hours, name, room and monitor).
 */
public class BloqueActividadesHorarioAdapter extends BaseAdapter {

    /**
     * View type ids must stay within 0 to getViewTypeCount()-1, here 0 and 1, because ListView
     * uses them to index its recycle bins.
     */
    private static final int TYPE_SECCION = 0;
    private static final int TYPE_BLOQUE = 1;

    private final Context context;
    private final ArrayList<Item_Horario> items;

    public BloqueActividadesHorarioAdapter(Context context, ArrayList<Item_Horario> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item_Horario getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep ListView from handing a section's TextView to an activity row as
        // convertView, and the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof BloqueActividades ? TYPE_BLOQUE : TYPE_SECCION;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only activity rows are clickable; section headers ignore taps and selection.
        return getItemViewType(position) == TYPE_BLOQUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_Horario item = items.get(position);
        if (!(item instanceof BloqueActividades)) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_seccion_list_historial_reservas, parent, false);
                // The cast needs the section layout's root to be a TextView. The font is set only
                // at inflation because a recycled view reaching this branch is always a section
                // view.
                Funciones.setFont(context, (TextView) convertView);
            }
            ((TextView) convertView).setText(item.getTitulo());
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bloque_actividades_horario, parent, false);
        }
        ObjetoAADD aadd = ((BloqueActividades) item).getObjetoAADD();
        TextView tv_hour = (TextView) convertView.findViewById(R.id.tv_hour);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tv_subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
        Funciones.setFont(context, tv_hour);
        Funciones.setFont(context, tv_title);
        Funciones.setFont(context, tv_subtitle);
        // Example: hInicio "09:00" and hFin "10:00" show as "09:00 - 10:00"; the subtitle joins
        // room and monitor with a middle dot.
        tv_hour.setText(aadd.gethInicio() + " - " + aadd.gethFin());
        tv_title.setText(aadd.getActividad());
        tv_subtitle.setText(aadd.getSala() + " · " + aadd.getMonitor());
        return convertView;
    }
}
