/*
 * Shows a legend table as a list that mixes section rows with two titles and block rows with two
 * values. getItemViewType separates the two kinds. getView inflates the matching layout when no
 * view is recycled and keeps its text views in a holder stored as the view's tag. It then casts
 * the item to its section or block class and writes its texts. The last section and block cast
 * stay in fields between calls, and exceptions are printed with the row returned as far as it got.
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
import com.Zaltalin.TgApp.Salud.LeyendaTest.BloqueTablaLeyendaTest;
import com.Zaltalin.TgApp.Salud.LeyendaTest.Item_SeccionLeyenda;
import com.Zaltalin.TgApp.Salud.LeyendaTest.SeccionTablaLeyendaTest;

import java.util.ArrayList;

public class Adapter_LeyendaTestGenerico extends ArrayAdapter<Item_SeccionLeyenda> {
    private Context context;
    private ArrayList<Item_SeccionLeyenda> _items;
    private LayoutInflater vi;
    /**
     * The section or block of the row being drawn, recycled or not.
     */
    private SeccionTablaLeyendaTest rowSeccion;
    /**
     * Keeps the last block drawn; each call changes only one of the two fields.
     */
    private BloqueTablaLeyendaTest rowBloque;

    public Adapter_LeyendaTestGenerico(Context context, ArrayList<Item_SeccionLeyenda> items) {
        super(context, 0, items);
        this.context = context;

        // Rows are read from this copy taken at construction.
        this._items = new ArrayList<Item_SeccionLeyenda>();
        _items.addAll(items);

        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Section and block rows have their own layouts, so a recycled row is always of the item's kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a section and 1 for a block; both must stay below the two types declared
        // above.
        return _items.get(position).isSecction() ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            Item_SeccionLeyenda i = _items.get(position);

            ViewHolder holder;
            // Identica si el path a la vista fue modificado...
            if (convertView == null) {
                holder = new ViewHolder();

                // The holder gets only the views of the layout inflated here, so a section holder
                // has null value views and a block holder has null title views.
                if(i.isSecction()){
                    convertView = vi.inflate(R.layout.row_item_seccion_listado_test_generico, null);

                    holder.txt_titulo_1 = (TextView) convertView.findViewById(R.id.txt_titulo_1);
                    Funciones.setFont(context, holder.txt_titulo_1);

                    holder.txt_titulo_2 = (TextView) convertView.findViewById(R.id.txt_titulo_2);
                    Funciones.setFont(context, holder.txt_titulo_2);

                    convertView.setTag(holder);

                }else{
                    convertView = vi.inflate(R.layout.row_item_bloque_listado_test_generico, null);

                    holder.txt_valor_1 = (TextView) convertView.findViewById(R.id.txt_valor_1);
                    Funciones.setFont(context, holder.txt_valor_1);

                    holder.txt_valor_2 = (TextView) convertView.findViewById(R.id.txt_valor_2);
                    Funciones.setFont(context, holder.txt_valor_2);

                    convertView.setTag(holder);
                }
            } else {
                // A recycled view matches this item's kind, so its tagged holder has the views
                // this branch needs.
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the field matching this item's kind is updated; the other keeps whatever an
            // earlier call assigned.
            if (i.isSecction()) {
                rowSeccion = (SeccionTablaLeyendaTest) i;
            } else {
                rowBloque = (BloqueTablaLeyendaTest) i;
            }

            // On a block row the title views are null, so this throws and is logged, leaving only
            // the value texts set.
            try{
                holder.txt_titulo_1.setText(rowSeccion.getTitulo1());
                holder.txt_titulo_2.setText(rowSeccion.getTitulo2());
            } catch (Exception e){
                e.printStackTrace();
            }

            // On a section row the value views are null, so this throws and is logged.
            try{
                holder.txt_valor_1.setText(rowBloque.getValor1());
                holder.txt_valor_2.setText(rowBloque.getValor2());
            } catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txt_valor_1;
        TextView txt_valor_2;

        TextView txt_titulo_1;
        TextView txt_titulo_2;
    }
}
