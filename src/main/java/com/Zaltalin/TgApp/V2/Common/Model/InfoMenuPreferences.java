/*
 * Persists menu permissions and reservation settings in two private preference files and offers
 * getters with defaults. save writes the whole menu set, including primary and secondary
 * reservation types, into InfoMenu. setReservation and setSecundaryReservation write a type and
 * URL pair into InfoUsuario. The type and permission getters read InfoMenu, the URL getters read
 * InfoUsuario, and clearInfoMenu empties only InfoMenu.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

public class InfoMenuPreferences {
    
    /**
     * Name of the preference file that save fills, clearInfoMenu empties, and the type and
     * permission getters read.
     */
    public static final String INFO_MENU_KEY = "InfoMenu";
    /**
     * Name of a second preference file holding reservation types and URLs; clearInfoMenu leaves it
     * untouched.
     */
    public static final String INFO_MENU_RESERVATION_KEY = "InfoUsuario";

    public InfoMenuPreferences() {
    }

    public static void save(String permissionIntegrationDiet,
                            String permissionChat,
                            String permissionAwards,
                            String reservationType,
                            String lopdDiet,
                            boolean isQrActive,
                            String reservationTypeSecundary,
                            boolean isModuleHealthActive) {
        // All eight values go through one editor and one commit, so they are stored together. A
        // null string argument removes its key, and that key's getter then returns its default.
        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoMenu = prefsInfoMenu.edit();
        editorInfoMenu.putString("integracionDieta", permissionIntegrationDiet);
        editorInfoMenu.putString("chat", permissionChat);
        editorInfoMenu.putString("premios", permissionAwards);
        editorInfoMenu.putString("tipoReserva", reservationType);
        editorInfoMenu.putString("lopdDieta", lopdDiet);
        editorInfoMenu.putBoolean("isQrActive", isQrActive);
        editorInfoMenu.putString("tipoReservaSecundaria", reservationTypeSecundary);
        editorInfoMenu.putBoolean("isModuleHealthActive", isModuleHealthActive);
        editorInfoMenu.commit();
    }

    /**
     * Writes to InfoUsuario, but getReservationType reads the tipoReserva stored by save in
     * InfoMenu. Of the values written here, only the URL is read back, by getReservationURL.
     */
    public static void setReservation(String reservationType, String reservationURL){
        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_RESERVATION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoMenu = prefsInfoMenu.edit();
        editorInfoMenu.putString("tipoReserva", reservationType);
        editorInfoMenu.putString("URLReserva", reservationURL);
        editorInfoMenu.commit();
    }

    /**
     * Same split as setReservation: getSecundaryReservationURL reads the URL from here, while
     * getSecundaryReservationType reads InfoMenu.
     */
    public static void setSecundaryReservation(String secundaryReservationType, String secundaryReservationsURL){
        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_RESERVATION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoMenu = prefsInfoMenu.edit();
        editorInfoMenu.putString("tipoReservaSecundaria", secundaryReservationType);
        editorInfoMenu.putString("URLReservaSecundaria", secundaryReservationsURL);
        editorInfoMenu.commit();
    }

    /**
     * Only InfoMenu is cleared. Afterwards the type getters return "0", both boolean getters
     * false, and the permission getters an empty string.
     */
    public static void clearInfoMenu(){
        try{
            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            prefsInfoMenu.edit().clear().commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored type, or "0" when none was saved or when the lookup throws.
     */
    public static String getReservationType() {
        String reservationType = "0";
        try {
            reservationType = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getString("tipoReserva", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reservationType;
    }

    public static String getReservationURL(){
        String reservationURL = "";
        try {
            reservationURL = ClassApplication.getContext().getSharedPreferences(INFO_MENU_RESERVATION_KEY, Context.MODE_PRIVATE).getString("URLReserva", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reservationURL;
    }

    public static String getSecundaryReservationType(){
        String reservationType = "0";
        try {
            reservationType = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getString("tipoReservaSecundaria", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reservationType;
    }

    public static String getSecundaryReservationURL(){
        String reservationURL = "";
        try {
            reservationURL = ClassApplication.getContext().getSharedPreferences(INFO_MENU_RESERVATION_KEY, Context.MODE_PRIVATE).getString("URLReservaSecundaria", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reservationURL;
    }

    /**
     * For example, a stored "1" gives true, while a cleared file yields the default "0" and so
     * false.
     */
    public static boolean hasReservations(){
        boolean hasReservation = false;
        // Si es 0 no hay reserva
        String reservationType = getReservationType();
        if(!reservationType.equals("0")){
            hasReservation = true;
        }
        return hasReservation;
    }

    /**
     * Mirrors hasReservations, reading tipoReservaSecundaria; after clearInfoMenu the default "0"
     * makes it false.
     */
    public static boolean hasSecundaryReservations(){
        boolean hasReservation = false;
        // Si es 0 no hay reserva
        String reservationType = getSecundaryReservationType();
        if(!reservationType.equals("0")){
            hasReservation = true;
        }
        return hasReservation;
    }

    public static boolean hasReservations(String type){
        boolean hasReservation = false;
        // Si es 0 no hay reserva
        String reservationType = getReservationType();
        if(!reservationType.equals("0")){
            hasReservation = true;
        }
        return hasReservation;
    }

    public static boolean hasSecundaryReservations(String type){
        boolean hasReservation = false;
        // Si es 0 no hay reserva
        String reservationType = getSecundaryReservationType();
        if(!reservationType.equals("0")){
            hasReservation = true;
        }
        return hasReservation;
    }

    /**
     * Any type other than "4" counts, including "0": "4" gives false, while "0" or "1" give true.
     * A null argument throws, because equals is called on it.
     */
    public static boolean isWebReservation(String reservationType){
        boolean isWebReservation = false;
        if(!reservationType.equals("4")){
            isWebReservation = true;
        }
        return isWebReservation;
    }

    /**
     * Returns "false" only if the lookup throws; when save never stored chat, the result is an
     * empty string.
     */
    public static String getChatPermission() {
        String permissionChat = "false";
        try {
            permissionChat = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getString("chat", "");
        }catch (Exception e){
            e.printStackTrace();
        }
        return permissionChat;
    }

    /**
     * Same defaults as getChatPermission: an empty string when unset, "false" only on an
     * exception.
     */
    public static String getAwardsPermission() {
        String permissionAwards = "false";
        try {
            permissionAwards = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getString("premios", "");
        }catch (Exception e){
            e.printStackTrace();
        }
        return permissionAwards;
    }

    /**
     * Same defaults as getChatPermission, read from integracionDieta.
     */
    public static String getIntegrationDietsPermission() {
        String permissionIntegrationDiets = "false";
        try {
            permissionIntegrationDiets = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getString("integracionDieta", "");
        }catch (Exception e){
            e.printStackTrace();
        }
        return permissionIntegrationDiets;
    }

    /**
     * False both when the flag is unset and when the lookup throws.
     */
    public static boolean isQrActive() {
        boolean isQrActive = false;
        try {
            isQrActive = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getBoolean("isQrActive", false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return isQrActive;
    }

    /**
     * A missing key gives false; the initial true is returned only if the lookup throws.
     */
    public static boolean isModuleHealthActive() {
        boolean isModuleHealthActive = true;
        try {
            isModuleHealthActive = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getBoolean("isModuleHealthActive", false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return isModuleHealthActive;
    }
}
