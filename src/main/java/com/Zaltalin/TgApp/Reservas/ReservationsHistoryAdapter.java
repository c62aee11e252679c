/*
 * Turns a list of reservation history items into rows of two kinds: date headers and reservation
 * entries. getView checks each item's isSecction flag and casts the item to the matching model. It
 * inflates a fresh layout and binds it through ViewHolder or ViewHolderHeader. It then fills in
 * text and fonts, loads a difficulty icon through the application's shared Volley ImageLoader, and
 * colours a strip. Any exception while building a row is printed, and the view built so far is
 * returned, or convertView if nothing was inflated.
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

public class ReservationsHistoryAdapter extends ArrayAdapter<Item> {
    private Context context;
    private ArrayList<Item> _items;
    private LayoutInflater vi;
    /**
     * Shared by all rows, so after getView runs it holds the colour parsed for the most recent
     * reservation row.
     */
    private int hexColorFont;

    // =============================================================================================
    // CONSTRUCTOR
    // =============================================================================================
    public ReservationsHistoryAdapter(Context context, ArrayList<Item> items) {
        // Resource id 0 is passed because getView inflates its own layouts and does not use a
        // default row from the superclass.
        super(context, 0, items);

        this.context = context;

        // The same list the adapter counts, so getView and the count never disagree.
        this._items = items;

        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // =============================================================================================
    // OVERRIDE METHODS
    // =============================================================================================
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        try {
            Item i = _items.get(position);
            if (i != null) {
                // Headers and reservations share one list. The flag decides which subclass the
                // cast expects, and a mismatch throws ClassCastException, which the outer catch
                // prints.
                if (i.isSecction()) {
                    Model_Seccion_List_Historial_Reservas item = (Model_Seccion_List_Historial_Reservas) i;
                    // A new view is inflated on each call, so convertView is replaced and each row
                    // starts from the layout's default visibility.
                    view = vi.inflate(R.layout.item_seccion_list_historial_reservas, null);

                    // Clearing click handling keeps header rows from reacting to taps or long
                    // presses.
                    view.setOnClickListener(null);
                    view.setOnLongClickListener(null);
                    view.setLongClickable(false);

                    ViewHolderHeader headerHolder = new ViewHolderHeader(view);
                    headerHolder.date.setText(item.getFecha());
                    Funciones.setFont(context, headerHolder.date);

                } else {

                    final Model_Bloque_List_Historial_Reservas item = (Model_Bloque_List_Historial_Reservas) i;
                    view = vi.inflate(R.layout.row_item_reservations_v2, null);

                    final ViewHolder holder = new ViewHolder(view);

                    if (holder.tv_hour != null) {
                        // Hour and minute values are joined as the getters return them, so 9 and 5
                        // show as "9:5" unless they already come padded.
                        holder.tv_hour.setText(item.getHora() + ":" + item.getMinutos() + " - " + item.getHoraFin() + ":" + item.getMinutoFin());
                        Funciones.setFont(context, holder.tv_hour);
                    }

                    if (holder.ic_difficulty != null) {

                        // Volley may answer at once from its cache or later. A first immediate
                        // call can carry a null bitmap, so the icon is set only when a bitmap is
                        // present.
                        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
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

                    if (holder.container_difficulty != null) {

                        // Only scale id "2" shows the container; other ids keep the layout's
                        // default visibility. A null id throws here and leaves the remaining
                        // fields unfilled.
                        if (item.getIdEscalaDificultad().equals("2")) {
                            holder.container_difficulty.setVisibility(View.VISIBLE);
                        }
                    }

                    if (holder.tv_title != null) {
                        holder.tv_title.setText(item.getNombre().toUpperCase());
                        Funciones.setFont(context, holder.tv_title);
                    }

                    if (holder.tv_subtitle != null) {
                        // Builds "ROOM / MONITOR" in upper case. A null room or monitor name
                        // throws and skips the fields after it.
                        holder.tv_subtitle.setText(item.getSala().toUpperCase()
                                + " / "
                                + item.getNombreCompletoMonitor().toUpperCase());
                        Funciones.setFont(context, holder.tv_subtitle);
                    }

                    if (holder.tv_status != null) {
                        // The status text is hidden on every reservation row.
                        holder.tv_status.setVisibility(View.GONE);
                    }

                    if (holder.view_colorDifficulty != null) {
                        // The inner catch means a bad colour string only skips the strip colour,
                        // not the rest of the row.
                        try {
                            // RRGGBB hex value minus 0x1000000 gives an opaque ARGB color
                            hexColorFont = Integer.parseInt(item.getColorCuadrante(), 16) - 16777216;
                            holder.view_colorDifficulty.setBackgroundColor(hexColorFont);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    // =============================================================================================
    // VIEW HOLDER
    // =============================================================================================
    static class ViewHolder {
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

    // =============================================================================================
    // VIEW HOLDER
    // =============================================================================================
    static class ViewHolderHeader {
        @BindView(R.id.txt_fecha) TextView date;

        public ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
