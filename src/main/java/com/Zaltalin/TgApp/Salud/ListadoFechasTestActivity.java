/*
 * Loads one test's results from the health service and shows them as two lists: the dated results
 * and the muscle groups found in them. onCreate sets the title, wires both list clicks and sends
 * the request. onRequestSuccess parses results, groups and legend into the activity's three lists,
 * then sets the adapters. The click handlers index those same lists by position, so they work only
 * after a successful response has filled them. A result opens FichaTestActivity with the shared
 * legend, and a group opens a dialog gathered from every result.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoFechas;
import com.Zaltalin.TgApp.Adapter.Adapter_ListadoGruposM;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.LeyendaTest.BloqueTablaLeyendaTest;
import com.Zaltalin.TgApp.Salud.LeyendaTest.Item_SeccionLeyenda;
import com.Zaltalin.TgApp.Salud.LeyendaTest.SeccionTablaLeyendaTest;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_GruposMusculares;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;
import com.Zaltalin.TgApp.Salud.TestMedicion.Model_TestMedicion;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A test's dated results (a VO2 result shows its value in the row; the others open their detail)
 * and the muscle groups it measures, each opening its values by date.
 */
public class ListadoFechasTestActivity extends TgBaseActivity implements VolleyRequest.IRequestCallback {
    public static final String NUM_TEST = "NUM_TEST";
    public static final String TITULO = "TITULO";
    /**
     * The same tag is used both to send the request and to cancel it in onDestroy.
     */
    private static final String TASK_GET_RESULTS = "taskGetHealthResults";

    @BindView(R.id.txt_titulo_test)
    TextView txt_titulo_test;
    @BindView(R.id.lv_fechas)
    ListView lv_fechas;
    @BindView(R.id.lv_grupos_musculares)
    ListView lv_grupos_musculares;

