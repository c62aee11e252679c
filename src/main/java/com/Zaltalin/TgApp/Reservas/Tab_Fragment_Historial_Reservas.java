/*
 * Reloads the member's reservation history each time the tab resumes and flattens the server's
 * per-day groups into one list. It rebuilds the shown rows from that list whenever the data or the
 * filter changes. showHistory walks the reservations in server order and keeps those isShown
 * accepts, writing a date header before the first kept reservation of each new day, so a day whose
 * reservations are all filtered out gets no header. The parent screen reads the filter options and
 * the current filter through the public methods and sets both with applyFilter. A tap on a
 * reservation sends it, alone in a list, to the cancel screen.
 */
package com.Zaltalin.TgApp.Reservas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.ReservasFragment;
import com.Zaltalin.TgApp.V2.Common.Data.Item;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Reservations.Activity.CancelReservationsActivity;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * History tab: the member's reservations under the header of their day, filtered by activity
 * group and by past or future (ReservasFragment.StateFilterHelper). A tap opens the cancel screen.
 */
public class Tab_Fragment_Historial_Reservas extends Fragment implements VolleyRequest.IRequestCallback,
        AdapterView.OnItemClickListener {

    /**
     * onResume uses this tag to drop an older pending load before starting another, and
     * onDestroyView drops it when the views go away.
     */
    private static final String TASK_GET_HISTORY = "TASK_GET_HISTORY";

    @BindView(R.id.lv_historial)
    ListView lv_historial;
    @BindView(R.id.txt_sin_reservas)
    TextView txt_sin_reservas;

    private Unbinder unbinder;
    /**
     * Every reservation of the last answer, before filtering; it is cleared on each answer and on
     * each error.
     */
    private final ArrayList<Model_Bloque_List_Historial_Reservas> reservas = new ArrayList<>();
    /**
     * Headers and reservations interleaved as the adapter shows them; the positions in onItemClick
     * index this list.
     */
    private final ArrayList<Item> items = new ArrayList<>();
    /**
     * Chosen group ids; null or empty applies no group filter.
     */
    private Set<Integer> groupFilter;
    /**
     * FILTER_NULL keeps past and future; FILTER_PAST keeps starts before now, and any other value
     * keeps the rest.
     */
    private int stateFilter = ReservasFragment.StateFilterHelper.FILTER_NULL;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_fragment_historial_reservas, container, false);
        // Assigns lv_historial and txt_sin_reservas; this must happen before either is used.
        unbinder = ButterKnife.bind(this, view);
        Funciones.setFont(getActivity(), txt_sin_reservas);
        lv_historial.setOnItemClickListener(this);
        return view;
    }

    /**
     * Loads again on each return, so a cancellation made on the cancel screen shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences settings = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Drops a load still pending from an earlier resume, so only the newest answer fills the
        // list.
        ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_HISTORY);
        // Unlike the awards tabs, the centre id falls back to -1 here.
        new VolleyRequest(this).getAsync(ConfiguracionReservas.getUrlHistorialReservas(getActivity()),
                new DefaultHeaders(settings.getString("accessToken", ""), settings.getInt("idCentro", -1)), true, TASK_GET_HISTORY);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before unbind, because a late answer would run showHistory against views that
        // unbind has set to null.
        ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_HISTORY);
        unbinder.unbind();
        super.onDestroyView();
    }

    //region Filter
    public SparseArray<String> getGroupFilterOptions() {
        // Keyed by group id, so several reservations of one group give one entry, labelled with
        // the name of the last one.
        SparseArray<String> options = new SparseArray<>();
        for (Model_Bloque_List_Historial_Reservas reserva : reservas) {
            options.put(reserva.getIdGrupoActividad(), reserva.getGrupoActividad());
        }
        return options;
    }

    public Set<Integer> getGroupFilter() {
        return groupFilter;
    }

    public int getStateFilter() {
        return stateFilter;
    }

    /**
     * Rebuilds the rows at once from the reservations already loaded, without a new request.
     */
    public void applyFilter(Set<Integer> groupFilter, int stateFilter) {
        this.groupFilter = groupFilter;
        this.stateFilter = stateFilter;
        showHistory();
    }

    private boolean isShown(Model_Bloque_List_Historial_Reservas reserva, Date now) {
        // The group test comes first: with the filter {3}, a reservation of group 5 is hidden
        // whatever the state filter.
        if (groupFilter != null && !groupFilter.isEmpty() && !groupFilter.contains(reserva.getIdGrupoActividad())) {
            return false;
        }
        if (stateFilter == ReservasFragment.StateFilterHelper.FILTER_NULL) {
            return true;
        }
        try {
            // Builds "dd/MM/yyyy HH:mm" from the day, hour and minutes; Locale.US keeps the
            // parsing of the digits independent of the device's locale.
            Date start = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US)
                    .parse(reserva.getFecha() + " " + reserva.getHora() + ":" + reserva.getMinutos());
            // With FILTER_PAST, true is kept only when the start is before now; with any other
            // state, only when it is not, so a start equal to now counts as future.
            return start.before(now) == (stateFilter == ReservasFragment.StateFilterHelper.FILTER_PAST);
        } catch (ParseException e) {
            // Unparseable times are hidden under a past or future filter, but they still show with
            // FILTER_NULL because that case returns earlier.
            return false;
        }
    }
    //endregion

    /**
     * Rebuilds the list: each day's header, then its reservations that pass the filter.
     */
    private void showHistory() {
        // Refilled in place; a new adapter is set below on each rebuild.
        items.clear();
        // One instant per pass, so every reservation is compared with the same now.
        Date now = new Date();
        // Null, so the first kept reservation always starts a header.
        String fecha = null;
        for (Model_Bloque_List_Historial_Reservas reserva : reservas) {
            if (isShown(reserva, now)) {
                // Compared only with the last header, so a day's reservations must arrive
                // together: days A, A, B give the headers A and B, while A, B, A would give A, B,
                // A.
                if (!reserva.getFecha().equals(fecha)) {
                    fecha = reserva.getFecha();
                    items.add(new Model_Seccion_List_Historial_Reservas(fecha));
                }
                items.add(reserva);
            }
        }
        lv_historial.setAdapter(new ReservationsHistoryAdapter(getActivity(), items));
        // The empty text also shows when every reservation is filtered out, and after an error.
        txt_sin_reservas.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    //region VolleyRequest.IRequestCallback
    /**
     * The answer: {"Result":"0","d":[{"fecha":"dd/MM/yyyy","reservas":[reservation, ...]}, ...]}.
     */
    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // Cleared before parsing, so a JSON failure halfway keeps only the reservations read
        // before it.
        reservas.clear();
        try {
            JSONArray d = response.getJSONArray("d");
            for (int i = 0; i < d.length(); i++) {
                String fecha = d.getJSONObject(i).getString("fecha");
                JSONArray dia = d.getJSONObject(i).getJSONArray("reservas");
                for (int j = 0; j < dia.length(); j++) {
                    JSONObject r = dia.getJSONObject(j);
                    // optString gives "" and optInt 0 for missing keys, so a reservation with
                    // missing fields still loads; fecha comes from its day group, not from the
                    // reservation.
                    reservas.add(new Model_Bloque_List_Historial_Reservas(fecha, r.optString("hora"), r.optString("minutos"),
                            r.optString("horaFin"), r.optString("minutoFin"), r.optString("nombre"), r.optString("sala"),
                            r.optString("nombreCompletoMonitor"), r.optString("urlDificultad"), r.optString("idEscalaDificultad"),
                            r.optString("colorCuadrante"), r.optString("idReserva"), r.optInt("idGrupoActividad"), r.optString("grupoActividad")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a parse failure too, showing whatever was read.
        showHistory();
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String tag) {
        // An error empties the list, and showHistory then shows the empty text.
        reservas.clear();
        showHistory();
    }
    //endregion

    /**
     * A reservation opens the cancel screen; headers do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Headers answer true and are ignored.
        if (!items.get(position).isSecction()) {
            ArrayList<Model_Bloque_List_Historial_Reservas> itemAADD = new ArrayList<>();
            // Every non-header entry in items is a Model_Bloque_List_Historial_Reservas, so the
            // cast holds.
            itemAADD.add((Model_Bloque_List_Historial_Reservas) items.get(position));
            Intent intent = new Intent(getActivity(), CancelReservationsActivity.class);
            // Uses the key defined on the schedule tab, so both tabs pass a one-element list under
            // the same extra name.
            intent.putParcelableArrayListExtra(Tab_Fragment_Horario_Reservas.EXTRA_ITEM_AADD, itemAADD);
            startActivity(intent);
        }
    }
}
