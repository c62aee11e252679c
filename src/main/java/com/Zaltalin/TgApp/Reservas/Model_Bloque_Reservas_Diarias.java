/*
 * Holds one bookable class block of a day's schedule: its times, room, instructor, place counts,
 * difficulty data and online booking state, mostly as strings. The list adapter in this package
 * reads it through the getters to fill one row, and it takes part in that list through Item. It
 * can also be passed between Android components as a Parcelable: writeToParcel flattens every
 * field in a fixed order and the Parcel constructor reads them back in that same order, so both
 * methods must change together.
 */
package com.Zaltalin.TgApp.Reservas;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

/**
 * Implements Item so it can sit in lists that mix rows and section headers; isSecction below
 * always marks it as a row.
 */
public class Model_Bloque_Reservas_Diarias implements Parcelable,Item {

    /**
     * Start time of the class; the adapter prints it before " - " and the end time taken from
     * horaFin.
     */
    private String horario;
    private String nombre;
    /**
     * Place counts are kept as strings; the adapter prints reservas and plazasLibres as
     * "reservas/plazasLibres", for example "5/20", when bookingStateOnline is 0.
     */
    private String plazasLibres;
    private String plazasTotal;
    private String sala;
    /**
     * The adapter shows this only when bookingStateOnline is 0, as the left side of the status
     * text.
     */
    private String reservas;
    private String duracion;
    private String descripcion;
    private String tieneAsientos;
    /**
     * Identifier of the scheduled activity, copied as is and round-tripped through the parcel.
     */
    private String idHorarioActividad;
    private String nombreCompletoMonitor;
    private String idReserva;
    private String plazasOnline;
    private int fichaAsientos;
    private String objectActividad;
    /**
     * idEscalaDificultad is compared with "2" by the adapter to show the difficulty container, so
     * it must not be null when a row is drawn.
     */
    private String idEscalaBorg;
    private String idEscalaDificultad;
    /**
     * Address of the difficulty icon, handed to the image loader in the adapter; a failed load
     * leaves the icon as the layout draws it.
     */
    private String urlDificultad;
    /**
     * Six hex digits RRGGBB; the adapter parses it in base 16 and turns it into an opaque colour,
     * and a value that does not parse leaves the colour bar unchanged.
     */
    private String colorCuadrante;
    /**
     * JSON text with "hours" and "minutes" keys; the adapter joins them as "hours:minutes", and
     * text that is not such JSON gives an empty end time.
     */
    private String horaFin;
    private int claseReservada;
    /**
     * The adapter maps 0 to the "reservas/plazasLibres" count and 1 to 4 to the available,
     * reserved, full and not-available labels; any other value leaves the status text untouched.
     */
    private int bookingStateOnline;
    private String fechaActual;
    private int year;
    private int month;
    private int day;
    private String hora;

    /**
     * Leaves every String field null and every int at 0, so all fields the adapter dereferences
     * must be set before the object is drawn.
     */
    public Model_Bloque_Reservas_Diarias() {
    }

    public int getRemainingPlacesOnline() {
        return remainingPlacesOnline;
    }

    public void setRemainingPlacesOnline(int remainingPlacesOnline) {
        this.remainingPlacesOnline = remainingPlacesOnline;
    }

    /**
     * Declared after its accessors but set by the full constructor and carried as the last int in
     * the parcel.
     */
    private int remainingPlacesOnline;

    public String getIdReserva() {
        return idReserva;
    }

    public void setIdReserva(String idReserva) {
        this.idReserva = idReserva;
    }

    public String getNombreCompletoMonitor() {
        return nombreCompletoMonitor;
    }

    public void setNombreCompletoMonitor(String nombreCompletoMonitor) {
        this.nombreCompletoMonitor = nombreCompletoMonitor;
    }

    public String getReservas() {
        return reservas;
    }

    public void setReservas(String reservas) {
        this.reservas = reservas;
    }

    public String getTieneAsientos() {
        return tieneAsientos;
    }

