/*
 * Keeps one boolean per tutorial name in a private SharedPreferences file. A key that was never
 * written reads as true, meaning first access, and saving stores false. Any string works as a
 * name; the four name constants are the ones used.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

/**
 * First-access flags of the tutorials: a tutorial is shown until it is closed once.
 */
public class TutorialsPreferences {
    public static final String PREFS_KEY = "TutorialsFirstAccess";
    public static final String LOGIN = "Login";
    public static final String ACTIVITY = "Activity";
    public static final String HEALTH = "Health";
    public static final String TRAINING = "Training";

    public static boolean isFirstAccess(String tutorial) {
        return getPreferences().getBoolean(tutorial, true);
    }

    public static void saveFirstAccess(String tutorial) {
        // commit() writes synchronously, so the flag is stored by the time this method returns.
        getPreferences().edit().putBoolean(tutorial, false).commit();
    }

    private static SharedPreferences getPreferences() {
        // Depends on ClassApplication.onCreate having run, because getContext reads the static
        // instance set there.
        return ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
    }
}