    /**
     * Filled in response order; the dates list shows this list, so click positions map straight
     * onto it.
     */
    private final ArrayList<Model_ListadoFechas> resultados = new ArrayList<>();
    /**
     * Distinct muscle group names in first-seen order across all results, filled while parsing.
     */
    private final ArrayList<Model_GruposMusculares> grupos = new ArrayList<>();
    /**
     * The whole legend flattened into one list: each section's title row followed by its value
     * rows.
     */
    private final ArrayList<Item_SeccionLeyenda> leyenda = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_fechas_test);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, txt_titulo_test);
        txt_titulo_test.setText(getIntent().getStringExtra(TITULO));
        lv_fechas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onResultClick(resultados.get(position));
            }
        });
        lv_grupos_musculares.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onGroupClick(grupos.get(position).getGrupoMuscular());
            }
        });
        // The path resource is formatted with the test number from the intent, which is 0 when the
        // extra is missing.
        String url = getString(R.string.url_base_health) + getString(R.string.url_get_health_results, getIntent().getIntExtra(NUM_TEST, 0));
        new VolleyRequest(this).getAsync(url, SaludFragment.sessionHeaders(this), false, TASK_GET_RESULTS);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests sent under this screen's tag before the activity goes away.
        ClassApplication.getInstance().cancelPendingRequests(TASK_GET_RESULTS);
        super.onDestroy();
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        try {
            JSONObject d = response.getJSONObject("d");
            // Every result row carries the same test number, read again from the intent.
            int numTest = getIntent().getIntExtra(NUM_TEST, 0);
            JSONArray list = d.getJSONArray("resultados");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // parseResult runs before the row is added, and it also appends any newly seen
                // groups to grupos.
                resultados.add(new Model_ListadoFechas(numTest, item.getInt("numRegistro"), item.getString("fecha"), parseResult(item)));
            }
            JSONArray secciones = d.getJSONArray("leyenda");
            for (int i = 0; i < secciones.length(); i++) {
                JSONArray titulos = secciones.getJSONObject(i).getJSONArray("titulos");
                // Titles and rows have two or three entries; optString gives an empty string for a
                // missing third entry, where getString would throw.
                leyenda.add(new SeccionTablaLeyendaTest(titulos.getString(0), titulos.getString(1), titulos.optString(2)));
                JSONArray filas = secciones.getJSONObject(i).getJSONArray("filas");
                for (int j = 0; j < filas.length(); j++) {
                    JSONArray fila = filas.getJSONArray(j);
                    leyenda.add(new BloqueTablaLeyendaTest(fila.getString(0), fila.getString(1), fila.optString(2)));
                }
            }
            // Adapters are set only after all parsing has succeeded; on any exception neither list
            // gets one, and an error toast is shown instead.
            lv_fechas.setAdapter(new Adapter_ListadoFechas(this, resultados));
            lv_grupos_musculares.setAdapter(new Adapter_ListadoGruposM(this, grupos));
        } catch (Exception e) {
            e.printStackTrace();
            // Parsing failures share the network failure path; the handler ignores the error
            // argument.
            onRequestError(null, tag);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag) {
        Toast.makeText(this, R.string.txt_health_error, Toast.LENGTH_LONG).show();
    }

    /**
     * The result's object: a Model_VO2, or its muscle groups (strength or measurement), whose names
     * also fill the list of groups.
     */
    private Object parseResult(JSONObject item) throws Exception {
        // A vo2 key wins over any value arrays.
        if (item.has("vo2")) {
            return new Model_VO2(item.getString("vo2"));
        }
        JSONArray fuerza = item.optJSONArray("fuerza");
        JSONArray medicion = item.optJSONArray("medicion");
        // Strength values take precedence when both arrays exist; with neither, the loop is
        // skipped and the result is an empty list.
        JSONArray values = fuerza != null ? fuerza : medicion;
        ArrayList<Object> result = new ArrayList<>();
        for (int i = 0; values != null && i < values.length(); i++) {
            JSONObject value = values.getJSONObject(i);
            String grupo = value.getString("grupoMuscular");
            result.add(fuerza != null ? new Model_TestFuerza(grupo, value.getString("peso"), value.getString("repeticiones"))
                    : new Model_TestMedicion(grupo, value.getString("perimetro")));
            // The linear lookup keeps grupos free of duplicates; for example, strength results
            // [Chest, Back] then [Chest] give the groups Chest, Back.
            if (findGroup(grupo) == null) {
                grupos.add(new Model_GruposMusculares(grupo));
            }
        }
        return result;
    }

    /**
     * Names match exactly and case-sensitively; the method returns null when the group is new.
     */
    private Model_GruposMusculares findGroup(String grupo) {
        for (Model_GruposMusculares item : grupos) {
            if (item.getGrupoMuscular().equals(grupo)) {
                return item;
            }
        }
        return null;
    }

    private void onResultClick(Model_ListadoFechas resultado) {
        if (resultado.getObject() instanceof Model_VO2) {
            // A VO2 result has no detail screen, because its value is already shown in its row.
            return;
        }
        Intent intent = new Intent(this, FichaTestActivity.class);
        intent.putExtra(TITULO, getIntent().getStringExtra(TITULO));
        intent.putExtra(FichaTestActivity.RESULTADO, resultado);
        // The whole legend goes with every result, since it belongs to the test rather than to a
        // date.
        intent.putExtra(FichaTestActivity.LEYENDA, leyenda);
        startActivity(intent);
    }

    /**
     * The group's values, one line a date.
     */
    private void onGroupClick(String grupo) {
        // Results are walked in list order, and each value that matches both in type and in exact
        // group name becomes one line, so a group measured on three dates gives three lines.
        ArrayList<String> lines = new ArrayList<>();
        for (Model_ListadoFechas resultado : resultados) {
            for (Object value : (ArrayList<?>) resultado.getObject()) {
                if (value instanceof Model_TestFuerza && ((Model_TestFuerza) value).getGrupoMuscular().equals(grupo)) {
                    lines.add(getString(R.string.txt_health_line_fuerza, resultado.getFecha(),
                            ((Model_TestFuerza) value).getPeso(), ((Model_TestFuerza) value).getRepeticiones()));
                } else if (value instanceof Model_TestMedicion && ((Model_TestMedicion) value).getGrupoMuscular().equals(grupo)) {
                    lines.add(getString(R.string.txt_health_line_medicion, resultado.getFecha(), ((Model_TestMedicion) value).getPerimetro()));
                }
            }
        }
        // The lines are shown as dialog items with no click listener, and the accept button has no
        // listener either.
        new AlertDialog.Builder(this).setTitle(grupo.toUpperCase())
                .setItems(lines.toArray(new String[0]), null)
                .setPositiveButton(R.string.txt_accept, null).show();
    }
}
