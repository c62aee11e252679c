/*
 * Builds one row per Model_ListadoMenuTest, showing its titulo and subtitulo upper-cased in the
 * app font. The constructor copies the items into _items, but getView fetches each row through
 * getItem, which reads the list handed to the ArrayAdapter superclass.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ListadoMenuTest;

import java.util.ArrayList;

public class Adapter_ListadoMenuTest extends ArrayAdapter<Model_ListadoMenuTest> {
    private Context context;
    private ArrayList<Model_ListadoMenuTest> _items;
    private LayoutInflater vi;
    private int hexColorFont;

    public Adapter_ListadoMenuTest(Context context, ArrayList<Model_ListadoMenuTest> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList<>();
        _items.addAll(items);
        this.vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The passed-in view is ignored and a new row layout is inflated on every call. The holder
        // built below lives only for this call and is not set as the view's tag.
        view = vi.inflate(R.layout.row_list_menu_test, null);
        // A null titulo or subtitulo throws on toUpperCase. The exception is printed and the
        // partly filled row is returned, so a null titulo also leaves the categoria text at its
        // layout default.
        try {
            // Reads from the ArrayAdapter's own list rather than the _items copy, so changes made
            // through the adapter's add or remove show up here.
            Model_ListadoMenuTest row = getItem(position);
            ViewHolder holder = new ViewHolder();
            holder.txt_titulo_test = (TextView)view.findViewById(R.id.txt_titulo_test);
            Funciones.setFont(context, holder.txt_titulo_test);
            // Both texts are upper-cased using the device's default locale, which can affect
            // letters such as dotted and dotless i.
            holder.txt_titulo_test.setText(row.getTitulo().toUpperCase());
            holder.txt_val_categoria = (TextView)view.findViewById(R.id.txt_val_categoria);
            Funciones.setFont(context, holder.txt_val_categoria);
            holder.txt_val_categoria.setText(row.getSubtitulo().toUpperCase());
            holder.contenedor_test = (RelativeLayout) view.findViewById(R.id.contenedor_test);
        }catch (Exception e){

            e.printStackTrace();
        }
        return view;
    }

    static class ViewHolder {
        TextView txt_titulo_test;
        TextView txt_val_categoria;
        RelativeLayout contenedor_test;
    }

}
