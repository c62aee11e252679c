/*
 * Plain holder that Gson fills from the "staff" object of the sign-in answer. Fields match JSON
 * keys by name, and any key missing from the answer leaves 0, false or null. Only getters exist,
 * so the values stay fixed once parsed.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

/**
 * Staff profile of the sign-in answer, read with Gson; StaffLoginPreferences keeps it.
 */
public class LoginStaff {
    private int id;
    private int idIdioma;
    private int idCentro;
    /**
     * sexo and tiempoModalAcceso keep the raw integers that the server sends.
     */
    private int sexo;
    private int tiempoModalAcceso;
    private String centro;
    private String foto;
    private String foto1;
    private String nombre;
    private String apellidos;
    private String apodo;
    private String email;
    private String token;
    private String idChat;
    private String loginChat;
    private String passChat;
    private boolean chat;
    /**
     * Gson matches the key "urlPersonal", but the getter is named getURLPersonal.
     */
    private String urlPersonal;
    private String baseURL;

    public int getId() {
        return id;
    }

    public int getIdIdioma() {
        return idIdioma;
    }

    public int getIdCentro() {
        return idCentro;
    }

    public int getSexo() {
        return sexo;
    }

    public int getTiempoModalAcceso() {
        return tiempoModalAcceso;
    }

    public String getCentro() {
        return centro;
    }

    public String getFoto() {
        return foto;
    }

    public String getFoto1() {
        return foto1;
    }

    public String getNombre() {
        return nombre;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getApodo() {
        return apodo;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getIdChat() {
        return idChat;
    }

    public String getLoginChat() {
        return loginChat;
    }

    public String getPassChat() {
        return passChat;
    }

    public boolean isChat() {
        return chat;
    }

    public String getURLPersonal() {
        return urlPersonal;
    }

    public String getBaseURL() {
        return baseURL;
    }
}
