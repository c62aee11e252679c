/*
 * Caches the staff menu feature settings sent by the server in a private SharedPreferences file
 * named "StaffMenu" and exposes them as typed getters. saveFromJSON maps each JSON key to its
 * preference key, turns the integer "Reservas" into a check-in boolean, and commits once at the
 * end. The getters read with fixed defaults and print any exception, returning false, or BOTH for
 * the identification type. hasSearchMemberIdentification and hasNFCMemberIdentification both
 * derive from the one stored identification type. Values stay until clear() or the next save.
 */
package com.Zaltalin.TgApp.V2.Staff.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONObject;

public class StaffMenuPreferences {

    //CLAVES COMUNES
    public static final String PREFS_KEY = "StaffMenu";
    /**
     * This one string serves as both the JSON key and the preference key. The features below pair
     * a JSON constant with a preference constant that currently holds the same text.
     */
    public static final String IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY = "isActivateMenuOnlyLoyalty";

    //CLAVES REMOTAS
    //VALIDAR DIA ACTUAL
    public static final String VALIDATION_CURRENT_DAY_JSON_KEY = "ValidarDiaActual";
    public static final String VALIDATION_CURRENT_DAY_PREF_KEY = "ValidarDiaActual";
    //VALIDACION EMPLEADO EN ACTIVIDAD
    public static final String VALIDATION_ANY_EMPLOYEE_JSON_KEY = "ValidarAct";
    public static final String VALIDATION_ANY_EMPLOYEE_PREF_KEY = "ValidarAct";
    //VALIDACION DE ASISTENCIA
    public static final String CAPACITY_VALIDATION_JSON_KEY = "BEmpAsist";
    public static final String CAPACITY_VALIDATION_PREF_KEY = "BEmpAsist";
    //CHECKIN
    public static final String CHECKIN_JSON_KEY = "Reservas";
    public static final String CHECKIN_PREF_KEY = "Reservas";
    //IDENTIFICACION DEL SOCIO (BUSQUEDA O CHIP, O AMBAS)
    public static final String MEMBER_IDENTIFICATION_TYPE_JSON_KEY = "memberIdentifyType";
    public static final String MEMBER_IDENTIFICATION_TYPE_PREF_KEY = "memberIdentifyType";
    //DEFAULT
    public static final boolean VALIDATION_CURRENT_DAY_PREF_DEFAULT = false;
    /**
     * The getters return these defaults when a key has never been saved or after clear(), so every
     * feature reads as off until saveFromJSON succeeds.
     */
    public static final boolean CAPACITY_VALIDATION_PREF_DEFAULT = false;
    public static final boolean CHECKIN_PREF_DEFAULT = false;
    public static final boolean VALIDATION_ANY_EMPLOYEE_DEFAULT = false;
    public static final boolean IS_ACTIVATE_MENU_ONLY_LOYALTY_DEFAULT = false;
    /**
     * Only this "Reservas" value turns check-in on: 4 stores true, and any other number, such as
     * 3, stores false.
     */
    public static final int CHECKIN_VALID_TYPE = 4;
    //TIPOS DE IDENTIFICACION DE SOCIO
    public static final int MEMBER_IDENTIFICATION_TYPE_BOTH = 0;
    /**
     * Stored identification type values. 0 enables both search and NFC, and it is also the
     * fallback when nothing is stored.
     */
    public static final int MEMBER_IDENTIFICATION_TYPE_SEARCH = 1;
    public static final int MEMBER_IDENTIFICATION_TYPE_NFC = 2;

