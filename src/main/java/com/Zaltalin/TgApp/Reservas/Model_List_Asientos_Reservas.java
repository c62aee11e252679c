/*
 * Holds up to six seat numbers as strings, one per slot, as a single record of seat labels.
 * Implementing Serializable lets it be stored in a Bundle or Intent through Java serialization.
 */
package com.Zaltalin.TgApp.Reservas;

import java.io.Serializable;

public class Model_List_Asientos_Reservas implements Serializable {

    private String numAsiento1,numAsiento2,numAsiento3,numAsiento4,numAsiento5,numAsiento6;

    /**
     * Arguments map in order to slots one to six; an unused slot keeps whatever value the caller
     * passes, including null.
     */
    public Model_List_Asientos_Reservas(String numAsiento1, String numAsiento2, String numAsiento3,
                                        String numAsiento4, String numAsiento5, String numAsiento6) {
        super();
        this.numAsiento1 = numAsiento1;
        this.numAsiento2 = numAsiento2;
        this.numAsiento3 = numAsiento3;
        this.numAsiento4 = numAsiento4;
        this.numAsiento5 = numAsiento5;
        this.numAsiento6 = numAsiento6;

    }

    public String getNumAsiento1() {
        return numAsiento1;
    }

    public void setNumAsiento1(String numAsiento1) {
        this.numAsiento1 = numAsiento1;
    }

    public String getNumAsiento2() {
        return numAsiento2;
    }

    public void setNumAsiento2(String numAsiento2) {
        this.numAsiento2 = numAsiento2;
    }

    public String getNumAsiento3() {
        return numAsiento3;
    }

    public void setNumAsiento3(String numAsiento3) {
        this.numAsiento3 = numAsiento3;
    }

    public String getNumAsiento4() {
        return numAsiento4;
    }

    public void setNumAsiento4(String numAsiento4) {
        this.numAsiento4 = numAsiento4;
    }

    public String getNumAsiento5() {
        return numAsiento5;
    }

    public void setNumAsiento5(String numAsiento5) {
        this.numAsiento5 = numAsiento5;
    }

    public String getNumAsiento6() {
        return numAsiento6;
    }

    public void setNumAsiento6(String numAsiento6) {
        this.numAsiento6 = numAsiento6;
    }

}
