/*
 * Holds one reservation of the history as the history tab parses it; the tab puts it under its
 * day's header and sends it inside an Intent to the cancel screen. The Parcel constructor reads
 * thirteen strings and one int, with the int second to last, in the exact order writeToParcel
 * writes them, so adding or moving a field means changing both places. isSecction false marks it
 * as a reservation row and not a header, both for the list and for the tap handler.
 */
package com.Zaltalin.TgApp.Reservas;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

/**
 * One reservation of the history, under the date header of its day (fecha, "dd/MM/yyyy"). Hours
 * and minutes come apart, as the server sends them; it travels to the cancel screen as a
 * Parcelable.
 */
public class Model_Bloque_List_Historial_Reservas implements Parcelable, Item {

    /**
     * Joined with hora and minutos by the history tab to tell past from future, and compared with
     * the previous row's date to decide where a new day header starts.
     */
    private String fecha;
    /**
     * Together with minutos, this is parsed as "HH:mm" by the filter; text that does not parse
     * hides the reservation whenever a past or future filter is set.
     */
    private String hora;
    private String minutos;
    /**
     * End time, kept as separate hour and minute text like the start.
     */
    private String horaFin;
    private String minutoFin;
    private String nombre;
    private String sala;
    private String nombreCompletoMonitor;
    private String urlDificultad;
    private String idEscalaDificultad;
    private String colorCuadrante;
    private String idReserva;
    /**
     * Read with optInt, so it is 0 when the key is missing; the group filter keys on this id, and
     * grupoActividad is the label shown for it in the filter options.
     */
    private int idGrupoActividad;
    private String grupoActividad;

    /**
     * Leaves every string null and the group id 0.
     */
    public Model_Bloque_List_Historial_Reservas() {
    }

    public Model_Bloque_List_Historial_Reservas(String fecha, String hora, String minutos, String horaFin, String minutoFin,
                                               String nombre, String sala, String nombreCompletoMonitor,
                                               String urlDificultad, String idEscalaDificultad, String colorCuadrante,
                                               String idReserva, int idGrupoActividad, String grupoActividad) {
        this.fecha = fecha;
        this.hora = hora;
        this.minutos = minutos;
        this.horaFin = horaFin;
        this.minutoFin = minutoFin;
        this.nombre = nombre;
        this.sala = sala;
        this.nombreCompletoMonitor = nombreCompletoMonitor;
        this.urlDificultad = urlDificultad;
        this.idEscalaDificultad = idEscalaDificultad;
        this.colorCuadrante = colorCuadrante;
        this.idReserva = idReserva;
        this.idGrupoActividad = idGrupoActividad;
        this.grupoActividad = grupoActividad;
    }

    /**
     * Arguments read in constructor order: twelve strings, then the int, then grupoActividad,
     * matching the order writeToParcel writes.
     */
    protected Model_Bloque_List_Historial_Reservas(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readInt(), in.readString());
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public String getMinutos() {
        return minutos;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public String getMinutoFin() {
        return minutoFin;
    }

    public String getNombre() {
        return nombre;
    }

    public String getSala() {
        return sala;
    }

    public String getNombreCompletoMonitor() {
        return nombreCompletoMonitor;
    }

    public String getUrlDificultad() {
        return urlDificultad;
    }

    public String getIdEscalaDificultad() {
        return idEscalaDificultad;
    }

    public String getColorCuadrante() {
        return colorCuadrante;
    }

    public String getIdReserva() {
        return idReserva;
    }

    public int getIdGrupoActividad() {
        return idGrupoActividad;
    }

    public String getGrupoActividad() {
        return grupoActividad;
    }

    @Override
    public boolean isSecction() {
        // False, so the list draws a reservation row and a tap on it opens the cancel screen.
        return false;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    /**
     * Same order as the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fecha);
        dest.writeString(hora);
        dest.writeString(minutos);
        dest.writeString(horaFin);
        dest.writeString(minutoFin);
        dest.writeString(nombre);
        dest.writeString(sala);
        dest.writeString(nombreCompletoMonitor);
        dest.writeString(urlDificultad);
        dest.writeString(idEscalaDificultad);
        dest.writeString(colorCuadrante);
        dest.writeString(idReserva);
        // The only int sits between idReserva and grupoActividad, matching the readInt position in
        // the Parcel constructor.
        dest.writeInt(idGrupoActividad);
        dest.writeString(grupoActividad);
    }

    /**
     * Android finds this field by name to rebuild each element when the Intent's parcelable list
     * is read back.
     */
    public static final Parcelable.Creator<Model_Bloque_List_Historial_Reservas> CREATOR = new Parcelable.Creator<Model_Bloque_List_Historial_Reservas>() {
        @Override
        public Model_Bloque_List_Historial_Reservas createFromParcel(Parcel source) {
            return new Model_Bloque_List_Historial_Reservas(source);
        }

        @Override
        public Model_Bloque_List_Historial_Reservas[] newArray(int size) {
            // Used by Parcel to size the array for a list of these objects.
            return new Model_Bloque_List_Historial_Reservas[size];
        }
    };
}