    public void setTieneAsientos(String tieneAsientos) {
        this.tieneAsientos = tieneAsientos;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public String getIdHorarioActividad() {
        return idHorarioActividad;
    }

    public void setIdHorarioActividad(String idHorarioActividad) {
        this.idHorarioActividad = idHorarioActividad;
    }

    public String getSala() {
        return sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    public String getHorario() {
        return horario;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public String getObjectActividad() {
        return objectActividad;
    }

    public void setObjectActividad(String objectActividad) {
        this.objectActividad = objectActividad;
    }

    /**
     * Arguments are positional and every one is stored unchanged; plazasLibres comes before
     * plazasTotal here, while the parcel writes plazasTotal first, so a caller must follow this
     * parameter list and not the parcel order.
     */
    public Model_Bloque_Reservas_Diarias(String nombre, String plazasLibres, String plazasTotal,
                                         int claseReservada, int fichaAsientos,
                                         String objectActividad, String horario, String sala,
                                         String idHorarioActividad,String tieneAsientos,
                                         String descripcion,String duracion,String reservas,
                                         String nombreCompletoMonitor,String idReserva,String plazasOnline,
                                         String idEscalaBorg,String idEscalaDificultad,String urlDificultad,
                                         String colorCuadrante,String horaFin,int bookingStateOnline,
                                         String fechaActual,int year,int month, int day,String hora,int remainingPlacesOnline) {
        super();
        this.nombre = nombre;
        this.plazasTotal = plazasTotal;
        this.plazasLibres = plazasLibres;
        this.claseReservada = claseReservada;
        this.fichaAsientos = fichaAsientos;
        this.objectActividad = objectActividad;
        this.horario = horario;
        this.sala = sala;
        this.idHorarioActividad = idHorarioActividad;
        this.tieneAsientos = tieneAsientos;
        this.descripcion = descripcion;
        this.duracion = duracion;
        this.reservas = reservas;
        this.nombreCompletoMonitor = nombreCompletoMonitor;
        this.idReserva = idReserva;
        this.plazasOnline = plazasOnline;
        this.idEscalaBorg = idEscalaBorg;
        this.idEscalaDificultad = idEscalaDificultad;
        this.urlDificultad = urlDificultad;
        this.colorCuadrante = colorCuadrante;
        this.horaFin = horaFin;
        this.bookingStateOnline = bookingStateOnline;
        this.fechaActual = fechaActual;
        this.year =  year;
        this.month = month;
        this.day =  day;
        this.hora = hora;
        this.remainingPlacesOnline = remainingPlacesOnline;

    }
    public String getNombre() {
        return nombre;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    public String getPlazasTotal() {
        return plazasTotal;
    }
    public void setPlazasTotal(String plazasTotal) {
        this.plazasTotal = plazasTotal;
    }
    public String getPlazasLibres() {
        return plazasLibres;
    }
    public void setPlazasLibres(String plazasLibres) {
        this.plazasLibres = plazasLibres;
    }
    public int getClaseReservada() {
        return claseReservada;
    }
    public void setClaseReservada(int claseReservada) {
        this.claseReservada = claseReservada;
    }
    public String getPlazasOnline() {
        return plazasOnline;
    }
    public void setPlazasOnline(String plazasOnline) {
        this.plazasOnline = plazasOnline;
    }

    public String getIdEscalaBorg() {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(String idEscalaBorg) {
        this.idEscalaBorg = idEscalaBorg;
    }

    public String getIdEscalaDificultad() {
        return idEscalaDificultad;
    }

    public void setIdEscalaDificultad(String idEscalaDificultad) {
        this.idEscalaDificultad = idEscalaDificultad;
    }

    public String getUrlDificultad() {
        return urlDificultad;
    }

    public void setUrlDificultad(String urlDificultad) {
        this.urlDificultad = urlDificultad;
    }

    public String getColorCuadrante() {
        return colorCuadrante;
    }

    public void setColorCuadrante(String colorCuadrante) {
        this.colorCuadrante = colorCuadrante;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    /**
     * Returning false makes the adapter build a full reservation row for this item instead of
     * skipping it as a section header.
     */
    @Override
    public boolean isSecction() {
        return false;
    }

    public int getFichaAsientos() {
        return fichaAsientos;
    }

    public void setFichaAsientos(int fichaAsientos) {
        this.fichaAsientos = fichaAsientos;
    }

    public int getBookingStateOnline() {
        return bookingStateOnline;
    }

    public void setBookingStateOnline(int bookingStateOnline) {
        this.bookingStateOnline = bookingStateOnline;
    }

    public String getFechaActual() {
        return fechaActual;
    }

    public void setFechaActual(String fechaActual) {
        this.fechaActual = fechaActual;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 28 fields as strings or ints in one fixed sequence; the Parcel constructor must
     * read the same types in the same sequence, or every value after the first mismatch lands in
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nombre);
        dest.writeString(this.plazasTotal);
        dest.writeString(this.plazasLibres);
        dest.writeInt(this.claseReservada);
        dest.writeInt(this.fichaAsientos);
        dest.writeString(this.objectActividad);
        dest.writeString(this.horario);
        dest.writeString(this.sala);
        dest.writeString(this.idHorarioActividad);
        dest.writeString(this.tieneAsientos);
        dest.writeString(this.descripcion);
        dest.writeString(this.duracion);
        dest.writeString(this.reservas);
        dest.writeString(this.nombreCompletoMonitor);
        dest.writeString(this.idReserva);
        dest.writeString(this.plazasOnline);
        dest.writeString(this.idEscalaBorg);
        dest.writeString(this.idEscalaDificultad);
        dest.writeString(this.urlDificultad);
        dest.writeString(this.colorCuadrante);
        dest.writeString(this.horaFin);
        dest.writeInt(this.bookingStateOnline);
        dest.writeString(this.fechaActual);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeString(this.hora);
        dest.writeInt(this.remainingPlacesOnline);

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding a field means adding
     * it at the same position in both methods.
     */
    protected Model_Bloque_Reservas_Diarias(Parcel in) {
        this.nombre = in.readString();
        this.plazasTotal = in.readString();
        this.plazasLibres = in.readString();
        this.claseReservada = in.readInt();
        this.fichaAsientos = in.readInt();
        this.objectActividad = in.readString();
        this.horario = in.readString();
        this.sala = in.readString();
        this.idHorarioActividad = in.readString();
        this.tieneAsientos = in.readString();
        this.descripcion = in.readString();
        this.duracion = in.readString();
        this.reservas = in.readString();
        this.nombreCompletoMonitor = in.readString();
        this.idReserva = in.readString();
        this.plazasOnline = in.readString();
        this.idEscalaBorg = in.readString();
        this.idEscalaDificultad = in.readString();
        this.urlDificultad = in.readString();
        this.colorCuadrante = in.readString();
        this.horaFin = in.readString();
        this.bookingStateOnline = in.readInt();
        this.fechaActual = in.readString();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hora = in.readString();
        this.remainingPlacesOnline = in.readInt();

    }

    /**
     * Used by the framework to rebuild instances from a parcel through the protected constructor,
     * and to create typed arrays of a given size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Model_Bloque_Reservas_Diarias createFromParcel(Parcel source) {
            return new Model_Bloque_Reservas_Diarias(source);
        }

        @Override
        public Model_Bloque_Reservas_Diarias[] newArray(int size) {
            return new Model_Bloque_Reservas_Diarias[size];
        }
    };
}
