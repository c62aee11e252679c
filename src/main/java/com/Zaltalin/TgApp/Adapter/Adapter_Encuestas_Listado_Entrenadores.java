/*
 * Fills one list row per trainer entry with the entry's name in upper case and a photo fetched
 * from the entry's URL. The constructor copies the items and gets a LayoutInflater. getView
 * inflates a fresh row, looks up the name and photo views, starts an asynchronous image request
 * through the application-wide Volley ImageLoader, and then sets the name. Any exception while
 * filling a row is printed, and the row is still returned.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Encuestas.Model_ArrayEntrenadores;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class Adapter_Encuestas_Listado_Entrenadores extends ArrayAdapter<Model_ArrayEntrenadores> {
    // DECLARACIÓN DE VARIABLES
    private Context context;
    private ArrayList<Model_ArrayEntrenadores> _items;
    private LayoutInflater vi;

    public Adapter_Encuestas_Listado_Entrenadores(Context context, ArrayList<Model_ArrayEntrenadores> items) {
        // Layout id 0 is passed because getView inflates rows itself; the base class still
        // supplies getCount from the list it was given.
        super(context, 0, items);
        this.context = context;

        // getView reads rows from this copy taken at construction.
        this._items = new ArrayList<Model_ArrayEntrenadores>();
        _items.addAll(items);

        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so a recycled convertView is not reused and no
        // holder is tagged.
        convertView = vi.inflate(R.layout.row_list_entrenadores_encuestas, null);

        try {
            final ViewHolder holder = new ViewHolder();

            final Model_ArrayEntrenadores row = _items.get(position);

            holder.txt_nombre = (TextView) convertView.findViewById(R.id.txt_nombre);
            Funciones.setFont(context, holder.txt_nombre);

            // Obtiene el path de Internet que almacena las imagenes Fotos de Usuarios
            holder.img_fotoUsuario = (ImageView) convertView.findViewById(R.id.img_fotoUsuario);
            if(holder.img_fotoUsuario != null){
                // Cargar las imagenes en el imageView
                ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
                // The listener captures the final holder, so the bitmap lands in the view found
                // for this row even though it arrives later.
                imageLoader.get(row.getFotoURL(), new ImageLoader.ImageListener(){
                    public void onErrorResponse(VolleyError error) {

                    }
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // Volley's ImageLoader can call back first with no bitmap, for example
                        // before the image is cached, so that call leaves the view as the layout
                        // drew it.
                        if (response.getBitmap() != null) {
                            holder.img_fotoUsuario.setImageBitmap(response.getBitmap());
                        }
                    }
                });
            }

            if(holder.txt_nombre != null){
                // A null name throws here and is caught below, so the name view keeps its layout
                // text while the image request already started.
                holder.txt_nombre.setText(row.getNombre().toUpperCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public static class ViewHolder {
        ImageView img_fotoUsuario;
        TextView txt_nombre;
    }
}
