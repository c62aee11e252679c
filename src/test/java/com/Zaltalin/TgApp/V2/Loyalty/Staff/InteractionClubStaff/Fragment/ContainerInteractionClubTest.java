/*
 * Robolectric tests of the staff loyalty section opened from the main screen's drawer. The section
 * loads club interaction data from /interactionclub and shows it in a ViewPager whose second page
 * describes the single interaction type. The test data turns on loyalty for the first staff
 * member, marks the centre as loyalty-only, adds one interaction type and three feedback entries,
 * two of them for staff 7. The second test makes the server refuse the kept token, to check that
 * an error shows and no tabs are built.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import gymserver.ServerTest;

public class ContainerInteractionClubTest extends ServerTest {

    /** A staff member with loyalty whose centre gives them only loyalty, with two feedbacks from members. */
    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        // puntosLoyalty is the string "true" and isActivateMenuOnlyLoyalty a boolean; with both
        // set, this staff member passes the loyalty-only check that LoginTgTest refuses.
        data.getJSONArray("staff").getJSONObject(0).getJSONObject("menu").put("isActivateMenuOnlyLoyalty", true).put("puntosLoyalty", "true");
        return data.put("loyaltyInteractions", new JSONArray().put(new JSONObject().put("icon", "")
                        .put("title", "Valoraciones").put("pageTitle", "Tus valoraciones").put("pageDescription", "Suman puntos")))
                .put("staffFeedback", new JSONArray()
                        .put(new JSONObject().put("idStaff", 7).put("idSocio", 1001).put("points", 50))
                        .put(new JSONObject().put("idStaff", 7).put("idSocio", 1002).put("points", 30))
                        .put(new JSONObject().put("idStaff", 8).put("idSocio", 1001).put("points", 99)));
    }

    /** Opens the drawer entry with that title. */
    static void openEntry(MainActivity main, int title) {
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            // Compares each row item with the resolved string, clicks the first match and stops.
            if (menu.getItemAtPosition(i).equals(main.getString(title))) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        // Fails with the missing title, so a drawer without that entry is reported by name.
        throw new AssertionError("no entry " + main.getString(title));
    }

    /**
     * Searches only under the given view, so ids repeated across pager pages resolve within that
     * page.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole activity and takes the first view with that id.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void staffLoyaltyEntryShowsTheClubsDataInTwoTabs() throws Exception {
        MainActivity main = openMain(signIn("luis", "luis123"));
        openEntry(main, R.string.txt_menu_loyalty_staff);
        // The pages appear only after the server answers, so the test waits for the summary value
        // view.
        waitFor(() -> main.findViewById(R.id.tv_value_item_1) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);

        // With one interaction type in the data, the pager has 2 pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Valoraciones recibidas: 2", text(main, R.id.tv_feedbackReceived));
        assertEquals("Puntos ganados: 80", text(main, R.id.tv_pointsEarned));
        assertEquals("VALORACIONES", text(main, R.id.tv_title_item_1));
        assertEquals("80", text(main, R.id.tv_value_item_1));
        // The staff token travels in an accessToken header here, unlike the member /info call,
        // which uses X-accesstoken.
        assertEquals("tok-luis", server.last("/interactionclub").header("accessToken"));

        // false skips the page animation; the second page's views exist only once that page is
        // built, so the test waits for them.
        pager.setCurrentItem(1, false);
        waitFor(() -> main.findViewById(R.id.tv_valuePoints) != null);
        // The parent of tv_valuePoints is the root of page 2 and limits the title lookups to that
        // page.
        View page2 = (View) main.findViewById(R.id.tv_valuePoints).getParent();
        assertEquals("TUS VALORACIONES", text(page2, R.id.tv_title));
        assertEquals("SUMAN PUNTOS", text(page2, R.id.tv_subtitle));
        assertEquals("80", text(page2, R.id.tv_valuePoints));
    }

    @Test
    public void anAnswerTheServerRefusesMakesNoTabs() throws Exception {
        Intent signedIn = signIn("luis", "luis123");
        // Changing the server's token after sign-in makes it refuse the token the app kept.
        server.data.getJSONArray("staff").getJSONObject(0).put("token", "expired");
        MainActivity main = openMain(signedIn); // the only entry opens at the start
        // Waits for both the error toast and the pager layout before checking them.
        waitFor(() -> ShadowToast.getLatestToast() != null && main.findViewById(R.id.pager) != null);

        assertEquals("No se han podido cargar los datos. Inténtalo de nuevo.", ShadowToast.getTextOfLatestToast());
        // A refused answer sets no adapter, and the loading bar ends up hidden.
        assertNull(((ViewPager) main.findViewById(R.id.pager)).getAdapter());
        assertEquals(View.GONE, main.findViewById(R.id.pb_loading).getVisibility());
    }
}
