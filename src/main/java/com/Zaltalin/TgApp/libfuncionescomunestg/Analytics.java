/*
 * Groups the analytics event names and parameter keys as String constants. It also offers Params,
 * a small wrapper around an Android Bundle that collects typed key/value pairs for one event.
 * Params can be filled directly or through its fluent Builder, and getBundle hands the collected
 * pairs on. The Event and Param annotation types serve only as constant holders; their SOURCE
 * retention keeps them out of the compiled class files.
 */
package com.Zaltalin.TgApp.libfuncionescomunestg;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Analytics {
    //region Parameters By Param
    public static class Params {
        /**
         * All values of one Params live in this Bundle. Each key holds one value, so a later put
         * under the same key replaces the earlier one, whatever its type.
         */
        private final Bundle bundle = new Bundle();

        public void put(String paramKey, @NonNull String paramValue) {
            bundle.putString(paramKey, paramValue);
        }

        /**
         * The typed overloads keep the value's type in the Bundle, so an int stored here is read
         * back with getInt rather than as text.
         */
        public void put(String paramKey, int paramValue) {
            bundle.putInt(paramKey, paramValue);
        }

        public void put(String paramKey, boolean paramValue) {
            bundle.putBoolean(paramKey, paramValue);
        }

        public void remove(String param) {
            // Removing a key that is absent changes nothing.
            bundle.remove(param);
        }

        public Bundle getBundle() {
            // Returns the Bundle itself, so puts made after this call still show in it.
            return bundle;
        }

        public static Params.Builder Builder() {
            // A static method named like a type; each call returns a new, empty Builder.
            return new Params.Builder();
        }

        @Override
        public String toString() {
            final StringBuilder bld = new StringBuilder();
            // Bundle key order is not fixed, so the order of the pairs in the output can vary.
            for (String key : bundle.keySet()) {
                bld.append("[");
                bld.append(key);
                bld.append("/");
                // For example, keys activity="Main" and size_percentage=40 give
                // "[activity/Main][size_percentage/40]", in whatever order the keys come.
                bld.append(bundle.get(key));
                bld.append("]");
            }
            return bld.toString();
        }

        public static class Builder {
            /**
             * Each Builder fills a single Params instance from its creation on.
             */
            private final Params params = new Params();

            public Builder put(String paramKey, @NonNull String paramValue) {
                params.put(paramKey, paramValue);
                return this;
            }

            public Builder put(String paramKey, int paramValue) {
                params.put(paramKey, paramValue);
                return this;
            }

            public Builder put(String paramKey, boolean paramValue) {
                params.put(paramKey, paramValue);
                return this;
            }

            public Builder remove(String param) {
                params.remove(param);
                return this;
            }

            public Params build() {
                // Returns that same instance every time, so puts on the Builder after build still
                // change an already built Params.
                return params;
            }
        }
    }
    //endregion
    //region Event By Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
        /**
         * Fields of an annotation type are implicitly public static final, so each of these is a
         * compile-time String constant used as an event name.
         */
        String ACTIVITY_INTENT = "activity_intent";
        String LOGIN = "login";
        String LOGOUT = "cerrar_sesion";
        String HOME = "visualizacion_home";
        String WORKOUT = "entreno_se_muestra_entrenamiento";
        String FINISH_WORKOUT = "entreno_finaliza_el_entrenamiento";
        String BOOK_CLASS = "clase_reservada";
        String CANCEL_CLASS = "reserva_cancelada";
        String TAP_MENU_RIGHT = "tap_en_menu_lateral_derecho";
        String TAP_MENU_LEFT = "tap_en_menu_lateral_izquierdo";
        String NOTIFICATIONS = "notificaciones";
        String CALENDAR_PLANNING = "calendario_planificacion";
        String CALENDAR_MAIN = "calendario_vision_general";
        String NUTRITION = "nutricion";
        String HEALTH_BODY_ANALYSIS = "salud_analisis_corporal";
        String ACHIEVEMENTS = "logros";
        String LOYALTY_HOME = "premios_home";
        String LOYALTY_REWARDS = "premios_recompensas";
        String LOYALTY_HISTORY = "premios_historial";
        String LOYALTY_LEVEL_UP = "subir_de_nivel";
        String PREMIUM_HIGHLIGHTS = "destacados";
        String PREMIUM_CENTERS = "centros";
        String PREMIUM_HOME = "visualizacion_premium_home";
        String ACTIVITIES = "actividades";
        String BOOKINGS = "reservas";

        String LOYALTY_INVITE_FRIEND = "premios_invita_a_un_amigo";
        String LOYALTY_SEND_INVITATION = "premios_enviar_invitacion";
        String LOYALTY_SEE_PROGRESS = "premios_ver_progreso";
        String LOYALTY_EARN_POINTS = "premios_consigue_puntos";
        String LOYALTY_VISIT_CLUB = "premios_asiste_al_club";
        String LOYALTY_REWARD_CANCEL = "premios_devolucion";
        String LOYALTY_REWARD_REDEEM = "premios_compra";
        String LOYALTY_SEE_LEVEL = "premios_ver_nivel";
        String PREMIUM_HOME_GO_FIT = "my_go_fit";
        String PREMIUM_ABOUT_US = "conocenos";
        String PREMIUM_ABOUT_US_SERVICES = "conocenos_servicios";
        String PREMIUM_ABOUT_US_CLUB = "conocenos_club";
        String PREMIUM_ABOUT_US_FACILITIES = "conocenos_instalacion";
        String PREMIUM_ABOUT_US_BENEFITS = "conocenos_ventajas";
        String PREMIUM_ABOUT_US_TEAM = "conocenos_equipo";
        String PREMIUM_CONTACT = "contacto";

        //region Eventos Active Life
            String EVNT_BTN_HOME_SCREEN_RESERVAS = "Evnt_Btn_HomeScreen_Reservas";
            /**
             * This group and the Premium group below use mixed-case names with an Evnt_Btn_
             * prefix, unlike the lower-case names above.
             */
            String EVNT_BTN_HOME_SCREEN_CALENDARIO = "Evnt_Btn_HomeScreen_Calendario";
            String EVNT_BTN_HOME_SCREEN_EMPEZAR_YA = "Evnt_Btn_HomeScreen_EmpezarYa";
            String EVNT_BTN_HOME_SCREEN_LOGROS = "Evnt_Btn_HomeScreen_Logros";
            String EVNT_BTN_HOME_SCREEN_ENTRENO_LIBRE = "Evnt_Btn_HomeScreen_EntrenoLibre";
            String EVNT_BTN_HOME_SCREEN_NUTRICION = "Evnt_Btn_HomeScreen_Nutricion";
            String EVNT_BTN_HOME_SCREEN_SALUD = "Evnt_Btn_HomeScreen_Salud";
            String EVNT_BTN_HOME_SCREEN_ACTIVIDADES = "Evnt_Btn_HomeScreen_Actividades";
            String EVNT_BTN_HOME_SCREEN_PREMIOS = "Evnt_Btn_HomeScreen_Premios";

            String EVNT_BTN_MENU_LATERAL_DERECHO = "Evnt_Btn_Menu_LateralDerecho";
            String EVNT_BTN_MENU_INFERIOR_AJUSTES = "Evnt_Btn_Menu_Inferior_Ajustes";
            String EVNT_BTN_MENU_INFERIOR_USUARIO = "Evnt_Btn_Menu_Inferior_Usuario";
            String EVNT_BTN_MENU_INFERIOR_ESTADISTICAS = "Evnt_Btn_Menu_Inferior_Estadisticas";
        //endregion Eventos Active Life

        //region Eventos Premium
            String EVNT_BTN_MENU_LATDER_HOME = "Evnt_Btn_Menu_LatDer_Home";
            String EVNT_BTN_MENU_LATDER_RESERVAS = "Evnt_Btn_Menu_LatDer_Reservas";
            String EVNT_BTN_MENU_LATDER_RESERVAR_EXTERNAS = "Evnt_Btn_Menu_LatDer_Reservas_Externas";
            String EVNT_BTN_MENU_LATDER_CHAT = "Evnt_Btn_Menu_LatDer_Chat";
            String EVNT_BTN_MENU_LATDER_EVO = "Evnt_Btn_Menu_LatDer_Evo";
            String EVNT_BTN_MENU_LATDER_MIS_CUESTIONARIOS = "Evnt_Btn_Menu_LatDer_MisCuestionarios";
            String EVNT_BTN_MENU_LATDER_LOGROS = "Evnt_Btn_Menu_LatDer_Logros";
            String EVNT_BTN_MENU_LATDER_PREMIOS = "Evnt_Btn_Menu_LatDer_Premios";
            String EVNT_BTN_MENU_LATDER_NOTIFICACIONES = "Evnt_Btn_Menu_LatDer_Notificaciones";
            String EVNT_BTN_MENU_LATDER_CALENDARIO = "Evnt_Btn_Menu_LatDer_Calendario";
            String EVNT_BTN_MENU_LATDER_NUTRICION = "Evnt_Btn_Menu_LatDer_Nutricion";
            String EVNT_BTN_MENU_LATDER_SALUD = "Evnt_Btn_Menu_LatDer_Salud";
            String EVNT_BTN_MENU_LATDER_ACTIVIDADES = "Evnt_Btn_Menu_LatDer_Actividades";
            String EVNT_BTN_MENU_LATDER_ENTRENAMIENTO = "Evnt_Btn_Menu_LatDet_Entrenamiento";
            String EVNT_BTN_MENU_LATDER_SALIR = "Evnt_Btn_Menu_LatDer_Salir";
        //endregion Eventos Premium
    }
    //endregion

    //region Param
    @Retention(RetentionPolicy.SOURCE)
    public @interface Param {
        /**
         * The trailing comments give the type each value should be put with; INTENT_SIZE is stored
         * as a String, unlike INTENT_SIZE_PERCENTAGE.
         */
        String ACTIVITY_NAME = "activity"; // String
        String INTENT_SIZE = "size"; // String
        /**
         * Put with the int overload of Params.put.
         */
        String INTENT_SIZE_PERCENTAGE = "size_percentage"; // Integer
        /**
         * Put with the boolean overload.
         */
        String SIZE_WARNING = "warning"; // Boolean

        String REWARD_NAME = "nombre_del_premio"; //String: Nombre de cada premio
        /**
         * The points must be stored as a number, through the int overload, not as text.
         */
        String REWARD_POINTS = "puntos_que_vale"; //Integer: Numero de valor de puntos: Valor en número! ojo!
        String CLASS_ID = "identificador_de_clase";
    }
    //endregion
}
