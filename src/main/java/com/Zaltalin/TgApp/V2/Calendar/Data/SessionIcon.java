package com.Zaltalin.TgApp.V2.Calendar.Data;

/**
 * The icon of a training platform; with no platform the icon is 0 (none).
 */
public class SessionIcon {
    private int idPlaform;
    private int icon;

    public SessionIcon() {
    }

    public SessionIcon(int idPlaform, int icon) {
        this.idPlaform = idPlaform;
        this.icon = icon;
    }

    public int getIdPlaform() {
        return idPlaform;
    }

    public int getIcon() {
        return icon;
    }
}