    /**
     * getBoolean and getInt throw JSONException when a key is missing or has the wrong type.
     * Because commit() runs only after the last put, a failure discards the whole edit and the
     * previously stored values stay in place.
     */
    public static void saveFromJSON(JSONObject jsonMenu) throws Exception {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(VALIDATION_CURRENT_DAY_PREF_KEY, jsonMenu.getBoolean(VALIDATION_CURRENT_DAY_JSON_KEY));
        edit.putBoolean(CAPACITY_VALIDATION_PREF_KEY, jsonMenu.getBoolean(CAPACITY_VALIDATION_JSON_KEY));
        edit.putBoolean(CHECKIN_PREF_KEY, jsonMenu.getInt(CHECKIN_JSON_KEY) == CHECKIN_VALID_TYPE);
        edit.putBoolean(VALIDATION_ANY_EMPLOYEE_PREF_KEY, jsonMenu.getBoolean(VALIDATION_ANY_EMPLOYEE_JSON_KEY));
        // Stored without a range check. A value outside 0 to 2, for example 3, makes both
        // hasSearchMemberIdentification and hasNFCMemberIdentification return false.
        edit.putInt(MEMBER_IDENTIFICATION_TYPE_PREF_KEY, jsonMenu.getInt(MEMBER_IDENTIFICATION_TYPE_JSON_KEY));
        edit.putBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY, jsonMenu.getBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY));
        edit.commit();
    }

    public static void clear() {
        try {
            SharedPreferences prefsStaffMenu = ClassApplication.getContext().getSharedPreferences(
                    PREFS_KEY, Context.MODE_PRIVATE);
            // Errors are printed and swallowed. After a successful clear, every getter returns its
            // default.
            prefsStaffMenu.edit().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when the key is absent and when reading the preferences throws.
     */
    public static boolean hasValidationCurrentDay() {
        boolean validationCurrentDayFlag = false;
        try {
            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY,
                    Context.MODE_PRIVATE);
            validationCurrentDayFlag = prefs.getBoolean(VALIDATION_CURRENT_DAY_PREF_KEY,
                    VALIDATION_CURRENT_DAY_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validationCurrentDayFlag;
    }

    /**
     * Uses the same fallback as hasValidationCurrentDay: false when the key is absent or the read
     * fails.
     */
    public static boolean hasValidationCapacity() {
        boolean capacityValidationFlag = false;
        try {
            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY,
                    Context.MODE_PRIVATE);
            capacityValidationFlag = prefs.getBoolean(CAPACITY_VALIDATION_PREF_KEY,
                    CAPACITY_VALIDATION_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return capacityValidationFlag;
    }

    /**
     * Reads the boolean derived at save time from "Reservas", not the raw integer.
     */
    public static boolean hasCheckIn() {
        boolean checkInFlag = false;
        try {
            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY,
                    Context.MODE_PRIVATE);
            checkInFlag = prefs.getBoolean(CHECKIN_PREF_KEY, CHECKIN_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkInFlag;
    }

    /**
     * Returns false unless a successful save stored true under "ValidarAct".
     */
    public static boolean hasValidationAnyEmployee() {
        boolean flag = false;
        try {
            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY,
                    Context.MODE_PRIVATE);
            flag = prefs.getBoolean(VALIDATION_ANY_EMPLOYEE_PREF_KEY,
                    VALIDATION_ANY_EMPLOYEE_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static int getMemberIdentificationType() {
        // Starting at BOTH means a failed read also enables both identification methods.
        int identificationType = MEMBER_IDENTIFICATION_TYPE_BOTH;
        try {
            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY,
                    Context.MODE_PRIVATE);
            identificationType = prefs.getInt(MEMBER_IDENTIFICATION_TYPE_PREF_KEY,
                    MEMBER_IDENTIFICATION_TYPE_BOTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return identificationType;
    }

    //O BUSQUEDA O AMBAS
    public static boolean hasSearchMemberIdentification() {
        // True for stored 0 or 1. With 2 it returns false and only NFC identification applies.
        int memberIdentificationType = getMemberIdentificationType();
        return memberIdentificationType == MEMBER_IDENTIFICATION_TYPE_BOTH
                || memberIdentificationType == MEMBER_IDENTIFICATION_TYPE_SEARCH;
    }

    //O NFC O AMBAS
    public static boolean hasNFCMemberIdentification() {
        // True for stored 0 or 2. With 1 it returns false and only search identification applies.
        int memberIdentificationType = getMemberIdentificationType();
        return memberIdentificationType == MEMBER_IDENTIFICATION_TYPE_BOTH
                || memberIdentificationType == MEMBER_IDENTIFICATION_TYPE_NFC;
    }

    /**
     * Returns false unless the last saved JSON set this flag to true.
     */
    public static boolean hasIsActivateMenuOnlyLoyalty() {
        boolean flag = false;
        try {
            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY,
                    Context.MODE_PRIVATE);
            flag = prefs.getBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY,
                    IS_ACTIVATE_MENU_ONLY_LOYALTY_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
