/*
 * Holds one scheduled activity as plain getter and setter pairs, built with the empty constructor
 * and then filled one setter at a time. It is Serializable so it can be put in an Intent.
 * ActivityDetailsActivity displays the name, times, duration, room, intensity, instructor names
 * and description from it.
 */
package com.Zaltalin.TgApp.V2.Activities.Data;

import java.io.Serializable;

/**
 * What the activity detail screen shows of one activity of the schedule; handed to it as an
 * intent extra.
 */
public class AADDProperty implements Serializable {

    private String actividad;
    private String urlAADD;
    /**
     * In minutes; being an int it is zero when never set, and the detail screen formats it with
     * Funciones.formatTimer.
     */
    private int duracion;
    private String intensidad;
    /**
     * horaIni and horaFin are displayed unchanged, joined by " - ".
     */
    private String horaIni;
    private String horaFin;
    private String sala;
    private String descripcion;
    private String urlMonitor;
    /**
     * monitor and apellidos are joined with a space and trimmed for display.
     */
    private String monitor;
    private String apellidos;

    /**
     * Every field starts null, or zero for duracion, until its setter runs.
     */
    public AADDProperty() {
    }

    public String getActividad() {
        return actividad;
    }

    public void setActividad(String actividad) {
        this.actividad = actividad;
    }

    public String getUrlAADD() {
        return urlAADD;
    }

    public void setUrlAADD(String urlAADD) {
        this.urlAADD = urlAADD;
    }

    /**
     * Minutes.
     */
    public int getDuracion() {
        return duracion;
    }

    public void setDuracion(int duracion) {
        this.duracion = duracion;
    }

    public String getIntensidad() {
        return intensidad;
    }

    public void setIntensidad(String intensidad) {
        this.intensidad = intensidad;
    }

    public String getHoraIni() {
        return horaIni;
    }

    public void setHoraIni(String horaIni) {
        this.horaIni = horaIni;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public String getSala() {
        return sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getUrlMonitor() {
        return urlMonitor;
    }

    public void setUrlMonitor(String urlMonitor) {
        this.urlMonitor = urlMonitor;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }
}
