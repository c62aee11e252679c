/*
 * Fetches the awards history when the view is built and fills the list from the callback. A
 * success parses the "historial" array with Gson and then branches: with no periods only the
 * empty-history text shows, and otherwise one header row goes ahead of the periods in a single
 * Item list for the adapter. Any exception while parsing or filling falls through to the error
 * path, which hides the spinner and shows a generic toast. The request carries a tag, and
 * onDestroy cancels whatever is still pending under it.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoHistoricoRecompensas_Premios;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Recompensa.SeccionListadoHistoricoRecompensa;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.Item;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Awards tab with the member's rewards history: a header row, then one row a period.
 */
public class TabListadoInicialPremios extends Fragment implements VolleyRequest.IRequestCallback {

    /**
     * Tag of the history request; onDestroy cancels pending requests under this same string, so
     * the two must stay equal.
     */
    private static final String TASK_GET_HISTORY = "taskGetHistorialPremios";
    private ListView list_historial;
    private ProgressBar pg_datos;
    private TextView txt_sin_historial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_listado_inicial_premios, container, false);
        list_historial = (ListView) view.findViewById(R.id.list_historial);
        pg_datos = (ProgressBar) view.findViewById(R.id.pg_datos);
        txt_sin_historial = (TextView) view.findViewById(R.id.txt_sin_historial);
        Funciones.setFont(getActivity(), txt_sin_historial);

        // Token and centre id saved at login; when absent, the headers get an empty token and
        // centre 0.
        SharedPreferences prefsLogin = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // The answer returns to this fragment's onRequestSuccess or onRequestError with
        // TASK_GET_HISTORY as tag.
        new VolleyRequest(this).getAsync(getString(R.string.url_base_loyalti) + getString(R.string.url_get_awards_history),
                new DefaultHeaders(prefsLogin.getString("accessToken", ""), prefsLogin.getInt("idCentro", 0)), false, TASK_GET_HISTORY);
        return view;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        try {
            // Hidden first, so the spinner also goes away on the empty path and when parsing
            // fails.
            pg_datos.setVisibility(View.GONE);
            // Gson maps each object of "historial" to a period by field name; a missing
            // "historial" key throws JSONException and ends on the error path.
            List<Model_ArrayHistorialCicloVida_WS> historial = new Gson().fromJson(response.getJSONArray("historial").toString(),
                    new TypeToken<List<Model_ArrayHistorialCicloVida_WS>>() {}.getType());
            // With no periods the list never gets an adapter, so the header row is never shown on
            // its own.
            if (historial.isEmpty()) {
                txt_sin_historial.setVisibility(View.VISIBLE);
                return;
            }
            ArrayList<Item> items = new ArrayList<>();
            // Header first: the adapter tells it apart because its isSecction() is true, while
            // every period answers false.
            items.add(new SeccionListadoHistoricoRecompensa(getString(R.string.txt_titulo_fecha),
                    getString(R.string.txt_titulo_categoria), getString(R.string.txt_titulo_puesto)));
            items.addAll(historial);
            list_historial.setAdapter(new Adapter_ListadoHistoricoRecompensas_Premios(getActivity(), items));
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(null, tag);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag) {
        try {
            pg_datos.setVisibility(View.GONE);
            // After detach getActivity() returns null; the surrounding try keeps a failing toast
            // from escaping the callback.
            Toast.makeText(getActivity(), R.string.error_generic_loyalti, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the request still queued under this tag when the fragment is destroyed.
        ClassApplication.getInstance().cancelPendingRequests(TASK_GET_HISTORY);
        super.onDestroy();
    }
}
