/*
 * Builds the rows of a booking-history list in which date headers and booked class blocks share
 * one list of Item objects. For each position, getView checks isSecction(). A header item gets a
 * date row. Any other item gets a block row: its layout alternates by position parity, and it is
 * filled with times, names, a difficulty icon, the ic_adaptiv icon and a colour strip. Every call
 * inflates a new row, so nothing carries over from a recycled view.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.Reservas.Model_Seccion_List_Historial_Reservas;
import com.Zaltalin.TgApp.V2.Common.Data.Item;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class Adapter_List_Historial_Reservas extends ArrayAdapter<Item> {


    /**
     * Made fresh on every getView call, and only the fields of the branch taken are filled; the
     * rest stay null.
     */
    static class ViewHolder {
        TextView txt_Fecha, txt_horaInicio, txt_horaFin, txt_actividad_reserva, txt_nombreSala, txt_nombreMonitor;
        ImageView ic_dificultad, ic_adaptiv;
        RelativeLayout indicador_colorDificultad;
    }


    /**
     * Scratch value for the colour-strip conversion, rewritten for each block row; it carries
     * nothing between rows.
     */
    private int hexColorFont;
    private Context context;

    /**
     * Snapshot of the constructor's list. getView reads positions from it, while ArrayAdapter
     * counts from the list passed to super, so the two agree only while that list keeps the same
     * items.
     */
    private ArrayList<Item> _items;
    private LayoutInflater vi;

    public Adapter_List_Historial_Reservas(Context context, ArrayList<Item> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList<Item>();
        _items.addAll(items);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View v = convertView;
        try {

            // An index past the snapshot's end throws here and falls to the catch, which returns
            // convertView unchanged.
            Item i = _items.get(position);
            holder = new ViewHolder();

            if (i != null) {

                // Header rows drop their click and long-click listeners and are made
                // non-long-clickable, so no handler of their own runs when a date header is
                // pressed.
                if (i.isSecction()) {

                    Model_Seccion_List_Historial_Reservas mDatosSeccion = (Model_Seccion_List_Historial_Reservas) i;

                    v = vi.inflate(R.layout.item_seccion_list_historial_reservas, null);
                    v.setOnClickListener(null);
                    v.setOnLongClickListener(null);
                    v.setLongClickable(false);

                    holder.txt_Fecha = (TextView) v.findViewById(R.id.txt_fecha);
                    Funciones.setFont(context, holder.txt_Fecha);
                    holder.txt_Fecha.setText(mDatosSeccion.getFecha());

                } else {

                    final Model_Bloque_List_Historial_Reservas mDatosBloque = (Model_Bloque_List_Historial_Reservas) i;

                   // for repaint row even and odd

                    if (position % 2 == 0) { // even
                        // Parity counts every position, headers included. A header at 0 therefore
                        // puts the first block at 1, on the odd layout.
                        v = vi.inflate(R.layout.item_bloque_list_historial_reservas_par, null);
                    } else { // odd
                        v = vi.inflate(R.layout.item_bloque_list_historial_reservas, null);
                    }

                    holder.txt_horaInicio = (TextView) v.findViewById(R.id.txt_horaInicio);
                    Funciones.setFont(context, holder.txt_horaInicio);

                    holder.txt_horaFin = (TextView) v.findViewById(R.id.txt_horaFin);
                    Funciones.setFont(context, holder.txt_horaFin);

                    holder.txt_actividad_reserva = (TextView) v.findViewById(R.id.txt_actividad_reserva);
                    Funciones.setFont(context, holder.txt_actividad_reserva);

                    holder.txt_nombreSala = (TextView) v.findViewById(R.id.txt_nombreSala);
                    Funciones.setFont(context, holder.txt_nombreSala);

                    holder.txt_nombreMonitor = (TextView) v.findViewById(R.id.txt_nombreMonitor);
                    Funciones.setFont(context, holder.txt_nombreMonitor);

                    holder.ic_dificultad = (ImageView) v.findViewById(R.id.ic_dificultad);
                    holder.ic_adaptiv = (ImageView) v.findViewById(R.id.ic_adaptiv);
                    holder.indicador_colorDificultad = (RelativeLayout) v.findViewById(R.id.indicador_colorDificultad);

                    // The listener captures this call's holder, so a bitmap that arrives later is
                    // drawn into this row's icon. Errors are ignored, and the icon keeps its
                    // layout image.
                    if (holder.ic_dificultad != null) {
                        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

                        imageLoader.get(mDatosBloque.getUrlDificultad(), new ImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }

                            @Override
                            public void onResponse(ImageLoader.ImageContainer response,
                                                   boolean isImmediate) {
                                // Volley's ImageLoader can call onResponse at once with a null
                                // bitmap when the image isn't cached, and again when it loads.
                                if (response.getBitmap() != null) {
                                    holder.ic_dificultad.setImageBitmap(response.getBitmap());
                                }
                            }
                        });
                    }


                    if (holder.txt_horaInicio != null) {
                        // Parts are joined as returned, with no padding, so hour "18" and minutes
                        // "30" give "18:30h".
                        holder.txt_horaInicio.setText(mDatosBloque.getHora() + ":" + mDatosBloque.getMinutos() + "h");
                    }

                    if (holder.txt_horaFin != null) {
                        holder.txt_horaFin.setText(mDatosBloque.getHoraFin() + ":" + mDatosBloque.getMinutoFin() + "h");

                    }

                    if (holder.txt_actividad_reserva != null) {
                        // Name, room and instructor are upper-cased, so a null from any of these
                        // getters throws and ends binding in the catch below.
                        holder.txt_actividad_reserva.setText(mDatosBloque.getNombre().toUpperCase());

                    }

                    if (holder.txt_nombreSala != null) {
                        holder.txt_nombreSala.setText(mDatosBloque.getSala().toUpperCase());
                    }

                    if (holder.txt_nombreMonitor != null) {
                        holder.txt_nombreMonitor.setText(mDatosBloque.getNombreCompletoMonitor().toUpperCase());
                    }

                    if (holder.ic_adaptiv != null) {

                        // Only the exact string "2" shows the icon; any other value leaves the
                        // visibility the freshly inflated layout gives it.
                        if (mDatosBloque.getIdEscalaDificultad().equals("2")) {

                            holder.ic_adaptiv.setVisibility(View.VISIBLE);
                        }
                    }

                    if (holder.indicador_colorDificultad != null) {

                        // Parses a hex RGB string, then subtracts 0x1000000 to make the alpha byte
                        // FF. "FF0000" parses to 16711680, and minus 16777216 that is -65536,
                        // which is 0xFFFF0000, opaque red. A malformed string throws into the
                        // catch.
                        hexColorFont = Integer.parseInt(mDatosBloque.getColorCuadrante(), 16);
                        hexColorFont = hexColorFont - 16777216;
                        holder.indicador_colorDificultad.setBackgroundColor(hexColorFont);
                    }

                }

            }

        } catch (Exception e) {
            // The returned row is whatever v holds by then: a partly bound inflated row, or
            // convertView if the failure came before inflation.
            e.printStackTrace();
        }

        return v;

    }
}
