/*
 * Robolectric tests that sign in against the fake server inherited from ServerTest and check where
 * each account lands. A member reaches the main screen with the member drawer and an /info call.
 * Staff reach the staff drawer with their token stored under LOGIN_STAFF and make no /info call. A
 * temporary password leads to the password change screen. Refusals leave a toast, a null result
 * from signIn and nothing stored. The static helpers read the drawer header and entries of a
 * MainActivity already opened with openMain.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import gymserver.ServerTest;



public class LoginTgTest extends ServerTest {

    /**
     * Builds row 0 of the given list through its adapter, with no recycled view, and reads the
     * text of one child view. It is used for the single drawer header row, so it assumes that list
     * has at least one row.
     */
    static String text(MainActivity main, int list, int view) {
        ListView listView = (ListView) main.findViewById(list);
        return ((TextView) listView.getAdapter().getView(0, null, listView).findViewById(view)).getText().toString();
    }

    /** The drawer's entries, in order. */
    public static String entries(MainActivity main) {
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        StringBuilder titles = new StringBuilder();
        // Joins the adapter's items with ", " and wraps them in brackets in the style of
        // List.toString. For example, the items Inicio and Salir give "[Inicio, Salir]", and an
        // empty drawer gives "[]".
        for (int i = 0; i < menu.getCount(); i++) {
            titles.append(i == 0 ? "" : ", ").append(menu.getAdapter().getItem(i));
        }
        return "[" + titles + "]";
    }

    @Test
    public void memberSignsInToTheirMenu() throws Exception {
        // The intent returned is the one the sign-in screen started next; its target and extras
        // show which screen and access type were chosen.
        Intent intent = signIn("ana", "ana123");

        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ILoginInteractor.TYPE_LOGIN_USER, intent.getStringExtra(MainActivity.TIPO_ACCESO));
        MainActivity main = openMain(intent);
        assertEquals("Ana Ruiz", text(main, R.id.lv_drawer_header, R.id.drawer_header_title));
        assertEquals("Perder peso", text(main, R.id.lv_drawer_header, R.id.drawer_header_subtitle));
        assertEquals("[Inicio, Entrenamiento del día, Calendario, Actividades, Reservas, Encuestas, Salir]", entries(main));
        // The member's menu flags must already be stored when sign-in finishes, before the main
        // screen reads them.
        assertTrue(InfoMenuPreferences.hasReservations());
        // The /info request must carry the member's token in the X-accesstoken header; server.last
        // gives the latest request to that path.
        assertEquals("tok-ana", server.last("/info").header("X-accesstoken"));
    }

    @Test
    public void staffSignsInToTheStaffMenu() throws Exception {
        Intent intent = signIn("luis", "luis123");

        assertEquals(ILoginInteractor.TYPE_LOGIN_STAFF, intent.getStringExtra(MainActivity.TIPO_ACCESO));
        // Staff tokens go to the LOGIN_STAFF preferences under TOKEN, not to PreferenciaLogin; the
        // empty default makes a missing token fail the comparison.
        assertEquals("tok-luis", ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getString("TOKEN", ""));
        assertTrue(StaffMenuPreferences.hasCheckIn());
        MainActivity main = openMain(intent);
        assertEquals("Luis Gil", text(main, R.id.lv_drawer_header, R.id.drawer_header_title));
        assertEquals("Centro Norte", text(main, R.id.lv_drawer_header, R.id.drawer_header_subtitle));
        assertEquals("[Asistencia, Check-in, Tareas, Salir]", entries(main));
        // Staff sign-in sends no /info request, so server.last finds nothing for that path.
        assertNull(server.last("/info"));
        assertEquals("Asistencia", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString()); // the first permitted section opens
    }

    @Test
    public void temporaryPasswordIsChangedBeforeTheMainScreen() throws Exception {
        // Flags the stored member record so the login answer marks the password as temporary;
        // sign-in must then route away from the main screen.
        server.find("members", "user", "ana").put("passwordTemporal", true);

        assertEquals(ChangeTemporaryPasswordActivity.class.getName(), signIn("ana", "ana123").getComponent().getClassName());
    }

    @Test
    public void staffOfALoyaltyOnlyCentreWithoutLoyaltyIsRefused() throws Exception {
        // The staff menu now says the centre offers only loyalty while this account lacks it, so
        // sign-in has to stop.
        server.find("staff", "user", "luis").getJSONObject("menu").put("isActivateMenuOnlyLoyalty", true);

        assertNull(signIn("luis", "luis123"));
        assertEquals("Tu centro solo ofrece fidelización al personal y no la tienes activada.", ShadowToast.getTextOfLatestToast());
        // The refusal must leave LOGIN_STAFF empty, so no partial staff session survives.
        assertTrue(ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        assertNull(signIn("ana", "nope"));
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        // Reading with an empty default means a missing key and an empty stored value both pass;
        // either way no usable token was kept.
        assertEquals("", ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken", ""));
    }

    @Test
    public void emptyFieldAsksForBothAndSendsNothing() throws Exception {
        // An empty password is caught before any request, so /login never reaches the server.
        assertNull(signIn("ana", ""));
        assertEquals("Introduce tu usuario y tu contraseña.", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/login"));
    }
}
