/*
 * Checks the health section screen by screen against data that a test server serves. data() adds
 * four health tests and five results to the inherited data, most of them member 1001's and one
 * member 2002's. openHealth, openTest and openResult walk from the drawer to the test menu, then
 * to a test's dated results, then to one result's detail, and each builds the next activity from
 * the intent the previous screen started. The assertions read rows through the lists' adapters, so
 * they see what each list draws without scrolling it.
 */
package com.Zaltalin.TgApp.Salud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import gymserver.ServerTest;

public class SaludTest extends ServerTest {

    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        // Turns the health module on for the first member;
        // withoutTheHealthModuleThereIsNoHealthEntry switches it back off before signing in.
        data.getJSONArray("members").getJSONObject(0).getJSONObject("menu").put("isModuleHealthActive", true);
        // A legend is one title row plus data rows. This one has two columns, Nivel and
        // Repeticiones, so its list shows three rows.
        JSONArray leyendaFuerza = new JSONArray().put(new JSONObject().put("titulos", new JSONArray().put("Nivel").put("Repeticiones"))
                .put("filas", new JSONArray().put(new JSONArray().put("Bajo").put("1-5")).put(new JSONArray().put("Alto").put("6 o más"))));
        // Three columns here (Zona, Hombre, Mujer) and two data rows, which the detail shows
        // through its third-column views.
        JSONArray leyendaMedicion = new JSONArray().put(new JSONObject().put("titulos", new JSONArray().put("Zona").put("Hombre").put("Mujer"))
                .put("filas", new JSONArray().put(new JSONArray().put("Cintura").put("> 102").put("> 88"))
                        .put(new JSONArray().put("Cadera").put("> 110").put("> 95"))));
        // Test 4 has no result, so the menu lists only three of the four tests. Test 3's last
        // result belongs to member 2002 and stays out of the member's lists, which is why test 3
        // shows two dates and two muscle groups rather than three.
        return data
                .put("healthTests", new JSONArray()
                        .put(new JSONObject().put("numTest", 3).put("titulo", "Fuerza máxima").put("categoria", "Fuerza").put("leyenda", leyendaFuerza))
                        .put(new JSONObject().put("numTest", 4).put("titulo", "Flexibilidad").put("categoria", "Movilidad"))
                        .put(new JSONObject().put("numTest", 5).put("titulo", "Perímetros").put("categoria", "Medidas").put("leyenda", leyendaMedicion))
                        .put(new JSONObject().put("numTest", 12).put("titulo", "VO2 máx").put("categoria", "Resistencia")))
                .put("healthResults", new JSONArray()
                        .put(result(3, "02-11-2026").put("fuerza", new JSONArray().put(fuerza("Pecho", "50", "8")).put(fuerza("Piernas", "80", "10"))))
                        .put(result(3, "01-12-2026").put("fuerza", new JSONArray().put(fuerza("Pecho", "55", "9"))))
                        .put(result(5, "01-12-2026").put("medicion", new JSONArray().put(new JSONObject().put("grupoMuscular", "Cintura").put("perimetro", "78"))))
                        .put(result(12, "01-12-2026").put("vo2", "41.5"))
                        .put(result(3, "03-12-2026").put("idSocio", 2002).put("fuerza", new JSONArray().put(fuerza("Brazo", "20", "5")))));
    }

    /**
     * Each result starts as member 1001's; a later put of idSocio replaces that value, as the last
     * result in data() does.
     */
    private static JSONObject result(int numTest, String fecha) throws JSONException {
        return new JSONObject().put("idSocio", 1001).put("numTest", numTest).put("fecha", fecha);
    }

    private static JSONObject fuerza(String grupo, String peso, String repeticiones) throws JSONException {
        return new JSONObject().put("grupoMuscular", grupo).put("peso", peso).put("repeticiones", repeticiones);
    }

    /** Signs in as the member, opens Salud from the drawer and waits for the tests. */
    private static ListView openHealth(MainActivity main) throws Exception {
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            // Entries are matched by the drawer's label text, so the health entry's position in
            // the drawer does not matter.
            if (menu.getItemAtPosition(i).equals(main.getString(R.string.txt_menu_health))) {
                menu.performItemClick(null, i, i);
            }
        }
        // The health list appears after the click and gets its adapter later, so the test waits
        // for both.
        waitFor(() -> main.findViewById(R.id.lv_menu_test) != null
                && ((ListView) main.findViewById(R.id.lv_menu_test)).getAdapter() != null);
        return (ListView) main.findViewById(R.id.lv_menu_test);
    }

    /** Opens a test from the menu and waits for its results. */
    private static ListadoFechasTestActivity openTest(MainActivity main, int position) throws Exception {
        ListView tests = openHealth(main);
        tests.performItemClick(null, position, position);
        // Robolectric only records the intent that a click starts. The next screen is built from
        // that intent here, and setup() runs it through create, start and resume.
        ListadoFechasTestActivity screen = Robolectric.buildActivity(ListadoFechasTestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Results load after the screen starts, so the dates list counts as ready once it has an
        // adapter.
        waitFor(() -> ((ListView) screen.findViewById(R.id.lv_fechas)).getAdapter() != null);
        return screen;
    }

    /** The row the list shows at that position, as its adapter draws it. */
    private static String text(ListView list, int position, int id) {
        // Passing no view to reuse makes the adapter inflate a fresh row, which is then read for
        // one text view.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** The row at that position drawn on the row that showed another position, as a scrolled list does. */
    private static String recycled(ListView list, int from, int position, int id) {
        // Draws position from, then hands that row back as the convertView for position, as a list
        // does when one row scrolls out and another scrolls in.
        View row = list.getAdapter().getView(from, null, list);
        return ((TextView) list.getAdapter().getView(position, row, list).findViewById(id)).getText().toString();
    }

    /** Opens the detail of the result at that position. */
    private static FichaTestActivity openResult(Activity results, int position) {
        ((ListView) results.findViewById(R.id.lv_fechas)).performItemClick(null, position, position);
        // position follows the newest-first order, so 0 is the latest date.
        return Robolectric.buildActivity(FichaTestActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theMenuListsTheTestsTheMemberHasResultsOf() throws Exception {
        ListView tests = openHealth(openMain(signIn("ana", "ana123")));

        // Four tests are defined, but Flexibilidad has no result, which leaves three rows.
        assertEquals(3, tests.getCount());
        // The menu row shows the title and category in upper case, while the results screen shows
        // the title as written.
        assertEquals("FUERZA MÁXIMA", text(tests, 0, R.id.txt_titulo_test));
        assertEquals("FUERZA", text(tests, 0, R.id.txt_val_categoria));
        assertEquals("PERÍMETROS", text(tests, 1, R.id.txt_titulo_test));
        assertEquals("VO2 MÁX", text(tests, 2, R.id.txt_titulo_test));
    }

    @Test
    public void aTestShowsItsDatedResultsNewestFirstAndItsMuscleGroups() throws Exception {
        ListadoFechasTestActivity results = openTest(openMain(signIn("ana", "ana123")), 0);
        ListView fechas = (ListView) results.findViewById(R.id.lv_fechas);
        ListView grupos = (ListView) results.findViewById(R.id.lv_grupos_musculares);

        assertEquals("Fuerza máxima", ((TextView) results.findViewById(R.id.txt_titulo_test)).getText().toString());
        // Two of test 3's three results are member 1001's; the one belonging to 2002 is left out.
        assertEquals(2, fechas.getCount());
        // The newest date carries the highest record number: 01-12-2026 is record 2 and 02-11-2026
        // is record 1.
        assertEquals("2", text(fechas, 0, R.id.txt_num_registro));
        assertEquals("01-12-2026", text(fechas, 0, R.id.txt_fecha));
        assertEquals("1", text(fechas, 1, R.id.txt_num_registro));
        assertEquals("02-11-2026", text(fechas, 1, R.id.txt_fecha));
        // Groups are gathered across the member's results: Pecho appears in both, Piernas in one,
        // and Brazo only in member 2002's result.
        assertEquals(2, grupos.getCount());
        assertEquals("PECHO", text(grupos, 0, R.id.txt_grupo_musculares));
        assertEquals("PIERNAS", text(grupos, 1, R.id.txt_grupo_musculares));

        // Clicking a group opens a dialog with that group's value on each date, newest first, in
        // the form "date: weight kg × repetitions".
        grupos.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView values = dialog.getListView();
        assertEquals(2, values.getCount());
        assertEquals("01-12-2026: 55 kg × 9", values.getItemAtPosition(0));
        assertEquals("02-11-2026: 50 kg × 8", values.getItemAtPosition(1));
    }

    @Test
    public void aStrengthResultShowsWeightAndRepetitionsWithItsTwoColumnLegend() throws Exception {
        // Result position 1 in the newest-first list is the older date, 02-11-2026, which has two
        // groups.
        FichaTestActivity detail = openResult(openTest(openMain(signIn("ana", "ana123")), 0), 1);
        ListView grupos = (ListView) detail.findViewById(R.id.lv_grupos_musculares);
        ListView leyenda = (ListView) detail.findViewById(R.id.lv_leyenda);

        assertEquals("02-11-2026", ((TextView) detail.findViewById(R.id.txt_fecha)).getText().toString());
        assertEquals(2, grupos.getCount());
        assertEquals("PIERNAS", text(grupos, 1, R.id.txt_grupo_muscular));
        assertEquals("80", text(grupos, 1, R.id.txt_val_peso));
        assertEquals("10", text(grupos, 1, R.id.txt_val_rep));
        // One title row plus the strength legend's two data rows.
        assertEquals(3, leyenda.getCount());
        assertEquals("Repeticiones", text(leyenda, 0, R.id.txt_titulo_2));
        assertEquals("6 o más", text(leyenda, 2, R.id.txt_valor_2));
    }

    @Test
    public void aMeasurementResultShowsPerimetersWithItsThreeColumnLegend() throws Exception {
        // Test position 1 is Perímetros, whose only result holds a Cintura measurement.
        FichaTestActivity detail = openResult(openTest(openMain(signIn("ana", "ana123")), 1), 0);
        ListView grupos = (ListView) detail.findViewById(R.id.lv_grupos_musculares);
        ListView leyenda = (ListView) detail.findViewById(R.id.lv_leyenda);

        assertEquals("CINTURA", text(grupos, 0, R.id.txt_grupo_muscular));
        assertEquals("78", text(grupos, 0, R.id.txt_val_perimetro));
        // Legend row 0 holds the titles; row 1 holds the Cintura data, whose third column is ">
        // 88".
        assertEquals("Mujer", text(leyenda, 0, R.id.txt_titulo_3));
        assertEquals("> 88", text(leyenda, 1, R.id.txt_valor_3));
    }

    @Test
    public void scrolledLegendRowsShowTheirOwnValuesAndKeepTheirKind() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        ListView fuerza = (ListView) openResult(openTest(main, 0), 1).findViewById(R.id.lv_leyenda);
        ListView medicion = (ListView) openResult(openTest(main, 1), 0).findViewById(R.id.lv_leyenda);

        // Row 1 is drawn first and then reused for row 2. The reused row must show row 2's own
        // value, not the one it had before.
        assertEquals("6 o más", recycled(fuerza, 1, 2, R.id.txt_valor_2));
        assertEquals("> 95", recycled(medicion, 1, 2, R.id.txt_valor_3));
        // The title row and the data rows report different view types, so the list never hands a
        // title row to a data position for reuse.
        assertNotEquals(fuerza.getAdapter().getItemViewType(0), fuerza.getAdapter().getItemViewType(1));
        assertNotEquals(medicion.getAdapter().getItemViewType(0), medicion.getAdapter().getItemViewType(1));
    }

    @Test
    public void aVo2ResultShowsItsValueInTheRowAndOpensNoDetail() throws Exception {
        // Test position 2 is VO2 máx, whose result is a single value rather than muscle groups.
        ListadoFechasTestActivity results = openTest(openMain(signIn("ana", "ana123")), 2);
        ListView fechas = (ListView) results.findViewById(R.id.lv_fechas);
        View row = fechas.getAdapter().getView(0, null, fechas);

        assertEquals("41.5", ((TextView) row.findViewById(R.id.txt_valor)).getText().toString());
        // With no detail to open, the row hides its arrow.
        assertEquals(View.GONE, row.findViewById(R.id.contenedor_flecha_list).getVisibility());
        assertEquals(0, ((ListView) results.findViewById(R.id.lv_grupos_musculares)).getCount());
        fechas.performItemClick(null, 0, 0);
        // The click starts no activity, so no intent was recorded.
        assertNull(shadowOf(results).getNextStartedActivity());
    }

    @Test
    public void withoutTheHealthModuleThereIsNoHealthEntry() throws Exception {
        // This change comes before signIn, so the drawer is built from data that already has the
        // module off.
        server.data.getJSONArray("members").getJSONObject(0).getJSONObject("menu").put("isModuleHealthActive", false);
        MainActivity main = openMain(signIn("ana", "ana123"));
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            org.junit.Assert.assertNotEquals(main.getString(R.string.txt_menu_health), menu.getItemAtPosition(i));
        }
    }
}
