package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

/**
 * The member's home: a tab bar over the user tab, the statistics and the settings.
 */
public interface IHome {
    /**
     * Builds the tab bar, with one tab each for the user tab, the statistics and the settings.
     */
    void setupTab();
}
