/*
 * Draws the answer rows of a survey question and records the user's choice on the answer models
 * themselves. At most one box is checked at a time. selected_position holds the chosen row, and
 * each click rewrites the "true"/"false" selection string on the affected models. Each click then
 * calls notifyDataSetChanged, so every row redraws its box from that index. Type "1" rows also
 * keep a text field, which copies every edit into its model and has its focus re-requested after a
 * short delay.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.Encuestas.Model_ArrayRespuestas_WS;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

/**
 * Answer list for a generic survey question: type "0" is a checkbox, type "1" is a checkbox with a
 * text field, and any other type is drawn as a checkbox too.
 */
public class Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero extends ArrayAdapter<Model_ArrayRespuestas_WS> {

    /**
     * Holds the same model objects as _items, so selection and text written through _items are
     * seen through this list too.
     */
    protected ArrayList<Model_ArrayRespuestas_WS> respuestas;
    /**
     * Index of the one checked row, or -1 for none. Checkboxes are drawn from this alone, never
     * from the models' stored selection, so all of them start unchecked.
     */
    private int selected_position = -1;
    //for focus edittext row listview
    private int lastFocussedPosition = -1;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the adapter. That thread must have a Looper, normally the main thread.
     */
    private Handler handler = new Handler();

    public static class ViewHolder {

        TextView txt_titulo;
        CheckBox checkEstado;
        TextView txt_titulo_encuesta_tipo_uno;
        EditText edit_valor_campo_texto;
    }

    private Context context;
    private ArrayList<Model_ArrayRespuestas_WS> _items;
    private LayoutInflater vi;

    public Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero(Context context, ArrayList<Model_ArrayRespuestas_WS> items) {
        super(context, 0, items);
        this.context = context;
        // Snapshot read by getView, while counts come from the list passed to super, so both must
        // keep the same items.
        _items = new ArrayList<>();
        _items.addAll(items);

        respuestas = new ArrayList<>();
        respuestas.addAll(items);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        try {

            final ViewHolder holder = new ViewHolder();
            final Model_ArrayRespuestas_WS row = _items.get(position);

            String tipoRespuesta=row.getTipoRespuesta();

            if (tipoRespuesta.equals("0")) {

                v = vi.inflate(R.layout.row_item_listado_encuestas_respuestas_tipo_cero, null);
                holder.txt_titulo = (TextView) v.findViewById(R.id.txt_titulo);
                Funciones.setFont(context, holder.txt_titulo);
                holder.checkEstado = (CheckBox) v.findViewById(R.id.checkEstado);

                // Shared redraw rule for every answer type: only the row at selected_position
                // shows a check.
                if (selected_position == position) {
                    holder.checkEstado.setChecked(true);
                } else {
                    holder.checkEstado.setChecked(false);
                }

                // CompoundButton toggles before onClick runs, so isChecked() is already the new
                // state. Checking row 4 while row 2 is chosen sets row 2's model to "false", row
                // 4's to "true" and selected_position to 4. The redraw then unchecks row 2. The
                // guard skips the clearing when nothing was chosen yet (-1).
                holder.checkEstado.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (holder.checkEstado.isChecked()) {

                            if (selected_position >= 0) _items.get(selected_position).setRespuestaSelect("false");
                            row.setRespuestaSelect("true");
                            selected_position = position;


                        }else{
                            // Unchecking the chosen row clears its model and leaves no row
                            // selected.
                            row.setRespuestaSelect("false");
                            selected_position = -1;
                        }
                        notifyDataSetChanged();
                    }

                });

