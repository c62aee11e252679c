/*
 * Builds one list row per reservation block for a day. getView inflates the reservation row
 * layout, binds its views through ViewHolder and fills them from the item: time range, difficulty
 * icon and colour, class name, room and instructor, and a status text chosen by the online booking
 * state. getHourEnd turns the end time JSON into "hours:minutes" for the time range. The adapter
 * reads items from its own copy of the list passed in, so that copy must match the list given to
 * ArrayAdapter.
 */
package com.Zaltalin.TgApp.Reservas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.Item;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationsAvailableAdapter extends ArrayAdapter<Model_Bloque_Reservas_Diarias> {

    private LayoutInflater vi;
    private int resultado = 0;
    private ArrayList<Model_Bloque_Reservas_Diarias> _items;
    private Context context;
    private String hFin,mFin;
    private int hexColorFont;
    private JSONObject jsonObjHora;
    private String horaFin;

    /**
     * Passes 0 as the layout id because getView inflates rows itself; _items is a separate list
     * with the same elements, and getView reads only from it.
     */
    public ReservationsAvailableAdapter(Context context,ArrayList<Model_Bloque_Reservas_Diarias> items) {
        super(context, 0,items);
        this.context=context;
        this._items=new ArrayList<>();
        this._items.addAll(items);
        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Views of one row; the constructor binds them at once, so a holder is usable as soon as it is
     * created.
     */
    static class ViewHolder{
        @BindView(R.id.tv_hour) TextView tv_hour;
        @BindView(R.id.ic_difficulty) ImageView ic_difficulty;
        @BindView(R.id.container_difficulty) RelativeLayout container_difficulty;
        @BindView(R.id.ic_adaptiv) ImageView ic_adaptiv;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_subtitle) TextView tv_subtitle;
        @BindView(R.id.tv_status) TextView tv_status;
        @BindView(R.id.view_colorDifficulty) View view_colorDifficulty;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflates a new row and a new holder on every call, so the row never carries state from an
     * earlier item; for an item whose isSecction is true nothing is inflated and convertView is
     * returned as given.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder;
        Item i = _items.get(position);

        if(!i.isSecction()){
            Model_Bloque_Reservas_Diarias item=(Model_Bloque_Reservas_Diarias)i;
            v = vi.inflate(R.layout.row_item_reservations_v2, null);
            holder=new ViewHolder(v);

            //  -------------- Hour Class --------------
            if (holder.tv_hour!=null){
                // A bad or missing end time makes getHourEnd return an empty string, for example
                // "10:00 - ".
                holder.tv_hour.setText(item.getHorario() + " - " + getHourEnd(item.getHoraFin()));
                Funciones.setFont(context,holder.tv_hour);
            }

            //  -------------- Difficulty --------------
            if (holder.ic_difficulty!=null){
                ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
                // The image arrives through a listener, possibly after this method returns; the
                // listener writes into the final holder, which is why holder is declared final.
                imageLoader.get(item.getUrlDificultad(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (response.getBitmap() != null) {
                            holder.ic_difficulty.setImageBitmap(response.getBitmap());
                        }
                    }
                });

            }

            // Only the value "2" makes the container visible; any other value leaves the
            // visibility set in the layout.
            if (holder.container_difficulty!=null && item.getIdEscalaDificultad().equals("2")){
                holder.container_difficulty.setVisibility(View.VISIBLE);
            }

            //  -------------- Class Title --------------
            if (holder.tv_title!=null){
                holder.tv_title.setText(item.getNombre().toUpperCase());
                Funciones.setFont(context,holder.tv_title);
            }

            //  -------------- Sala - Monitor --------------
            if (holder.tv_subtitle!=null){
                // Text reads "ROOM / INSTRUCTOR" in upper case; sala and the instructor name must
                // be non-null.
                holder.tv_subtitle.setText(
                        item.getSala().toUpperCase()+" / "+
                                item.getNombreCompletoMonitor().toUpperCase());
                Funciones.setFont(context,holder.tv_subtitle);
            }

            //  -------------- Status - Reservations --------------
            if (holder.tv_status!=null) {
                if(item.getBookingStateOnline()==0){//No hay reservas online
                    holder.tv_status.setText(
                            item.getReservas()+"/"+item.getPlazasLibres());
                }else if(item.getBookingStateOnline()==1){//Reservar
                    holder.tv_status.setText(
                            context.getResources()
                                    .getString(R.string.txt_reservations_available)
                                    .toUpperCase());
                }else if(item.getBookingStateOnline()==2){//Reservado
                    holder.tv_status.setText(
                            context.getResources()
                                    .getString(R.string.txt_reservations_reservered)
                                    .toUpperCase());
                }else if(item.getBookingStateOnline()==3){//Completo
                    holder.tv_status.setText(
                            context.getResources()
                                    .getString(R.string.txt_full_booking)
                                    .toUpperCase());
                }
                else if(item.getBookingStateOnline()==4){//No Reservar
                    holder.tv_status.setText(
                            context.getResources()
                                    .getString(R.string.txt_reservations_not_available)
                                    .toUpperCase());
                }
                Funciones.setFont(context,holder.tv_status);
            }

            //  -------------- color de difucltad --------------
            if (holder.view_colorDifficulty!=null)
                try {
                    // For "FF0000": 16711680 - 16777216 = -65536, which is 0xFFFF0000, opaque red.
                    // Null or non-hex text throws, the exception is caught, and the bar keeps its
                    // previous background.
                    hexColorFont = Integer.parseInt(item.getColorCuadrante(), 16) - 16777216;//RRGGBB -> opaque ARGB
                    holder.view_colorDifficulty.setBackgroundColor(hexColorFont);
                }catch (Exception e){
                    e.printStackTrace();
                }
        }
        return  v;
    }

    /**
     * Parses the text as a JSON object and joins its "hours" and "minutes" values with a colon,
     * for example {"hours":"11","minutes":"30"} gives "11:30". Malformed JSON, a missing key or
     * null input is caught and gives an empty string. The parsed parts are stored in adapter
     * fields and overwritten on every call.
     */
    private String getHourEnd(String hourEnd){
        String hour = "";
        try{
            jsonObjHora = new JSONObject(hourEnd);
            hFin=jsonObjHora.getString("hours");
            mFin=jsonObjHora.getString("minutes");
            return hFin + ":" + mFin;
        } catch (JSONException e) {
            e.printStackTrace();
            return hour;
        } catch (Exception e) {
            e.printStackTrace();
            return hour;
        }
    }
}
