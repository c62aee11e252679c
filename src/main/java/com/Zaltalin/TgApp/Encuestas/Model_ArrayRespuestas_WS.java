package com.Zaltalin.TgApp.Encuestas;

/**
 * An answer of a generic survey as the server sends it: type "0" a choice, type "1" a choice with
 * a free text. The list marks the chosen one and keeps the text typed.
 */
public class Model_ArrayRespuestas_WS {
    private int idRespuesta;
    private String respuesta;
    private String tipoRespuesta;
    /**
     * Compared with equals("true"), so any other value counts as not chosen.
     */
    private String respuestaSelect = "false";
    /**
     * Empty until typed. It is sent only with a type "1" answer.
     */
    private String campoTexto = "";

    public Model_ArrayRespuestas_WS(int idRespuesta, String respuesta, String tipoRespuesta) {
        this.idRespuesta = idRespuesta;
        this.respuesta = respuesta;
        this.tipoRespuesta = tipoRespuesta;
    }

    public int getIdRespuesta() {
        return idRespuesta;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public String getTipoRespuesta() {
        // Compared as the strings "0" and "1", not as numbers.
        return tipoRespuesta;
    }

    public String getRespuestaSelect() {
        return respuestaSelect;
    }

    public void setRespuestaSelect(String respuestaSelect) {
        this.respuestaSelect = respuestaSelect;
    }

    public String getCampoTexto() {
        return campoTexto;
    }

    public void setCampoTexto(String campoTexto) {
        this.campoTexto = campoTexto;
    }
}
