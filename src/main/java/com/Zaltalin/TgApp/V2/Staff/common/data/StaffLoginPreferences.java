/*
 * Keeps the logged-in staff member's profile in a private SharedPreferences file named by
 * PREFS_KEY. saveFromItem copies each LoginStaff field under a fixed key, clear empties the file,
 * and setIdIdoma/getIdIdoma read or write only the language id. Every method reaches storage
 * through ClassApplication.getContext(), so that context must be available before any call.
 * StaffInteractorBase reads the same file and keys directly to build request headers.
 */
package com.Zaltalin.TgApp.V2.Staff.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

public class StaffLoginPreferences {

    public static final String PREFS_KEY = "LOGIN_STAFF";

    /**
     * Writes all fields in one editor and one commit(), which writes synchronously, so the values
     * are on disk when this returns. Keys already stored are overwritten, and a null itemStaff
     * fails on the first getter before anything is written.
     */
    public static void saveFromItem(LoginStaff itemStaff) {

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(
                PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefsLoginStaff = prefsLoginStaff.edit();

        editorPrefsLoginStaff.putInt("ID_IDIOMA", itemStaff.getIdIdioma());
        editorPrefsLoginStaff.putString("CENTRO", itemStaff.getCentro());
        editorPrefsLoginStaff.putString("FOTO", itemStaff.getFoto());
        editorPrefsLoginStaff.putString("FOTO1", itemStaff.getFoto1());
        editorPrefsLoginStaff.putString("NOMBRE", itemStaff.getNombre());
        editorPrefsLoginStaff.putString("ID_CHAT", itemStaff.getIdChat());
        editorPrefsLoginStaff.putString("URL_PERSONAL", itemStaff.getURLPersonal());
        editorPrefsLoginStaff.putString("LOGIN_CHAT", itemStaff.getLoginChat());
        editorPrefsLoginStaff.putString("PASS_CHAT", itemStaff.getPassChat());
        editorPrefsLoginStaff.putBoolean("CHAT", itemStaff.isChat());
        editorPrefsLoginStaff.putString("TOKEN", itemStaff.getToken());
        editorPrefsLoginStaff.putString("APELLIDOS", itemStaff.getApellidos());
        editorPrefsLoginStaff.putString("EMAIL", itemStaff.getEmail());
        editorPrefsLoginStaff.putString("APODO", itemStaff.getApodo());
        editorPrefsLoginStaff.putInt("ID", itemStaff.getId());
        editorPrefsLoginStaff.putInt("SEXO", itemStaff.getSexo());
        // TOKEN and ID_CENTRO are read by StaffInteractorBase.prepareHeader under these exact
        // names, so renaming either key changes the request headers.
        editorPrefsLoginStaff.putInt("ID_CENTRO", itemStaff.getIdCentro());
        editorPrefsLoginStaff.putString("BASE_URL", itemStaff.getBaseURL());
        editorPrefsLoginStaff.putInt("TIEMPO_MODAL_ACCESO", itemStaff.getTiempoModalAcceso());
        editorPrefsLoginStaff.commit();
    }

    public static void clear() {
        // Failures are printed and swallowed, so callers cannot tell whether the stored profile
        // was removed.
        try {
            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(
                    PREFS_KEY, Context.MODE_PRIVATE);
            prefsLoginStaff.edit().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the language id and leaves the other saved profile fields as they are.
     */
    public static void setIdIdoma(int idIdioma) {

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(
                PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefsLoginStaff = prefsLoginStaff.edit();

        editorPrefsLoginStaff.putInt("ID_IDIOMA", idIdioma);
        editorPrefsLoginStaff.commit();
    }

    public static int getIdIdoma() {

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(
                PREFS_KEY,

                Context.MODE_PRIVATE);
        // Returns -1 when no language id is stored, for example after clear() or before the first
        // saveFromItem.
        return prefsLoginStaff.getInt("ID_IDIOMA", -1);
    }
}
