package com.Zaltalin.TgApp.V2.Main.Data;

/**
 * Which of the gym's platforms the user may enter: Evo and TG (the splash's ExisteEvo and ExisteTg).
 */
public class PermissionEvo {
    /**
     * Both flags are fixed when the object is made.
     */
    private final boolean existEvo;
    private final boolean existTg;

    public PermissionEvo(boolean existEvo, boolean existTg) {
        this.existEvo = existEvo;
        this.existTg = existTg;
    }

    public boolean isExistEvo() {
        return existEvo;
    }

    public boolean isExistTg() {
        return existTg;
    }
}
