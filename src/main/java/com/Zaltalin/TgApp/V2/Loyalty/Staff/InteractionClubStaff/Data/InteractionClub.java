package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data;

/**
 * One way of interacting with the club, as the server's "interactionsClub" list gives it (read
 * with Gson, so the field names are the JSON keys).
 */
public class InteractionClub {
    /**
     * Only Gson sets these. There is no constructor or setter, so a missing key leaves its field
     * null.
     */
    private String icon;
    private String title;
    /**
     * Points come as text, as in the JSON, and nothing here parses them.
     */
    private String points;
    private String pageTitle;
    private String pageDescription;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPoints() {
        return points;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageDescription() {
        return pageDescription;
    }
}
