/*
 * Stores and reads two chat permission flags in the private INFO_CHAT_PERMISSION preference file,
 * reached through the application context. The setters commit synchronously, and the getters
 * return true for a flag that was never saved.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

public class InfoChatPermission {

    public static final String INFO_CHAT_PERMISSION_KEY = "INFO_CHAT_PERMISSION";

    public InfoChatPermission() {
    }

    public static void setChatSocios(boolean chatSocios) {
        SharedPreferences prefsInfoChatPermission = ClassApplication.getContext().getSharedPreferences(INFO_CHAT_PERMISSION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoMenu = prefsInfoChatPermission.edit();
        editorInfoMenu.putBoolean("CHAT_SOCIOS", chatSocios);
        // commit writes synchronously on the calling thread, so the value is persisted when this
        // returns.
        editorInfoMenu.commit();
    }

    public static void setChatEmpleadosSocios(boolean chatEmpleadosSocios) {
        SharedPreferences prefsInfoChatPermission = ClassApplication.getContext().getSharedPreferences(INFO_CHAT_PERMISSION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoMenu = prefsInfoChatPermission.edit();
        editorInfoMenu.putBoolean("CHAT_EMPLEADOS_SOCIOS", chatEmpleadosSocios);
        editorInfoMenu.commit();
    }

    /**
     * Returns true until setChatSocios has stored a value.
     */
    public static boolean getChatSocios(boolean chatSocios) {
        boolean permiso = ClassApplication.getContext().getSharedPreferences(INFO_CHAT_PERMISSION_KEY, Context.MODE_PRIVATE).getBoolean("CHAT_SOCIOS", true);
        return permiso;
    }

    /**
     * Returns true until setChatEmpleadosSocios has stored a value.
     */
    public static boolean getChatEmpleadosSocios(boolean chatEmpleadosSocios) {
        boolean permiso = ClassApplication.getContext().getSharedPreferences(INFO_CHAT_PERMISSION_KEY, Context.MODE_PRIVATE).getBoolean("CHAT_EMPLEADOS_SOCIOS", true);
        return permiso;
    }

}
