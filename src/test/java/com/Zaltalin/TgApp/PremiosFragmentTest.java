/*
 * Exercises the awards section reached from the drawer. The seeded loyalty record shows as current
 * category, rank and points on one tab and as a history list on another. Tests open the entry with
 * openEntry(), wait until the fragment views exist and are filled, then read them with text(). The
 * last test checks that the tab fragments go away when another section replaces them and come back
 * filled.
 */
package com.Zaltalin.TgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Premios.TabListadoInicialPremios;
import com.Zaltalin.TgApp.Premios.TabMenuInicialPremios;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import gymserver.ServerTest;

public class PremiosFragmentTest extends ServerTest {

    /** Ana takes loyalty points: she is silver, fourth, and was bronze and silver before. */
    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        // Turns on the loyalty points entry; the flag is a string here, not a boolean.
        data.getJSONArray("members").getJSONObject(0).getJSONObject("menu").put("puntosLoyalty", "true");
        // categoria "1" shows as "Plata" and "0" as "Bronce", cuenta is the rank, and each history
        // entry splits its date into fD, fM and fY.
        return data.put("awards", new JSONArray().put(new JSONObject().put("idSocio", 1001).put("categoria", "1")
                .put("cuenta", "4").put("puntos", 120).put("historial", new JSONArray()
                        .put(new JSONObject().put("fD", "1").put("fM", "10").put("fY", "2026").put("categoria", "0").put("cuenta", "9"))
                        .put(new JSONObject().put("fD", "1").put("fM", "11").put("fY", "2026").put("categoria", "1").put("cuenta", "4")))));
    }

    /**
     * Clicks the first drawer row whose text equals the given string resource and stops there; an
     * absent entry fails the test with an AssertionError naming it.
     */
    static void openEntry(MainActivity main, int title) {
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            if (menu.getItemAtPosition(i).equals(main.getString(title))) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + main.getString(title));
    }

    /**
     * Throws if the id is absent under root or is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void awardsEntryShowsTheCategoryNowAndTheRewardsHistory() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        openEntry(main, R.string.txt_menu_awards);
        // findViewById stays null until the awards fragment attaches its views, and text and list
        // fill only after the server answers, so all four parts are polled together.
        waitFor(() -> main.findViewById(R.id.txt_categoria) != null && text(main.getWindow().getDecorView(), R.id.txt_categoria).length() > 0
                && main.findViewById(R.id.list_historial) != null && ((ListView) main.findViewById(R.id.list_historial)).getCount() > 0);

        View root = main.getWindow().getDecorView();
        assertEquals("Plata", text(root, R.id.txt_categoria));
        assertEquals("Puesto: 4", text(root, R.id.txt_puesto));
        assertEquals("Puntos: 120", text(root, R.id.txt_puntos));
        // The history request carries the member's token in the X-accesstoken header.
        assertEquals("tok-ana", server.last("/awards/history").header("X-accesstoken"));

        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        ListView history = (ListView) main.findViewById(R.id.list_historial);
        // Three rows: a header row plus the two history entries.
        assertEquals(3, history.getCount());
        View header = history.getAdapter().getView(0, null, history);
        assertEquals("Fecha", text(header, R.id.txt_tituloFecha));
        assertEquals("Puesto", text(header, R.id.txt_tituloPuesto));
        View first = history.getAdapter().getView(1, null, history);
        // The date joins day, month and year with "/" unpadded: fD "1", fM "10" and fY "2026" give
        // "1/10/2026".
        assertEquals("1/10/2026", text(first, R.id.txt_Fecha));
        assertEquals("Bronce", text(first, R.id.txt_Categoria));
        assertEquals("9", text(first, R.id.txt_Puesto));
        assertEquals("Plata", text(history.getAdapter().getView(2, null, history), R.id.txt_Categoria));
    }

    @Test
    public void aMemberWithNoPastPeriodsSeesThatTheHistoryIsEmpty() throws Exception {
        // With no history array the list stays empty, without even a header row, and
        // txt_sin_historial shows instead.
        server.data.getJSONArray("awards").getJSONObject(0).remove("historial");
        MainActivity main = openMain(signIn("ana", "ana123"));
        openEntry(main, R.string.txt_menu_awards);
        waitFor(() -> main.findViewById(R.id.txt_sin_historial) != null
                && main.findViewById(R.id.txt_sin_historial).getVisibility() == View.VISIBLE);

        assertEquals(0, ((ListView) main.findViewById(R.id.list_historial)).getCount());
    }

    @Test
    public void anotherSectionTakesTheAwardsTabsAwayAndTheyComeBackFilled() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        openEntry(main, R.string.txt_menu_awards);
        waitFor(() -> main.findViewById(R.id.txt_categoria) != null && text(main.getWindow().getDecorView(), R.id.txt_categoria).length() > 0);
        openEntry(main, R.string.txt_menu_activities);
        shadowOf(Looper.getMainLooper()).idle();
        // Checks that the activity's fragment manager no longer holds either awards tab once the
        // activities section has replaced it.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(String.valueOf(fragment), fragment instanceof TabMenuInicialPremios || fragment instanceof TabListadoInicialPremios);
        }

        openEntry(main, R.string.txt_menu_awards);
        // Reopening rebuilds the tabs and loads the category again.
        waitFor(() -> main.findViewById(R.id.txt_categoria) != null && text(main.getWindow().getDecorView(), R.id.txt_categoria).length() > 0);
        assertEquals("Plata", text(main.getWindow().getDecorView(), R.id.txt_categoria));
    }
}
