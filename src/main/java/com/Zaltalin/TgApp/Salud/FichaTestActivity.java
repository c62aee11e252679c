/*
 * Shows one result passed in by the results list, whose intent carries the test title, the result
 * and the full legend. onCreate splits the result's values by type and picks the muscle-group
 * adapter from which kind is present. It picks the legend adapter from whether the legend's first
 * title row has a third column.
 */
package com.Zaltalin.TgApp.Salud;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Adapter.Adapter_Ficha_ListadoGruposM_Fuerza;
import com.Zaltalin.TgApp.Adapter.Adapter_Ficha_ListadoGruposM_Medicion;
import com.Zaltalin.TgApp.Adapter.Adapter_LeyendaTestGenerico;
import com.Zaltalin.TgApp.Adapter.Adapter_LeyendaTestTension;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.LeyendaTest.Item_SeccionLeyenda;
import com.Zaltalin.TgApp.Salud.LeyendaTest.SeccionTablaLeyendaTest;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;
import com.Zaltalin.TgApp.Salud.TestMedicion.Model_TestMedicion;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A result's detail: its muscle groups with their strength or measurement values, and the test's
 * legend (three columns for blood pressure, two for the others).
 */
public class FichaTestActivity extends TgBaseActivity {
    public static final String RESULTADO = "RESULTADO";
    public static final String LEYENDA = "LEYENDA";

    @BindView(R.id.txt_titulo_test)
    TextView txt_titulo_test;
    @BindView(R.id.txt_fecha)
    TextView txt_fecha;
    @BindView(R.id.lv_grupos_musculares)
    ListView lv_grupos_musculares;
    @BindView(R.id.lv_leyenda)
    ListView lv_leyenda;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ficha_test);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, txt_titulo_test);
        Funciones.setFont(this, txt_fecha);
        Model_ListadoFechas resultado = (Model_ListadoFechas) getIntent().getSerializableExtra(RESULTADO);
        txt_titulo_test.setText(getIntent().getStringExtra(ListadoFechasTestActivity.TITULO));
        txt_fecha.setText(resultado.getFecha());

        ArrayList<Model_TestFuerza> fuerza = new ArrayList<>();
        ArrayList<Model_TestMedicion> medicion = new ArrayList<>();
        // Results that reach this screen are not VO2 ones, so the object is the list parseResult
        // built; any element that is not a Model_TestFuerza is cast as a Model_TestMedicion.
        for (Object value : (ArrayList<?>) resultado.getObject()) {
            if (value instanceof Model_TestFuerza) {
                fuerza.add((Model_TestFuerza) value);
            } else {
                medicion.add((Model_TestMedicion) value);
            }
        }
        // A result holds only one kind of value, so an empty measurement list means strength
        // values; a result with no values at all also gets the strength adapter, with an empty
        // list.
        lv_grupos_musculares.setAdapter(medicion.isEmpty() ? new Adapter_Ficha_ListadoGruposM_Fuerza(this, fuerza)
                : new Adapter_Ficha_ListadoGruposM_Medicion(this, medicion));

        ArrayList<Item_SeccionLeyenda> leyenda = (ArrayList<Item_SeccionLeyenda>) getIntent().getSerializableExtra(LEYENDA);
        // The legend starts with a title row, since each section's titles are added before its
        // rows. A missing third title arrives as an empty string from optString, so titles [a, b]
        // pick the two-column adapter and [a, b, c] pick the three-column one. An empty legend
        // also gets the two-column adapter.
        boolean tresColumnas = !leyenda.isEmpty() && !((SeccionTablaLeyendaTest) leyenda.get(0)).getTitulo3().isEmpty();
        lv_leyenda.setAdapter(tresColumnas ? new Adapter_LeyendaTestTension(this, leyenda) : new Adapter_LeyendaTestGenerico(this, leyenda));
    }
}
