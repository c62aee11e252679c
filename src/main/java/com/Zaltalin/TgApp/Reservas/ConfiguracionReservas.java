package com.Zaltalin.TgApp.Reservas;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The addresses of the schedule and history lists, and the clearing of their cached answers after
 * a booking or a cancellation changes them.
 */
public class ConfiguracionReservas {

    /**
     * Schedule addresses asked for since the last clearing, one per day shown.
     */
    private static final Set<String> urlsDisponibilidad = new HashSet<>();

    /**
     * Also records the address, so that borrarCacheDisponibilidadReservas can remove its cached
     * answer. Month is 1-12.
     */
    public static String getUrlDisponibilidadReservas(Context context, int day, int month, int year) {
        // The format takes year, month and day in that order, the reverse of this method's
        // parameters.
        String url = context.getString(R.string.url_base_reservas) + context.getString(R.string.url_horario_reservas, year, month, day);
        urlsDisponibilidad.add(url);
        return url;
    }

    public static String getUrlHistorialReservas(Context context) {
        return context.getString(R.string.url_base_reservas) + context.getString(R.string.url_historial_reservas);
    }

    /**
     * Removes only days asked for since the last clearing. The set is static and starts empty on
     * each process start.
     */
    public static void borrarCacheDisponibilidadReservas() {
        for (String url : urlsDisponibilidad) {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        }
        // Emptied after the loop, so the next clearing covers only days asked for after this one.
        urlsDisponibilidad.clear();
    }

    public static void borrarCacheHistorialReservas() {
        // Must build the same address as the history request, because the request cache is keyed
        // by the URL.
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getUrlHistorialReservas(ClassApplication.getContext()));
    }
}
