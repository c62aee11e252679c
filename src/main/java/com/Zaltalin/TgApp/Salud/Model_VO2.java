package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

/**
 * Result of the VO2 test (test 12): the VO2 value as shown.
 */
public class Model_VO2 implements Serializable {
    /**
     * Kept as the text the server sent, not parsed.
     */
    private String vO2;

    public Model_VO2(String vO2) {
        this.vO2 = vO2;
    }

    public String getVO2() {
        return vO2;
    }
}
