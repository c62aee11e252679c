/*
 * Wraps one ObjetoAADD as an activity row of the schedule, titled with the activity's name.
 */
package com.Zaltalin.TgApp.Model;

/**
 * A schedule row holding one activity.
 */
public class BloqueActividades extends Item_Horario {

    private final ObjetoAADD objetoAADD;

    public BloqueActividades(ObjetoAADD objetoAADD) {
        // The activity is read before the field is set, so a null argument throws
        // NullPointerException here.
        super(objetoAADD.getActividad());
        this.objetoAADD = objetoAADD;
    }

    public ObjetoAADD getObjetoAADD() {
        return objetoAADD;
    }
}
