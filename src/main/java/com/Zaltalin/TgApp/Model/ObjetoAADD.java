/*
 * Reads one scheduled activity from a JSON item and its date object into final fields, so an
 * instance never changes after construction. Times, room, monitor and texts stay as given. Only
 * the date is turned into a weekday number, and that happens once, in the constructor. The
 * schedule adapter reads the activity, hours, room and monitor for its rows.
 */
package com.Zaltalin.TgApp.Model;

import com.Zaltalin.TgApp.Funciones.Funciones;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * One directed activity (AADD) of the week's schedule, read from an item of "itemsHorarioAADD"
 * and its "fecha" ({"year","month","day"}). Any missing key throws.
 */
public class ObjetoAADD {

    private final String actividad;
    private final String urlAADD;
    private final int duracion;
    private final String intensidad;
    private final String hInicio;
    private final String hFin;
    private final String sala;
    private final String descripcion;
    private final String urlMonitor;
    private final String monitor;
    private final String apellidos;
    private final int idGrupo;
    private final int diaSemana;

    /**
     * getString and getInt throw JSONException when a key is absent, and getInt also throws when
     * the value cannot be read as a number. Either way the constructor fails, so no partly built
     * object escapes.
     */
    public ObjetoAADD(JSONObject item, JSONObject fecha) throws Exception {
        actividad = item.getString("actividad");
        urlAADD = item.getString("urlAADD");
        duracion = item.getInt("duracion");
        intensidad = item.getString("intensidad");
        hInicio = item.getString("hInicio");
        hFin = item.getString("hFin");
        sala = item.getString("sala");
        descripcion = item.getString("descripcion");
        urlMonitor = item.getString("urlMonitor");
        monitor = item.getString("monitor");
        apellidos = item.getString("apellidos");
        idGrupo = item.getInt("idGrupo");
        // Starts from the current moment; only year, month and day are replaced, which is all the
        // weekday depends on.
        Calendar calendar = Calendar.getInstance();
        // JSON months are 1-based and Calendar's are 0-based, so "month":1 becomes index 0,
        // January.
        calendar.set(fecha.getInt("year"), fecha.getInt("month") - 1, fecha.getInt("day"));
        // getDayWeek maps Calendar's Sunday (1) to 7 and Monday (2) to 1, giving a 1-to-7 week
        // that starts on Monday.
        diaSemana = Funciones.getDayWeek(calendar.getTime());
    }

    public String getActividad() {
        return actividad;
    }

    public String getUrlAADD() {
        return urlAADD;
    }

    /**
     * Minutes.
     */
    public int getDuracion() {
        return duracion;
    }

    public String getIntensidad() {
        return intensidad;
    }

    /**
     * "HH:mm".
     */
    public String gethInicio() {
        return hInicio;
    }

    public String gethFin() {
        return hFin;
    }

    public String getSala() {
        return sala;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getUrlMonitor() {
        return urlMonitor;
    }

    public String getMonitor() {
        return monitor;
    }

    public String getApellidos() {
        return apellidos;
    }

    /**
     * The activity group, the key of the schedule's filter.
     */
    public int getIdGrupo() {
        return idGrupo;
    }

    /**
     * Day of the week of its date, from 1 (Monday) to 7 (Sunday), as Funciones.getDayWeek.
     */
    public int getDiaSemana() {
        return diaSemana;
    }
}
