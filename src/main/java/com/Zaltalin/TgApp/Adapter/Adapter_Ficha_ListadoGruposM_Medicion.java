/*
 * Draws one row per measurement-test entry: the muscle group in upper case, a fixed perimeter
 * label and the entry's perimeter value. The constructor copies the items and gets a
 * LayoutInflater. getView inflates a fresh row on each call and fills it from that copy. It prints
 * any exception and returns the row as far as it got.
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
import com.Zaltalin.TgApp.Salud.TestMedicion.Model_TestMedicion;

import java.util.ArrayList;

public class Adapter_Ficha_ListadoGruposM_Medicion extends ArrayAdapter<Model_TestMedicion> {
    // DECLARACIÓN DE VARIABLES
    private Context context;
    private ArrayList _items;
    private LayoutInflater vi;

    public Adapter_Ficha_ListadoGruposM_Medicion(Context context, ArrayList<Model_TestMedicion> items) {
        super(context, 0, items);
        this.context = context;

        // getView reads from this raw-typed copy and casts each element back to
        // Model_TestMedicion.
        this._items = new ArrayList<Model_TestMedicion>();
        _items.addAll(items);

        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The convertView passed in is overwritten with a new inflation on each call.
        convertView = vi.inflate(R.layout.row_list_grupos_musculares_test_medicion, null);

        try {
            final ViewHolder holder = new ViewHolder();

            final Model_TestMedicion row = (Model_TestMedicion)_items.get(position);

            holder.txt_grupo_muscular = (TextView) convertView.findViewById(R.id.txt_grupo_muscular);
            Funciones.setFont(context, holder.txt_grupo_muscular);
            // A null group name throws here, and the perimeter views are then left as the layout
            // drew them.
            holder.txt_grupo_muscular.setText(row.getGrupoMuscular().toUpperCase());

            // Only the font is applied to this label; its text is the layout's.
            holder.txt_perimetro = (TextView) convertView.findViewById(R.id.txt_perimetro);
            Funciones.setFont(context, holder.txt_perimetro);

            holder.txt_val_perimetro = (TextView) convertView.findViewById(R.id.txt_val_perimetro);
            Funciones.setFont(context, holder.txt_val_perimetro);
            holder.txt_val_perimetro.setText(row.getPerimetro());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txt_grupo_muscular;

        TextView txt_perimetro;
        TextView txt_val_perimetro;
    }
}
