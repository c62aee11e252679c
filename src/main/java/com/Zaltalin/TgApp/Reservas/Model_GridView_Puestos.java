/*
 * Holds the data of one seat cell in a grid: total capacity, number of online places, occupied
 * seats, the seat's own number and the selected seat, all kept as strings exactly as given.
 */
package com.Zaltalin.TgApp.Reservas;

public class Model_GridView_Puestos {
    private String numAforoTotal,numPlazasOnline,puestosOcupados,numPuesto,puestoSelect;

    /**
     * Stores the five values unchanged with no parsing or checks, so null or non-numeric text is
     * kept and left for the reader to handle.
     */
    public Model_GridView_Puestos(String numAforoTotal, String numPlazasOnline,
                                  String puestosOcupados, String numPuesto,
                                  String puestoSelect) {
        super();
        this.numAforoTotal = numAforoTotal;
        this.numPlazasOnline = numPlazasOnline;
        this.puestosOcupados = puestosOcupados;
        this.numPuesto = numPuesto;
        this.puestoSelect = puestoSelect;
    }

    public String getPuestoSelect() {
        return puestoSelect;
    }

    public void setPuestoSelect(String puestoSelect) {
        this.puestoSelect = puestoSelect;
    }

    public String getNumAforoTotal() {
        return numAforoTotal;
    }
    public void setNumAforoTotal(String numAforoTotal) {
        this.numAforoTotal = numAforoTotal;
    }
    public String getNumPlazasOnline() {
        return numPlazasOnline;
    }
    public void setNumPlazasOnline(String numPlazasOnline) {
        this.numPlazasOnline = numPlazasOnline;
    }
    public String getPuestosOcupados() {
        return puestosOcupados;
    }
    public void setPuestosOcupados(String puestosOcupados) {this.puestosOcupados = puestosOcupados;}
    public String getNumPuesto() {
        return numPuesto;
    }
    public void setNumPuesto(String numPuesto) {
        this.numPuesto = numPuesto;
    }


}
