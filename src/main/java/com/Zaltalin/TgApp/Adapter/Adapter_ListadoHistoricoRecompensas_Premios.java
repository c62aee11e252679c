/*
 * Renders a mixed list of Item entries as section header rows and history data rows. getView asks
 * each item isSecction(), inflates the matching layout, builds a ViewHolder with the matching
 * create method and then fills it with cargarCabeceraListado or cargarBloqueListado. Those fill
 * methods read the shared holder field instead of taking the holder as an argument, so within one
 * getView pass the holder must be assigned before the fill call. Count and ids come from a private
 * copy of the items taken at construction.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayHistorialCicloVida_WS;
import com.Zaltalin.TgApp.Premios.Recompensa.SeccionListadoHistoricoRecompensa;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.util.ArrayList;

public class Adapter_ListadoHistoricoRecompensas_Premios extends ArrayAdapter<Item> {
    private Context context;
    private ArrayList _items;
    private LayoutInflater inflater;
    /**
     * Shared between getView and the fill methods: it holds the holder of the row currently being
     * built and is overwritten on each getView call.
     */
    ViewHolder holder = null;

    public Adapter_ListadoHistoricoRecompensas_Premios(Context context, ArrayList<Item> items) {
        super(context, 0, items);
        this.context = context;
        this._items = new ArrayList();
        _items.addAll(items);
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Size of the private copy, which is the list getView indexes into, so positions stay
        // within it.
        return _items.size();
    }

    @Override
    public long getItemId(int position) {
        // A row's id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both branches replace this with a freshly inflated layout. convertView is returned as is
        // only when a failure, such as a failed cast, happens before inflation.
        View vi = convertView;
        try {
            Item row = (Item) _items.get(position);

            // isSecction() picks the row kind. A section item must be a
            // SeccionListadoHistoricoRecompensa and any other item a
            // Model_ArrayHistorialCicloVida_WS, otherwise the cast throws and the catch below
            // handles it.
            if (row.isSecction()) {
                SeccionListadoHistoricoRecompensa seccion = (SeccionListadoHistoricoRecompensa) row;
                vi = inflater.inflate(R.layout.row_item_seccion_historico_recompensa_premios, null);
                // Header rows get no click or long-click handling, so they act only as separators
                // between data rows.
                vi.setOnClickListener(null);
                vi.setOnLongClickListener(null);
                vi.setLongClickable(false);
                // Assigned to the shared field before cargarCabeceraListado runs, because that
                // method reads holder directly.
                holder = createViewHolderSeccion(vi);
                vi.setTag(holder);

                cargarCabeceraListado(seccion);

            } else {
                Model_ArrayHistorialCicloVida_WS bloque = (Model_ArrayHistorialCicloVida_WS) row;
                vi = inflater.inflate(R.layout.row_item_bloque_historico_recompensa_premios, null);
                holder = createViewHolderBloque(vi);
                vi.setTag(holder);

                cargarBloqueListado(bloque);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }

    private void cargarCabeceraListado(SeccionListadoHistoricoRecompensa row){

        try {
            holder.txt_tituloFecha.setText(row.getFecha());
            holder.txt_tituloCategoria.setText(row.getCategoria());
            holder.txt_tituloPuesto.setText(row.getPuesto());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void cargarBloqueListado(Model_ArrayHistorialCicloVida_WS row){

        try {
            // Joins the three date parts with slashes in the order fD, fM, fY, with no padding, so
            // parts 7 and 3 appear as "7/3/" followed by fY.
            holder.txt_Fecha.setText((row.getfD() + "/" + row.getfM() + "/" + row.getfY()));
            // Codes "0", "1" and "2" select the txt_titulo_bronce, txt_titulo_plata and
            // txt_titulo_oro strings. Any other code leaves the layout's default text. A null code
            // throws here, and the catch then skips setting txt_Puesto.
            if (row.getCategoria().equals("0")) {
                holder.txt_Categoria.setText(context.getResources().getString(R.string.txt_titulo_bronce));
            } else if (row.getCategoria().equals("1")) {
                holder.txt_Categoria.setText(context.getResources().getString(R.string.txt_titulo_plata));
            } else if (row.getCategoria().equals("2")) {
                holder.txt_Categoria.setText(context.getResources().getString(R.string.txt_titulo_oro));
            }
            // The puesto column shows the row's getCuenta() value.
            holder.txt_Puesto.setText(row.getCuenta());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Finds the three title views of the header layout and applies the app font to each. Only the
     * titulo fields of the returned holder are set, and a failure partway leaves the remaining
     * ones null.
     */
    private ViewHolder createViewHolderSeccion(View v) {
        ViewHolder holder = new ViewHolder();

        try {
            holder.txt_tituloFecha = (TextView) v.findViewById(R.id.txt_tituloFecha);
            Funciones.setFont(context, holder.txt_tituloFecha);
            holder.txt_tituloCategoria = (TextView) v.findViewById(R.id.txt_tituloCategoria);
            Funciones.setFont(context, holder.txt_tituloCategoria);
            holder.txt_tituloPuesto = (TextView) v.findViewById(R.id.txt_tituloPuesto);
            Funciones.setFont(context, holder.txt_tituloPuesto);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    /**
     * Does the same for the data-row layout, except that the puesto view gets
     * setFont_HelveticaNeue instead of setFont.
     */
    private ViewHolder createViewHolderBloque(View v) {
        ViewHolder holder = new ViewHolder();

        try {
            holder.txt_Fecha = (TextView) v.findViewById(R.id.txt_Fecha);
            Funciones.setFont(context, holder.txt_Fecha);
            holder.txt_Categoria = (TextView) v.findViewById(R.id.txt_Categoria);
            Funciones.setFont(context, holder.txt_Categoria);
            holder.txt_Puesto = (TextView) v.findViewById(R.id.txt_Puesto);
            Funciones.setFont_HelveticaNeue(context, holder.txt_Puesto);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }


    /**
     * One holder type serves both row kinds, and only the three fields that belong to the inflated
     * layout are ever filled.
     */
    private static class ViewHolder {
        TextView txt_Fecha;
        TextView txt_Categoria;
        TextView txt_Puesto;
        TextView txt_tituloFecha;
        TextView txt_tituloCategoria;
        TextView txt_tituloPuesto;


    }
}
