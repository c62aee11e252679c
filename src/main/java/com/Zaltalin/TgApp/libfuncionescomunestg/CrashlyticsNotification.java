/*
 * Static helpers that attach user details to Crashlytics crash reports: an identifier, name and
 * email, plus centre and staff ids as int custom keys. The three grouped methods call the single
 * setters in fixed combinations.
 */
package com.Zaltalin.TgApp.libfuncionescomunestg;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsNotification {
    //region Variables Private Static
    private static String KEY_ID_CENTER = "idCenter";
    private static String KEY_ID_STAFF = "idStaff";
    //endregion

    //region Metodos Public Static
    public static void registrerUserInformationCrashlytics(String displayName) {
        // Sets only the display name; identifier, email and the custom keys are left as they were.
        setUserName(displayName);
    }

    public static void updateUserInformationCrashlytics(String nroDocument, String displayName, String email, int idCenter) {
        setUserIdentifier(nroDocument);
        setUserName(displayName);
        setUserEmail(email);
        setIdCenter(KEY_ID_CENTER, idCenter);
    }

    public static void updateStaffUserInformationCrashlytics(int idStaff, String displayName, int idCenter) {
        // Staff users get an int staff key instead of the document identifier and email set by the
        // method above.
        setIdStaff(KEY_ID_STAFF, idStaff);
        setUserName(displayName);
        setIdCenter(KEY_ID_CENTER, idCenter);
    }
    //endregion

    //region Metodos Public Static
    public static void setUserIdentifier(String nroDocument) {
        Crashlytics.setUserIdentifier(nroDocument);
    }

    public static void setUserName(String displayName) {
        Crashlytics.setUserName(displayName);
    }

    public static void setUserEmail(String email) {
        Crashlytics.setUserEmail(email);
    }

    public static void setIdCenter(String keyIdCenter, int valueIdCenter) {
        // Setting a key again replaces its earlier value in later reports.
        Crashlytics.setInt(keyIdCenter, valueIdCenter);
    }

    public static void setIdStaff(String keyIdStaff, int idStaff) {
        Crashlytics.setInt(keyIdStaff, idStaff);
    }
    //endregion
}
