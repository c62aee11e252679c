/*
 * Draws one row per strength-test entry: the muscle group in upper case, plus its weight and
 * repetition values next to fixed labels. The constructor copies the items and gets a
 * LayoutInflater. getView inflates a fresh row, fills it from the copy at the given position, and
 * returns it even when a step throws.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;

import java.util.ArrayList;

public class Adapter_Ficha_ListadoGruposM_Fuerza extends ArrayAdapter<Model_TestFuerza> {
    // DECLARACIÓN DE VARIABLES
    private Context context;
    private ArrayList _items;
    private LayoutInflater vi;

    public Adapter_Ficha_ListadoGruposM_Fuerza(Context context, ArrayList<Model_TestFuerza> items) {
        super(context, 0, items);
        this.context = context;

        // Raw-typed copy taken at construction; getView casts each element back to
        // Model_TestFuerza.
        this._items = new ArrayList<Model_TestFuerza>();
        _items.addAll(items);

        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Inflated on every call, so the view passed in is replaced rather than reused.
        view = vi.inflate(R.layout.row_list_grupos_musculares_test_fuerza, null);

        try {
            final ViewHolder holder = new ViewHolder();

            final Model_TestFuerza row = (Model_TestFuerza)_items.get(position);

            holder.txt_grupo_muscular = (TextView) view.findViewById(R.id.txt_grupo_muscular);
            Funciones.setFont(context, holder.txt_grupo_muscular);
            // If the group name is null, the exception skips every later step, so weight and
            // repetitions stay unfilled.
            holder.txt_grupo_muscular.setText(row.getGrupoMuscular().toUpperCase());

            // The weight and repetition labels only get the font; their text comes from the
            // layout.
            holder.txt_peso = (TextView) view.findViewById(R.id.txt_peso);
            Funciones.setFont(context, holder.txt_peso);

            holder.txt_val_peso = (TextView) view.findViewById(R.id.txt_val_peso);
            Funciones.setFont(context, holder.txt_val_peso);
            holder.txt_val_peso.setText(row.getPeso());

            holder.txt_rep = (TextView) view.findViewById(R.id.txt_rep);
            Funciones.setFont(context, holder.txt_rep);

            holder.txt_val_rep = (TextView) view.findViewById(R.id.txt_val_rep);
            Funciones.setFont(context, holder.txt_val_rep);
            holder.txt_val_rep.setText(row.getRepeticiones());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    static class ViewHolder {
        TextView txt_grupo_muscular;

        TextView txt_peso;
        TextView txt_val_peso;

        TextView txt_rep;
        TextView txt_val_rep;
    }
}
