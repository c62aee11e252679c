/*
 * Turns a list of Model_GruposMusculares items into list rows, each showing getGrupoMuscular() in
 * upper case with the app font. The constructor copies the items into a private list, and getView
 * reads each row's model from that copy by position.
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
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_GruposMusculares;

import java.util.ArrayList;

public class Adapter_ListadoGruposM extends ArrayAdapter<Model_GruposMusculares> {
    private Context context;
    /**
     * Raw-typed copy of the constructor's items, so getView casts each element back to
     * Model_GruposMusculares. Items added to or removed from the caller's list later do not appear
     * here.
     */
    private ArrayList _items;
    private LayoutInflater vi;

    public Adapter_ListadoGruposM(Context context, ArrayList<Model_GruposMusculares> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList();
        _items.addAll(items);
        this.vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The passed-in view is ignored and a new row is inflated on every call, so each call
        // builds its own ViewHolder, which is never stored as a tag.
        view = vi.inflate(R.layout.row_salud_tab_grafica_list_grupos_musculares, null);
        // If anything fails, for example a null group name throwing on toUpperCase, the exception
        // is printed and the inflated row is still returned with its layout default text.
        try {
            ViewHolder holder = new ViewHolder();
            Model_GruposMusculares row = (Model_GruposMusculares) _items.get(position);
            holder.txt_grupo_musculares = (TextView)view.findViewById(R.id.txt_grupo_musculares);
            Funciones.setFont(context, holder.txt_grupo_musculares);
            holder.txt_grupo_musculares.setText(row.getGrupoMuscular().toUpperCase());



        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    static class ViewHolder {
        TextView txt_grupo_musculares;
    }
}
