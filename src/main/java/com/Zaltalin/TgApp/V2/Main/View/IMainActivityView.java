package com.Zaltalin.TgApp.V2.Main.View;

import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.Zaltalin.TgApp.modelMenu.NavHeaderDrawerItem;

import java.util.ArrayList;

public interface IMainActivityView {
    void setHeader(ArrayList<NavHeaderDrawerItem> header);

    /**
     * Builds the drawer: only the entries the permissions allow.
     */
    void setMenu(PermissionsMenuOptions permissions, boolean staff);

    /**
     * Opens the drawer entry at that position, or the first section when there is none.
     */
    void openSection(int position);

    void navigateToNotifications();

    /** Opens the loyalty survey the member has pending. */
    void navigateToLoyaltySurvey();

    /**
     * The presenter calls this only after logout has run.
     */
    void navigateToLogin();

    void navigateToPollOpinionClass(String uuid);

    /**
     * The type is passed on as the interactor gave it.
     */
    void navigateToGenericSurvey(String uuid, String type);
}
