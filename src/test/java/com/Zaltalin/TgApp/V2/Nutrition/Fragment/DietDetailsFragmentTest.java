/*
 * Exercises the nutrition screen against the test server's stored data. data() gives Ana a diet
 * with a normal and a sports intake list for each weekday, plus a progress record for today. Each
 * test opens the screen from the drawer and reads the list rows, the eight water glasses and the
 * labels. It then ticks, switches or exchanges something and waits until both the server's data
 * and the screen reflect it. Progress records are matched by a yyyy-MM-dd date, and weekdays by a
 * 1 Monday to 7 Sunday number.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import gymserver.ServerTest;

/**
 * The nutrition section, from the drawer: Ana's diet today (two glasses of water and breakfast
 * done), other days, the sports diet, intakes, water and exchanges as the server keeps them. A tall
 * screen shows the whole day.
 */
@Config(qualifiers = "h1200dp")
public class DietDetailsFragmentTest extends ServerTest {
    /**
     * One day in milliseconds, 86,400,000; tomorrow is taken as today plus this amount.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Fixed when the test instance is built, so every date and weekday a test computes comes from
     * the same instant.
     */
    private final Date today = new Date();

    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        data.getJSONArray("members").getJSONObject(0).getJSONObject("menu").put("integracionDieta", "true");
        JSONArray normal = new JSONArray();
        JSONArray sports = new JSONArray();
        // For each weekday dia the normal list gets a breakfast with id dia*10+1 and a lunch with
        // id dia*10+2, and the sports list one breakfast with id 100+dia; for Wednesday (3) that
        // is 31, 32 and 103. Only normal breakfasts carry the alternative Tostadas.
        for (int dia = 1; dia <= 7; dia++) {
            normal.put(intake(dia * 10 + 1, dia, "Desayuno", "Avena " + dia, 350).put("alternativas", new JSONArray().put("Tostadas")))
                    .put(intake(dia * 10 + 2, dia, "Comida", "Arroz " + dia, 600));
            sports.put(intake(100 + dia, dia, "Desayuno", "Tortilla " + dia, 450));
        }
        // Today's progress holds 0.50 L of water and today's breakfast with 350 kcal, which is
        // where the first test's two ticked glasses, ticked breakfast and 350 kcal total come
        // from.
        return data.put("diets", new JSONArray().put(new JSONObject().put("idSocio", 1001).put("nombre", "Dieta equilibrada")
                        .put("deportiva", false).put("normal", normal).put("sports", sports)))
                .put("dietProgress", new JSONArray().put(new JSONObject().put("idSocio", 1001).put("fecha", date(today))
                        .put("agua", "0.50").put("ingestas", new JSONArray().put(new JSONObject().put("idIngesta", dia(today) * 10 + 1).put("calorias", 350)))));
    }

    /**
     * The calories are stored twice, as the string kcals and the number calorias.
     */
    private static JSONObject intake(int id, int dia, String name, String menu, int kcals) throws JSONException {
        return new JSONObject().put("idIngesta", id).put("dia", dia).put("nombre", name).put("menu", menu)
                .put("kcals", String.valueOf(kcals)).put("calorias", kcals);
    }

    private static String date(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** 1 Monday ... 7 Sunday. */
    private static int dia(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers Sunday 1 to Saturday 7; (d + 5) % 7 + 1 maps Monday 2 to 7 % 7 + 1 = 1
        // and Sunday 1 to 6 % 7 + 1 = 7.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    /**
     * Waiting also ends when a toast appears, so a member without a diet, whose list never gets an
     * adapter, does not time out; frames then lets the list lay out its children before they are
     * read.
     */
    private DietDetailsFragment openDiet() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        openEntry(main, "Nutrición");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof DietDetailsFragment
                && ((DietDetailsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main)).lv_diet.getAdapter() != null
                || ShadowToast.getLatestToast() != null);
        frames();
        return (DietDetailsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    private static void frames() {
        // Advances the main looper's clock by 100 ms, running whatever is due in that time, such
        // as layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the app take the answer to what the server has just stored. */
    private static void answered() throws Exception {
        // The condition only checks the real clock, so this gives the app 300 ms inside waitFor to
        // take in the server's reply before the screen is read.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * getChildAt counts visible children, which matches adapter positions only because the tall
     * screen lays out every row starting from position 0.
     */
    private static String text(DietDetailsFragment diet, int position, int id) {
        return ((TextView) diet.lv_diet.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * The glasses are found by resource name, check_glassOfWater1 to check_glassOfWater8, in the
     * fragment's view.
     */
    private static CheckBox glass(DietDetailsFragment diet, int n) {
        return (CheckBox) diet.getView().findViewById(diet.getResources().getIdentifier("check_glassOfWater" + n, "id", diet.getActivity().getPackageName()));
    }

    private static String glasses(DietDetailsFragment diet) {
        // Builds an eight-character pattern, x for a ticked glass and - for an empty one; 0.50 L
        // of water shows as xx------.
        StringBuilder checked = new StringBuilder();
        for (int n = 1; n <= 8; n++) {
            checked.append(glass(diet, n).isChecked() ? "x" : "-");
        }
        return checked.toString();
    }

    private JSONObject progress(Date date) throws JSONException {
        // Searches the server's progress records by date and gives null when the day has none,
        // which is how the last glass test proves nothing was stored for tomorrow.
        JSONArray list = server.data.getJSONArray("dietProgress");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("fecha").equals(date(date))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void theDietDayIsShownAndAnIntakeOpensItsDetail() throws Exception {
        DietDetailsFragment diet = openDiet();

        // The three rows are the diet's title followed by today's breakfast and lunch from the
        // normal list.
        assertEquals(3, diet.lv_diet.getCount());
        assertEquals("Dieta equilibrada", text(diet, 0, R.id.tv_title));
        assertEquals("Avena " + dia(today), text(diet, 1, R.id.tv_menu));
        assertEquals("Arroz " + dia(today), text(diet, 2, R.id.tv_menu));
        // Breakfast is ticked because its id is in today's progress, while lunch is not.
        assertTrue(((CheckBox) diet.lv_diet.getChildAt(1).findViewById(R.id.check_food)).isChecked());
        assertFalse(((CheckBox) diet.lv_diet.getChildAt(2).findViewById(R.id.check_food)).isChecked());
        assertEquals("xx------", glasses(diet));
        assertEquals("Agua: 0.50 L", diet.tv_water.getText().toString());
        assertEquals("Consumidas: 350 kcal", diet.tv_kcals.getText().toString());
        assertEquals("Dieta deportiva: no", diet.check_changeDiet.getText().toString());

        // Clicking the lunch row opens a dialog titled with that intake's name.
        diet.lv_diet.performItemClick(diet.lv_diet.getChildAt(2), 2, 2);
        assertEquals("Comida", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void anotherDayShowsItsIntakesAndProgress() throws Exception {
        DietDetailsFragment diet = openDiet();
        Date tomorrow = new Date(today.getTime() + DAY);

        diet.dateSelector.findViewById(R.id.tv_date_selector_next).performClick();
        // The wait needs both the request for tomorrow's date and tomorrow's breakfast in the
        // list, so the assertions below do not read today's rows.
        waitFor(() -> server.last("/diet/" + date(tomorrow)) != null && ("Avena " + dia(tomorrow)).equals(text(diet, 1, R.id.tv_menu)));
        frames();

        // Tomorrow has no progress record, so no intake or glass is ticked and the total is zero.
        assertFalse(((CheckBox) diet.lv_diet.getChildAt(1).findViewById(R.id.check_food)).isChecked());
        assertEquals("--------", glasses(diet));
        assertEquals("Consumidas: 0 kcal", diet.tv_kcals.getText().toString());
    }

    @Test
    public void theSportsDietGoesOnAndOff() throws Exception {
        DietDetailsFragment diet = openDiet();

        diet.check_changeDiet.performClick();
        waitFor(() -> ("Tortilla " + dia(today)).equals(text(diet, 1, R.id.tv_menu)));
        frames();
        // The sports list has one intake per day, so with the title row the list holds two rows,
        // and the server's deportiva flag flips with each switch.
        assertEquals(2, diet.lv_diet.getCount());
        assertEquals("Dieta deportiva: sí", diet.check_changeDiet.getText().toString());
        assertTrue(server.data.getJSONArray("diets").getJSONObject(0).getBoolean("deportiva"));

        diet.check_changeDiet.performClick();
        waitFor(() -> ("Avena " + dia(today)).equals(text(diet, 1, R.id.tv_menu)));
        assertEquals("Dieta deportiva: no", diet.check_changeDiet.getText().toString());
        assertFalse(server.data.getJSONArray("diets").getJSONObject(0).getBoolean("deportiva"));
    }

    @Test
    public void anIntakeTickedIsSavedAndCountsItsCalories() throws Exception {
        DietDetailsFragment diet = openDiet();

        ((CheckBox) diet.lv_diet.getChildAt(2).findViewById(R.id.check_food)).performClick();
        // Ticking lunch gives 350 + 600 = 950 kcal; its id, dia*10+2, is stored after breakfast
        // and the water amount is left at 0.50.
        waitFor(() -> "Consumidas: 950 kcal".equals(diet.tv_kcals.getText().toString()));
        JSONArray done = progress(today).getJSONArray("ingestas");
        assertEquals(2, done.length());
        assertEquals(dia(today) * 10 + 2, done.getJSONObject(1).getInt("idIngesta"));
        assertEquals("0.50", progress(today).getString("agua"));

        ((CheckBox) diet.lv_diet.getChildAt(1).findViewById(R.id.check_food)).performClick();
        // Unticking breakfast leaves only lunch, 600 kcal and one stored intake.
        waitFor(() -> "Consumidas: 600 kcal".equals(diet.tv_kcals.getText().toString()));
        assertEquals(1, progress(today).getJSONArray("ingestas").length());
    }

    @Test
    public void waterGlassesTickedAndUntickedSaveTheGlassesLeftOnlyToday() throws Exception {
        DietDetailsFragment diet = openDiet();

        // Ticking glass 4 with two glasses ticked also ticks glass 3, and four glasses are stored
        // as 1.00 L.
        glass(diet, 4).performClick();
        assertEquals("xxxx----", glasses(diet));
        waitFor(() -> "1.00".equals(progress(today).getString("agua")));
        // The water label is only checked after the server's reply has had time to arrive.
        answered();
        assertEquals("Agua: 1.00 L", diet.tv_water.getText().toString());

        glass(diet, 3).performClick();
        // Unticking glass 3 leaves glasses 1 and 2, stored as 0.50 L.
        waitFor(() -> "0.50".equals(progress(today).getString("agua")));
        answered();
        assertEquals("xx------", glasses(diet));
        assertEquals("Agua: 0.50 L", diet.tv_water.getText().toString());

        Date tomorrow = new Date(today.getTime() + DAY);
        diet.dateSelector.findViewById(R.id.tv_date_selector_next).performClick();
        waitFor(() -> ("Avena " + dia(tomorrow)).equals(text(diet, 1, R.id.tv_menu)));
        // On tomorrow, the number of requests is counted before a glass is ticked; the same count
        // afterwards and no progress record for tomorrow show that glasses are saved only for
        // today.
        int requests = server.received().size();
        glass(diet, 1).performClick();
        frames();
        assertEquals(requests, server.received().size());
        assertNull(progress(tomorrow));
    }

    @Test
    public void anIntakeIsExchangedForItsAlternative() throws Exception {
        DietDetailsFragment diet = openDiet();

        diet.lv_diet.getChildAt(1).findViewById(R.id.btn_exchange).performClick();
        waitFor(() -> "Tostadas".equals(text(diet, 1, R.id.tv_menu)));
        // Each day adds its breakfast and then its lunch to the normal list, so today's breakfast
        // is at index (dia - 1) * 2; for Friday (5) that is 8. The exchange swaps its menu with
        // the first alternative.
        JSONObject intake = server.data.getJSONArray("diets").getJSONObject(0).getJSONArray("normal").getJSONObject((dia(today) - 1) * 2);
        assertEquals("Tostadas", intake.getString("menu"));
        assertEquals("Avena " + dia(today), intake.getJSONArray("alternativas").getString(0));
    }

    @Test
    public void aMemberWithNoDietIsTold() throws Exception {
        // The diets are emptied before opening, so openDiet returns on the toast rather than on an
        // adapter, and the list keeps no adapter.
        server.data.put("diets", new JSONArray());
        DietDetailsFragment diet = openDiet();

        assertEquals("No tienes dieta asignada", ShadowToast.getTextOfLatestToast());
        assertNull(diet.lv_diet.getAdapter());
    }
}