                if (holder.txt_titulo != null) {
                    holder.txt_titulo.setText(row.getRespuesta().toUpperCase());
                }

            } else if (tipoRespuesta.equals("1")) {

                v = vi.inflate(R.layout.row_item_listado_encuestas_respuestas_tipo_respuesta_uno, null);
                holder.txt_titulo_encuesta_tipo_uno = (TextView) v.findViewById(R.id.txt_titulo_encuesta_tipo_uno);
                Funciones.setFont(context, holder.txt_titulo_encuesta_tipo_uno);
                holder.edit_valor_campo_texto = (EditText) v.findViewById(R.id.edit_valor_campo_texto);
                Funciones.setFont(context, holder.edit_valor_campo_texto);
                holder.checkEstado = (CheckBox) v.findViewById(R.id.checkEstado);


                if (selected_position == position) {
                    holder.checkEstado.setChecked(true);
                } else {
                    holder.checkEstado.setChecked(false);
                }

                // Same single-choice click rules as type "0" rows. The text field's content stays
                // in the model whether or not the box is checked.
                holder.checkEstado.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (holder.checkEstado.isChecked()) {

                            if (selected_position >= 0) _items.get(selected_position).setRespuestaSelect("false");
                            row.setRespuestaSelect("true");
                            selected_position = position;

                        }else{

                            row.setRespuestaSelect("false");
                            selected_position = -1;

                        }
                        notifyDataSetChanged();
                    }

                });

                if (holder.edit_valor_campo_texto != null) {

                    // When the field gains focus, a task runs 200 ms later and requests focus for
                    // it again, unless another row's field holds lastFocussedPosition. Losing
                    // focus releases that claim, so the next field to gain focus can take it.
                    holder.edit_valor_campo_texto.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {

                            if(hasFocus){

                                handler.postDelayed(new Runnable(){
                                    @Override
                                    public void run() {

                                        if (lastFocussedPosition == -1 || lastFocussedPosition == position) {

                                            lastFocussedPosition = position;
                                            holder.edit_valor_campo_texto.requestFocus();
                                        }
                                    }
                                }, 200);

                            }else{

                                lastFocussedPosition = -1;

                            }

                        }
                    });

                    // The field is inflated again on every redraw, so it takes the text typed so far.
                    holder.edit_valor_campo_texto.setText(row.getCampoTexto());
                    // The watcher is added after setText, so restoring the stored text does not
                    // fire it. From then on, every keystroke is written to this row's model.
                    holder.edit_valor_campo_texto.addTextChangedListener(new TextWatcher() {

                        public void afterTextChanged(Editable s) {

                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            try {
                                row.setCampoTexto(s.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

                if (holder.txt_titulo_encuesta_tipo_uno != null) {
                    holder.txt_titulo_encuesta_tipo_uno.setText(row.getRespuesta().toUpperCase());
                }


            } else {

                // Same layout, binding and click rules as the type "0" branch, written out
                // separately, so a change to one branch does not reach the other.
                v = vi.inflate(R.layout.row_item_listado_encuestas_respuestas_tipo_cero, null);
                holder.txt_titulo = (TextView) v.findViewById(R.id.txt_titulo);
                Funciones.setFont(context, holder.txt_titulo);
                holder.checkEstado = (CheckBox) v.findViewById(R.id.checkEstado);

                if (selected_position == position) {
                    holder.checkEstado.setChecked(true);
                } else {
                    holder.checkEstado.setChecked(false);
                }

                holder.checkEstado.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (holder.checkEstado.isChecked()) {

                            if (selected_position >= 0) _items.get(selected_position).setRespuestaSelect("false");
                            row.setRespuestaSelect("true");
                           selected_position = position;

                        }else{
                            row.setRespuestaSelect("false");
                            selected_position =-1;
                        }
                        notifyDataSetChanged();
                    }

                });

                if (holder.txt_titulo != null) {
                    holder.txt_titulo.setText(row.getRespuesta().toUpperCase());
                }

            }


        } catch (Exception e) {
            // A failure, such as a null answer type or answer text, is printed. v is returned as
            // it stands: convertView if the failure came before inflation, otherwise the partly
            // bound row.
            e.printStackTrace();
        }

        return v;
    }

}
