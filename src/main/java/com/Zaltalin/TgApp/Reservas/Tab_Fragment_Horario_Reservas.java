/*
 * Shows the classes of the day held in dia, reloading them each time the tab resumes or an arrow
 * moves the day, and lists those that pass the activity-group filter. Each load gets the day's
 * address from ConfiguracionReservas, which also records it so that its cached answer can be
 * cleared after a booking. An answer replaces clases; showSchedule then copies the passing classes
 * into clasesFiltradas, which the adapter shows and onItemClick indexes. The filter lives in a
 * static field, so every instance shares it and it outlives the view; the parent builds the filter
 * options from the loaded classes.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Reservations.Activity.ReservationsWithPostsActivity;
import com.Zaltalin.TgApp.V2.Reservations.Activity.ReservationsWithoutPostsActivity;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

/**
 * Schedule tab: the classes of one day (today at first, the arrows move a day), filtered by
 * activity group. A tap opens the booking screen, with the places grid when the class has places.
 */
public class Tab_Fragment_Horario_Reservas extends Fragment implements VolleyRequest.IRequestCallback,
        AdapterView.OnItemClickListener, View.OnClickListener {

    //region Extras of the booking and cancel screens
    public static final String EXTRA_ITEM_AADD = "itemAADD";
    /**
     * The date travels as text made with String.valueOf from the class's ints, so 7 becomes "7".
     */
    public static final String EXTRA_DAY = "day";
    public static final String EXTRA_MONTH = "month";
    public static final String EXTRA_YEAR = "year";
    //endregion

    /**
     * The activity groups shown; null or empty shows every class. ReservasFragment reads it to
     * open the filter.
     */
    public static Set<Integer> filtroGruposActividad;

    /**
     * loadSchedule uses this tag to drop an older pending load, and onDestroyView drops it when
     * the views go away.
     */
    private static final String TASK_GET_SCHEDULE = "TASK_GET_SCHEDULE";

    @BindView(R.id.btn_dia_anterior)
    Button btn_dia_anterior;
    @BindView(R.id.txt_dia)
    TextView txt_dia;
    @BindView(R.id.btn_dia_siguiente)
    Button btn_dia_siguiente;
    @BindView(R.id.lv_reservas)
    ListView lv_reservas;
    @BindView(R.id.txt_sin_clases)
    TextView txt_sin_clases;

    private Unbinder unbinder;
    /**
     * Set to the current moment when the fragment is created and kept while the view is rebuilt;
     * only onClick moves it.
     */
    private final Calendar dia = Calendar.getInstance();
    /**
     * Every class of the last answer, before filtering.
     */
    private final ArrayList<Model_Bloque_Reservas_Diarias> clases = new ArrayList<>();
    /**
     * The classes shown; positions in onItemClick index this list, not clases.
     */
    private final ArrayList<Model_Bloque_Reservas_Diarias> clasesFiltradas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_fragment_horario_reservas, container, false);
        // Assigns the buttons, texts and list; loadSchedule needs them, which is why it runs from
        // onResume.
        unbinder = ButterKnife.bind(this, view);
        Funciones.setFont(getActivity(), txt_dia);
        Funciones.setFont(getActivity(), txt_sin_clases);
        btn_dia_anterior.setOnClickListener(this);
        btn_dia_siguiente.setOnClickListener(this);
        lv_reservas.setOnItemClickListener(this);
        return view;
    }

    /**
     * Loads again on each return, so a booking made on the booking screen shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSchedule();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before unbind, because a late answer would run showSchedule against views that
        // unbind has set to null.
        ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_SCHEDULE);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the next button counts as previous. Calendar.add rolls over
        // months and years, so the last day of a month plus 1 becomes day 1 of the next month.
        dia.add(Calendar.DAY_OF_MONTH, v.getId() == R.id.btn_dia_siguiente ? 1 : -1);
        loadSchedule();
    }

    private void loadSchedule() {
        // Weekday name in the device's language, then dd/MM/yyyy, all upper-cased.
        txt_dia.setText(new SimpleDateFormat("EEEE dd/MM/yyyy", Locale.getDefault()).format(dia.getTime()).toUpperCase());
        SharedPreferences settings = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Calendar.MONTH counts from 0, so +1 gives the 1-12 month the address takes (January
        // gives 1); the call also records the address for later cache clearing.
        String url = ConfiguracionReservas.getUrlDisponibilidadReservas(getActivity(), dia.get(Calendar.DAY_OF_MONTH),
                dia.get(Calendar.MONTH) + 1, dia.get(Calendar.YEAR));
        // After quick arrow taps, this cancels the earlier day's pending load, so only the newest
        // day's answer fills the list.
        ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_SCHEDULE);
        // The centre id falls back to -1 when none was saved.
        new VolleyRequest(this).getAsync(url, new DefaultHeaders(settings.getString("accessToken", ""), settings.getInt("idCentro", -1)),
                true, TASK_GET_SCHEDULE);
    }

    //region Filter
    /**
     * The groups of the day's classes, by id.
     */
    public SparseArray<String> getFilterOptions() {
        // Keyed by id, so several classes of one group give one entry.
        SparseArray<String> options = new SparseArray<>();
        for (Model_Bloque_Reservas_Diarias clase : clases) {
            try {
                // objectActividad holds a JSON object as text; a class whose text does not parse
                // or lacks either key is logged and left out of the options.
                JSONObject actividad = new JSONObject(clase.getObjectActividad());
                options.put(actividad.getInt("idGrupoActividad"), actividad.getString("grupoActividad"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return options;
    }

    /**
     * The static field changes for every instance; the rows are rebuilt now without a new request.
     */
    public void applyFilter(Set<Integer> filter) {
        filtroGruposActividad = filter;
        showSchedule();
    }

    private boolean isShown(Model_Bloque_Reservas_Diarias clase) {
        if (filtroGruposActividad == null || filtroGruposActividad.isEmpty()) {
            return true;
        }
        try {
            // With the filter {2, 4}, a class of group 4 shows and one of group 7 is hidden; an
            // unparseable objectActividad is hidden whenever a filter is set.
            return filtroGruposActividad.contains(new JSONObject(clase.getObjectActividad()).getInt("idGrupoActividad"));
        } catch (JSONException e) {
            return false;
        }
    }
    //endregion

    private void showSchedule() {
        clasesFiltradas.clear();
        for (Model_Bloque_Reservas_Diarias clase : clases) {
            if (isShown(clase)) {
                clasesFiltradas.add(clase);
            }
        }
        // A new adapter on each rebuild, over the filtered list.
        lv_reservas.setAdapter(new ReservationsAvailableAdapter(getActivity(), clasesFiltradas));
        // The empty text also shows when the filter hides every class, and after an error.
        txt_sin_clases.setVisibility(clasesFiltradas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    //region VolleyRequest.IRequestCallback
    /**
     * The answer: {"Result":"0","d":[class, ...]}, each class with the fields of
     * Model_Bloque_Reservas_Diarias.
     */
    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // Cleared before parsing, so a JSON failure halfway keeps only the classes read before it.
        clases.clear();
        try {
            JSONArray d = response.getJSONArray("d");
            for (int i = 0; i < d.length(); i++) {
                JSONObject c = d.getJSONObject(i);
                // Missing keys give "" or 0; a missing fichaAsientos, for example, reads 0 and
                // later opens the screen without places.
                clases.add(new Model_Bloque_Reservas_Diarias(c.optString("nombre"), c.optString("plazasLibres"), c.optString("plazasTotal"),
                        c.optInt("claseReservada"), c.optInt("fichaAsientos"), c.optString("objectActividad"), c.optString("horario"),
                        c.optString("sala"), c.optString("idHorarioActividad"), c.optString("tieneAsientos"), c.optString("descripcion"),
                        c.optString("duracion"), c.optString("reservas"), c.optString("nombreCompletoMonitor"), c.optString("idReserva"),
                        c.optString("plazasOnline"), c.optString("idEscalaBorg"), c.optString("idEscalaDificultad"), c.optString("urlDificultad"),
                        c.optString("colorCuadrante"), c.optString("horaFin"), c.optInt("bookingStateOnline"), c.optString("fechaActual"),
                        c.optInt("year"), c.optInt("month"), c.optInt("day"), c.optString("hora"), c.optInt("remainingPlacesOnline")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a parse failure too, showing whatever was read.
        showSchedule();
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String tag) {
        // An error empties the list, and showSchedule then shows the empty text.
        clases.clear();
        showSchedule();
    }
    //endregion

    /**
     * Opens the booking screen of the class, with its places when it has them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Model_Bloque_Reservas_Diarias clase = clasesFiltradas.get(position);
        // Only fichaAsientos equal to 1 opens ReservationsWithPostsActivity; any other value, 0
        // included, opens ReservationsWithoutPostsActivity.
        Intent intent = new Intent(getActivity(), clase.getFichaAsientos() == 1
                ? ReservationsWithPostsActivity.class : ReservationsWithoutPostsActivity.class);
        ArrayList<Model_Bloque_Reservas_Diarias> itemAADD = new ArrayList<>();
        itemAADD.add(clase);
        // A one-element list under EXTRA_ITEM_AADD, the same key the history tab uses for the
        // cancel screen.
        intent.putParcelableArrayListExtra(EXTRA_ITEM_AADD, itemAADD);
        intent.putExtra(EXTRA_DAY, String.valueOf(clase.getDay()));
        intent.putExtra(EXTRA_MONTH, String.valueOf(clase.getMonth()));
        intent.putExtra(EXTRA_YEAR, String.valueOf(clase.getYear()));
        startActivity(intent);
    }
}
