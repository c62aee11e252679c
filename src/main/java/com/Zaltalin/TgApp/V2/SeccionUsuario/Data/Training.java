package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

/**
 * The member's current training as the user tab shows it: routine name and sessions done of the
 * total.
 */
public class Training {
    private final String nameTraining;
    private final int sessionsDone;
    private final int sessionsTotal;

    /**
     * Kept as given. Nothing checks that sessionsDone stays within sessionsTotal.
     */
    public Training(String nameTraining, int sessionsDone, int sessionsTotal) {
        this.nameTraining = nameTraining;
        this.sessionsDone = sessionsDone;
        this.sessionsTotal = sessionsTotal;
    }

    public String getNameTraining() {
        return nameTraining;
    }

    public int getSessionsDone() {
        return sessionsDone;
    }

    public int getSessionsTotal() {
        return sessionsTotal;
    }
}
