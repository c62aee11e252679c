/*
 * Builds the rows of a daily class-booking list from block models. getView inflates a new row each
 * time, alternating two layouts by position parity. It fills the row with a booked or unbooked
 * check image, two place counts, start and end times, class, room and instructor names, a
 * difficulty icon, the ic_adaptiv icon and a colour strip. The end time arrives as a JSON string
 * that is parsed per row. Items whose isSecction() is true get no new view; convertView is
 * returned as received.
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
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.V2.Common.Data.Item;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_List_Reservas_Diarias extends ArrayAdapter<Model_Bloque_Reservas_Diarias> {


    /**
     * A new holder is made per call and never stored on the view, so each row's lookups run every
     * time it is drawn.
     */
    static class ViewHolder {
        TextView txtPlazasLibres, txtPlazasTotal, txt_horaInicio, txt_horaFin, txt_actividad_reserva, txt_nombreSala, txt_nombreMonitor;
        ImageView ic_dificultad, ic_adaptiv, img_selectorEstadoReserva;
        RelativeLayout indicador_colorDificultad;
    }

    /**
     * hexColorFont and the JSON scratch fields below are rewritten for every row drawn and carry
     * nothing from one row to the next.
     */
    private  int hexColorFont,resultado =0;
    private Context context;
    private JSONObject jsonObjHora;
    private String horaFin,hFin,mFin;
    /**
     * Snapshot read by getView. Counts still come from the list passed to super, so both must keep
     * the same items.
     */
    private ArrayList<Model_Bloque_Reservas_Diarias> _items;
    private LayoutInflater vi;

    public Adapter_List_Reservas_Diarias(Context context, ArrayList<Model_Bloque_Reservas_Diarias> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList<>();
        _items.addAll(items);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        final View v;

        holder= new ViewHolder();

            // The model is read as an Item so isSecction() can be asked, then cast back when it is
            // a block.
            Item i = _items.get(position);


                if (!i.isSecction()) {

                    final Model_Bloque_Reservas_Diarias mDatosBloque = (Model_Bloque_Reservas_Diarias) i;


                    // Even positions use the plain layout and odd ones the "_par" layout, the
                    // reverse of the history list's choice.
                    if(position%2 == 0){ // even

                        v = vi.inflate(R.layout.item_bloque_list_reservas_diarias, null);

                    }else{ // odd

                        v = vi.inflate(R.layout.item_bloque_list_reservas_diarias_par, null);
                    }



                    holder.img_selectorEstadoReserva = (ImageView) v.findViewById(R.id.img_selectorEstadoReserva);

                    // A value of 0 shows the disabled check image; any other value, negative
                    // included, shows the enabled one.
                    if(mDatosBloque.getClaseReservada()==0){
                        holder.img_selectorEstadoReserva.setImageResource(R.drawable.btn_check_disabled);

                    }else{
                        holder.img_selectorEstadoReserva.setImageResource(R.drawable.btn_check_enabled);
                    }

                    holder.txtPlazasLibres = (TextView) v.findViewById(R.id.txt_plazas_libres);
                    Funciones.setFont(context, holder.txtPlazasLibres);
                    // The first count shows getReservas(), and the second shows " / " followed by
                    // getPlazasLibres(), so the two read as one pair.
                    holder.txtPlazasLibres.setText(mDatosBloque.getReservas());

                    holder.txtPlazasTotal= (TextView) v.findViewById(R.id.txt_plazas_total);
                    Funciones.setFont(context, holder.txtPlazasTotal);
                    holder.txtPlazasTotal.setText(" / " +mDatosBloque.getPlazasLibres());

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

                    if (holder.txt_horaInicio != null) {
                        // The start time comes preformatted from getHorario(); only the "h" suffix
                        // is added.
                        holder.txt_horaInicio.setText(mDatosBloque.getHorario( )+"h");
                    }




                    if (holder.txt_horaFin != null) {


                       try {


                            // The end time is a JSON object string whose "hours" and "minutes"
                            // values are joined as given, so {"hours":"20","minutes":"15"} shows
                            // "20:15h". Bad JSON or a missing key is caught, and the field keeps
                            // its layout text.
                            horaFin = mDatosBloque.getHoraFin();
                            jsonObjHora = new JSONObject(horaFin);
                            hFin = jsonObjHora.getString("hours");
                            mFin = jsonObjHora.getString("minutes");

                            holder.txt_horaFin.setText(hFin + ":" +mFin + "h");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }catch (Exception e) {
                           e.printStackTrace();
                       }
                    }

                    if (holder.txt_actividad_reserva != null) {
                        // Unlike the history adapter, getView has no outer catch here. A null
                        // name, room or instructor throws out of getView.
                        holder.txt_actividad_reserva.setText(mDatosBloque.getNombre().toUpperCase());

                    }

                    if (holder.txt_nombreSala != null) {
                        holder.txt_nombreSala.setText(mDatosBloque.getSala().toUpperCase());
                    }

                    if (holder.txt_nombreMonitor != null) {

                            holder.txt_nombreMonitor.setText(" / " + mDatosBloque.getNombreCompletoMonitor().toUpperCase());
                   }



                    // Same Volley request as the history list: the listener fills this row's icon
                    // only when a non-null bitmap arrives, and ignores errors.
                    if (holder.ic_dificultad != null) {
                        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

                        imageLoader.get(mDatosBloque.getUrlDificultad(), new ImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }

                            @Override
                            public void onResponse(ImageLoader.ImageContainer response,
                                                   boolean isImmediate) {
                                if (response.getBitmap() != null) {
                                    holder.ic_dificultad.setImageBitmap(response.getBitmap());
                                }
                            }
                        });
                    }

                    if (holder.ic_adaptiv != null) {

                        if(mDatosBloque.getIdEscalaDificultad().equals("2")){

                            holder.ic_adaptiv.setVisibility(View.VISIBLE);
                        }
                    }

                    if (holder.indicador_colorDificultad != null) {

                        // Same hex-to-opaque-ARGB step as the history list: "00FF00" gives 65280 -
                        // 16777216 = -16711936, which is 0xFF00FF00. A malformed string is not
                        // caught and ends getView with the exception.
                        hexColorFont = Integer.parseInt(mDatosBloque.getColorCuadrante(), 16);
                        hexColorFont = hexColorFont - 16777216;
                        holder.indicador_colorDificultad.setBackgroundColor(hexColorFont);
                    }

                } else {
                    // Section items get no row of their own here; the view the list passed in is
                    // returned as is.
                    v = convertView;
                }

        return v;

    }
}
