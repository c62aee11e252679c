/*
 * Builds the rows of a dated record list, one per Model_ListadoFechas, each showing its register
 * number and date. Each call inflates a fresh row. When getNumTest() is 12, the row hides the
 * arrow container and shows the VO2 value from the item's attached object; otherwise the arrow
 * shows and txt_valor keeps its layout text.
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
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.Salud.Model_VO2;

import java.util.ArrayList;

public class Adapter_ListadoFechas extends ArrayAdapter<Model_ListadoFechas> {

    static class ViewHolder {
        TextView txt_num_registro, txt_fecha, txt_valor;
        RelativeLayout  contenedor_flecha_list;
    }

    private Context context;
    private ArrayList<Model_ListadoFechas> _items;
    private LayoutInflater vi;

    /**
     * Snapshot read by getView; counts come from the list passed to super.
     */
    public Adapter_ListadoFechas(Context context, ArrayList<Model_ListadoFechas> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList<>();
        _items.addAll(items);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // The row is inflated before the try, so a view is returned even when binding fails.
        v = vi.inflate(R.layout.row_salud_tab_datos_list_fechas, null);

        try {

            final ViewHolder holder = new ViewHolder();
            Model_ListadoFechas row = _items.get(position);

            holder.txt_valor = (TextView) v.findViewById(R.id.txt_valor);
            Funciones.setFont(context, holder.txt_valor);
            holder.contenedor_flecha_list = (RelativeLayout) v.findViewById(R.id.contenedor_flecha_list);

            // For test 12 the attached object must be a Model_VO2. Any other object throws
            // ClassCastException into the catch, which also skips the register number and date
            // bound below.
            if (row.getNumTest() == 12) {
                holder.contenedor_flecha_list.setVisibility(View.GONE);
                Model_VO2 vo2 = (Model_VO2) row.getObject();
                holder.txt_valor.setText(vo2.getVO2());
            } else {
                holder.contenedor_flecha_list.setVisibility(View.VISIBLE);
            }
            holder.txt_num_registro = (TextView) v.findViewById(R.id.txt_num_registro);
            Funciones.setFont(context, holder.txt_num_registro);
            // String.valueOf stops setText from treating the number as a string resource id, which
            // TextView.setText(int) would do.
            holder.txt_num_registro.setText(String.valueOf(row.getNumRegistro()));
            holder.txt_fecha = (TextView) v.findViewById(R.id.txt_fecha);
            Funciones.setFont(context, holder.txt_fecha);
            holder.txt_fecha.setText(row.getFecha());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

}
