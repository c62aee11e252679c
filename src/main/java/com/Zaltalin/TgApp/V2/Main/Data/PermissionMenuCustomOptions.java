/*
 * Holds eleven on/off switches, one per custom menu entry, which the interactor contract hands to
 * its listener through onSuccessPermissionsUserMenuCustom. The single positional constructor sets
 * every value. Each value can then be read or changed through a matching is/set pair. No method
 * reads one flag to decide another, so the flags are independent of each other.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

public class PermissionMenuCustomOptions {

    /**
     * The declared values (the first eight true, the last three false) are assigned before the
     * constructor body runs and are then replaced by its arguments. Every instance therefore ends
     * up with exactly the values passed in.
     */
    private boolean getInitCustom = true;
    private boolean getKnowUsCustom = true;
    private boolean getActivitiesCustom = true;
    private boolean getTrainingCustom = true;
    private boolean getNewsCustom = true;
    private boolean getPromotionsCustom = true;
    private boolean getClubCustom = true;
    private boolean getContactCustom = true;
    private boolean getNotificationsCustom = false;
    private boolean getReservationsCustom = false;
    private boolean getVirtualOfficeCustom = false;

    /**
     * All eleven parameters are booleans taken by position, so the compiler cannot catch two
     * swapped arguments. Callers must pass them in field order; for example, the ninth argument
     * becomes getNotificationsCustom.
     */
    public PermissionMenuCustomOptions(boolean getInitCustom, boolean getKnowUsCustom, boolean getActivitiesCustom, boolean getTrainingCustom, boolean getNewsCustom, boolean getPromotionsCustom, boolean getClubCustom, boolean getContactCustom, boolean getNotificationsCustom, boolean getReservationsCustom, boolean getVirtualOfficeCustom) {
        this.getInitCustom = getInitCustom;
        this.getKnowUsCustom = getKnowUsCustom;
        this.getActivitiesCustom = getActivitiesCustom;
        this.getTrainingCustom = getTrainingCustom;
        this.getNewsCustom = getNewsCustom;
        this.getPromotionsCustom = getPromotionsCustom;
        this.getClubCustom = getClubCustom;
        this.getContactCustom = getContactCustom;
        this.getNotificationsCustom = getNotificationsCustom;
        this.getReservationsCustom = getReservationsCustom;
        this.getVirtualOfficeCustom = getVirtualOfficeCustom;
    }

    /**
     * Accessors follow the JavaBean boolean form built from the field name, so the field
     * getInitCustom yields isGetInitCustom and setGetInitCustom. Keep that pattern when adding a
     * flag so the names stay predictable.
     */
    public boolean isGetInitCustom() {
        return getInitCustom;
    }

    public void setGetInitCustom(boolean getInitCustom) {
        this.getInitCustom = getInitCustom;
    }

    public boolean isGetKnowUsCustom() {
        return getKnowUsCustom;
    }

    public void setGetKnowUsCustom(boolean getKnowUsCustom) {
        this.getKnowUsCustom = getKnowUsCustom;
    }

    public boolean isGetActivitiesCustom() {
        return getActivitiesCustom;
    }

    public void setGetActivitiesCustom(boolean getActivitiesCustom) {
        this.getActivitiesCustom = getActivitiesCustom;
    }

    public boolean isGetTrainingCustom() {
        return getTrainingCustom;
    }

    public void setGetTrainingCustom(boolean getTrainingCustom) {
        this.getTrainingCustom = getTrainingCustom;
    }

    public boolean isGetNewsCustom() {
        return getNewsCustom;
    }

    public void setGetNewsCustom(boolean getNewsCustom) {
        this.getNewsCustom = getNewsCustom;
    }

    public boolean isGetPromotionsCustom() {
        return getPromotionsCustom;
    }

    public void setGetPromotionsCustom(boolean getPromotionsCustom) {
        this.getPromotionsCustom = getPromotionsCustom;
    }

    public boolean isGetClubCustom() {
        return getClubCustom;
    }

    public void setGetClubCustom(boolean getClubCustom) {
        this.getClubCustom = getClubCustom;
    }

    public boolean isGetContactCustom() {
        return getContactCustom;
    }

    public void setGetContactCustom(boolean getContactCustom) {
        this.getContactCustom = getContactCustom;
    }

    public boolean isGetNotificationsCustom() {
        return getNotificationsCustom;
    }

    public void setGetNotificationsCustom(boolean getNotificationsCustom) {
        this.getNotificationsCustom = getNotificationsCustom;
    }

    public boolean isGetReservationsCustom() {
        return getReservationsCustom;
    }

    public void setGetReservationsCustom(boolean getReservationsCustom) {
        this.getReservationsCustom = getReservationsCustom;
    }

    public boolean isGetVirtualOfficeCustom() {
        return getVirtualOfficeCustom;
    }

    /**
     * Setters only store the value. The change is seen by every holder of this same instance, and
     * nothing is notified.
     */
    public void setGetVirtualOfficeCustom(boolean getVirtualOfficeCustom) {
        this.getVirtualOfficeCustom = getVirtualOfficeCustom;
    }
}
