/*
 * Draws a grid of numbered places, colouring each cell from a parallel int array and from the
 * position chosen with setSelectedItem. getView reuses or inflates a cell, shows the place number
 * plus one and paints a background from the array value at the same position. highlightItem then
 * repaints the cell and writes a "true" or "false" selection flag back into the row's model. The
 * item list and the int array must line up by position. Callers set the selected position and then
 * need the grid to redraw so the new colours and flags apply.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;

import java.util.ArrayList;

public class Adapter_GridView_Reservas_Puestos extends ArrayAdapter<Model_GridView_Puestos>{
    // DECLARACIÓN DE VARIABLES
    private LayoutInflater vi;
    private Context mContext;
    /**
     * Scratch value for the number being shown; every getView call rewrites it.
     */
    private int num;
    private ArrayList<Model_GridView_Puestos> _items;
    /**
     * Indexed by grid position in parallel with the items; value 1 and value 2 get their own
     * colours, and any other value gets the default.
     */
    private int[] puestosOcupados;
    /**
     * Stored but never read; the reserved place is taken from value 2 in
     * puestosOcupados instead.
     */
    private int puestoReservadoSocio;

    /**
     * -1 matches no position, so no cell is selected until setSelectedItem is called.
     */
    private int selectedItem = -1;

    public Adapter_GridView_Reservas_Puestos(Context c, ArrayList<Model_GridView_Puestos> items, int[] puestos, int puestoReservadoSocio) {
        super(c, 0, items);
        this.mContext = c;

        this._items = new ArrayList<Model_GridView_Puestos>();
        _items.addAll(items);

        // The array itself is kept, not a copy.
        this.puestosOcupados = puestos;
        this.puestoReservadoSocio = puestoReservadoSocio;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        try {
            // Identica si el path a la vista fue modificado...
            if (view == null) {
                vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.calendar_day_gridcell, null);
            }

            final Model_GridView_Puestos row = _items.get(position);

            final ViewHolder holder = new ViewHolder();

            holder.contenedor = (RelativeLayout) view.findViewById(R.id.contenedor);
            holder.btn_gridcell = (TextView) view.findViewById(R.id.calendar_day_gridcell);
            Funciones.setFont(mContext, holder.btn_gridcell);

            // Shows the stored place number one-based: "0" is drawn as 1 and "11" as 12; a
            // non-numeric value throws, and the catch returns the cell unfilled.
            num = Integer.parseInt(row.getNumPuesto())+1;
            holder.btn_gridcell.setText(String.valueOf(num));

            // Recorre el array para identificar los puestos ya ocupados...
            if (puestosOcupados.length != 0){
                if(puestosOcupados[position] == 1){
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
                } else {
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris);
                }
            }
            // Resalta el puesto reservado por el socio...
            if (puestosOcupados.length != 0){
                if(puestosOcupados[position] == 2){
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
                }
            }

            // Runs last, so its colours replace the ones chosen just above.
            highlightItem(position, holder.contenedor, row, holder.btn_gridcell);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Picks the text colour, the background and the row's selection flag from the array value and
     * from whether this is the selected position. For the selected cell, a value of 1 stays light
     * gray with flag "false", while 2 or any other value turns red with flag "true". Unselected
     * cells always get "false": light gray for 1, red for 2, and gray with gray text otherwise. So
     * at most the selected cell carries "true", and only once it has been drawn.
     */
    private void highlightItem(int position, View container, Model_GridView_Puestos row, TextView number){
        if(position == selectedItem) {
            if(puestosOcupados[position] == 1){
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
                row.setPuestoSelect("false");
            } else if(puestosOcupados[position] == 2){
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
                row.setPuestoSelect("true");
            }else{
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
                row.setPuestoSelect("true");
            }
        } else {
            if(puestosOcupados[position] == 1){
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
                row.setPuestoSelect("false");
            }else if(puestosOcupados[position] == 2){
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
                row.setPuestoSelect("false");
            } else {
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_gray_type_11));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris);
                row.setPuestoSelect("false");
            }
        }
    }

    /**
     * Only stores the position and redraws nothing, so the caller must trigger a refresh such as
     * notifyDataSetChanged for highlightItem to see it.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    static class ViewHolder {
        RelativeLayout contenedor;
        TextView btn_gridcell;
    }
}
