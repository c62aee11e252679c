/*
 * Checks the screen that a member with a temporary password is sent to from the start. Mismatched
 * entries are refused with a toast and no request is made. Matching entries update the password on
 * the server, clear the temporary flag and continue to MainActivity.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Activity.SplashScreenTest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import gymserver.ServerTest;

public class ChangeTemporaryPasswordActivityTest extends ServerTest {

    /**
     * Fills both fields, taps change and drains the main looper so the click's toast or request
     * has run before any assertion.
     */
    private static void type(ChangeTemporaryPasswordActivity screen, String password, String repeat) {
        ((TextView) screen.findViewById(R.id.et_password)).setText(password);
        ((TextView) screen.findViewById(R.id.et_repeat_password)).setText(repeat);
        screen.findViewById(R.id.btn_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPasswordReplacesTheTemporaryOne() throws Exception {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // With passwordTemporal set to true, the screen is built from the intent that
        // SplashScreenTest.start() produces for these preferences.
        prefs.edit().putString("accessToken", "tok-ana").putString("idSocio", "1001").putInt("idCentro", 1)
                .putBoolean("passwordTemporal", true).commit();
        ChangeTemporaryPasswordActivity screen = Robolectric.buildActivity(ChangeTemporaryPasswordActivity.class,
                SplashScreenTest.start()).setup().get();

        type(screen, "nueva1", "nueva2");
        assertEquals("Las contraseñas no coinciden.", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/password"));

        type(screen, "nueva1", "nueva1");
        waitFor(() -> screen.isFinishing());
        assertEquals("nueva1", server.find("members", "idSocio", 1001).getString("password"));
        // The default value true means only an explicitly stored false passes. A missing key fails
        // just like a flag still set to true.
        assertFalse(prefs.getBoolean("passwordTemporal", true));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
