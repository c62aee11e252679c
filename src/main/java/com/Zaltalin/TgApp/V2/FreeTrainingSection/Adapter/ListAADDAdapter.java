/*
 * Builds the rows of a list that mixes date section headers with activity entries, choosing a
 * layout for each position from the item's isSecction flag. Header rows show only a title and
 * ignore clicks. Activity rows show the time span, the activity name, and the room and monitor.
 * They also show a difficulty icon fetched through the application's Volley ImageLoader and a
 * colour bar parsed from a hex string. Each getView call inflates a fresh view and binds a new
 * holder; convertView is not reused.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.SecctionAADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class ListAADDAdapter extends ArrayAdapter<ISecctionListView> {
    /**
     * A copy of the constructor list. getView reads positions from this copy, while ArrayAdapter's
     * count comes from the list given to super, so the caller's list must not change size after
     * construction.
     */
    private ArrayList<ISecctionListView> itemsAADD = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds only the most recently parsed colour; it is recomputed for each activity row.
     */
    private int hexColorFont;

    public ListAADDAdapter(Context context, ArrayList<ISecctionListView> itemsAADD) {
        super(context, 0, itemsAADD);
        this.context = context;
        this.itemsAADD.addAll(itemsAADD);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        //  ->  SECCTION DATE
        //  ->  AADD DATE
        ISecctionListView iSecctionListView = itemsAADD.get(position);

        // The flag picks the concrete type: the casts below assume a SecctionAADD for headers and
        // an AADD otherwise, and any other ISecctionListView implementation throws
        // ClassCastException.
        if (iSecctionListView.isSecction()) {
            SecctionAADD item = (SecctionAADD) iSecctionListView;
            View view = inflater.inflate(R.layout.item_seccion_list_historial_reservas, null);

            // Section header is not clickable
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
            view.setLongClickable(false);

            // Holder Header
            final ViewHolderSection headerHolder = new ViewHolderSection(view);
            headerHolder.date.setText(item.getTitle());
            Funciones.setFont(context, headerHolder.date);

            return view;
        } else {
            AADD item = (AADD) iSecctionListView;
            final View view = inflater.inflate(R.layout.row_item_reservations_v2, null);
            final ViewHolderGroup holder = new ViewHolderGroup(view);

            if (holder.tv_hour != null) {
                // Start and end are joined with a dash; for example, a start of 09:00 and an end
                // of 10:00 give 09:00 - 10:00.
                holder.tv_hour.setText(item.gethInicio() + " - " + item.gethFin());
                Funciones.setFont(context, holder.tv_hour);
            }

            if (holder.ic_difficulty != null) {
                ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
                // The request is asynchronous, and Volley can call onResponse first with a null
                // bitmap before the image arrives, hence the null check. Load errors leave the
                // icon unchanged.
                imageLoader.get(item.getUrlDificultad(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isCached) {
                        if (response.getBitmap() != null)
                            holder.ic_difficulty.setImageBitmap(response.getBitmap());
                    }
                });
            }

            if (holder.container_difficulty != null) {
                // The difficulty container is made visible only when the scale id is 2; any other
                // id keeps the visibility set in the layout.
                if (item.getIdEscalaDificultad() == 2) {
                    holder.container_difficulty.setVisibility(View.VISIBLE);
                }
            }

            if (holder.tv_title != null) {
                holder.tv_title.setText(item.getActividad().toUpperCase());
                Funciones.setFont(context, holder.tv_title);
            }

            if (holder.tv_subtitle != null) {
                // Room and monitor are upper-cased and joined with " / "; a null name throws here,
                // outside the try below.
                holder.tv_subtitle.setText(item.getSala().toUpperCase() + " / " + item.getMonitor().toUpperCase());
                Funciones.setFont(context, holder.tv_subtitle);
            }

            if (holder.tv_status != null) {
                // Activity rows in this list never show the status text.
                holder.tv_status.setVisibility(View.GONE);
            }

            try {
                if (holder.view_colorDifficulty != null) {
                    // RRGGBB hex string to an opaque ARGB color
                    hexColorFont = Integer.parseInt(item.getColor(), 16) - 16777216;
                    holder.view_colorDifficulty.setBackgroundColor(hexColorFont);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }
    }

    // HOLDER OPTIMIZADOR ViewHolder
    static class ViewHolderSection {
        @BindView(R.id.txt_fecha)
        TextView date;

        public ViewHolderSection(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the activity-row views of row_item_reservations_v2; a new one is bound for each
     * inflated row.
     */
    static class ViewHolderGroup {
        @BindView(R.id.ic_adaptiv)
        ImageView ic_adaptiv;

        @BindView(R.id.container_difficulty)
        RelativeLayout container_difficulty;
        @BindView(R.id.ic_difficulty)
        ImageView ic_difficulty;
        @BindView(R.id.view_colorDifficulty)
        View view_colorDifficulty;

        @BindView(R.id.tv_hour)
        TextView tv_hour;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;
        @BindView(R.id.tv_status)
        TextView tv_status;


        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
