/*
 * Checks the WOD score board an Evo member reaches from the drawer. data() seeds four scores that
 * differ by date and weight type, so only some should be listed. openFromEvoEntry() signs in,
 * opens the "WOD" entry, builds the started screen and waits for its progress bar to hide. The
 * tests then read the expandable list, the screen's titles and the body sent to /wod/placar.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import gymserver.ServerTest;

public class VistaPuntuacionWodDetalleTest extends ServerTest {
    /**
     * Today's date in the yyyy-MM-dd form the scores and the request use, fixed once when the
     * class loads.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    /** Today's Rx WOD has two scores; a scaled score and yesterday's do not count. */
    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        data.getJSONArray("members").getJSONObject(0).put("evo", true); // an Evo member: sign-in says so
        // Only the first and fourth scores are today's with weight type "1"; the second has type
        // "2" and the third an old date.
        return data.put("evoWodScores", new JSONArray()
                .put(score(TODAY, "1", "Ana Ruiz", "4", "10"))
                .put(score(TODAY, "2", "Eva Gil", "9", "0"))
                .put(score("2000-01-01", "1", "Old", "9", "9"))
                .put(score(TODAY, "1", "Luis Gil", "5", "3")));
    }

    /**
     * Builds a score with the server's upper-case field names; apart from date, type, client,
     * rounds and reps each field is fixed, so all scores share one workout and the time "20:00".
     */
    private static JSONObject score(String date, String type, String client, String rounds, String reps) throws JSONException {
        return new JSONObject().put("DATA", date).put("TIPO_PESO_WOD", type).put("IMAGEM", "").put("ID_SERIE", "1")
                .put("SERIE", "Rx").put("CLIENTE", client).put("ROUNDS", rounds).put("REPETICOES", reps).put("ID_TREINO", "21")
                .put("TEMPO", "20:00").put("ID_CLIENTE", "1").put("TREINO", "Cindy");
    }

    private static VistaPuntuacionWodDetalle openFromEvoEntry() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        openEntry(main, "WOD");
        Intent wod = shadowOf(main).getNextStartedActivity();
        VistaPuntuacionWodDetalle screen = Robolectric.buildActivity(VistaPuntuacionWodDetalle.class, wod).setup().get();
        // pg_datos turning INVISIBLE is taken as the end of loading, both when scores arrive and
        // when none do.
        waitFor(() -> screen.findViewById(R.id.pg_datos).getVisibility() == View.INVISIBLE);
        return screen;
    }

    @Test
    public void evoEntryListsTodaysWodScoresBestFirst() throws Exception {
        VistaPuntuacionWodDetalle screen = openFromEvoEntry();

        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.list_usuarios);
        // Two groups are the two type "1" scores of today. The 5-round score ranks above the
        // 4-round one despite fewer reps, so rounds decide first here.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        View best = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("Luis Gil", ((TextView) best.findViewById(R.id.txt_cliente)).getText().toString());
        // The result joins rounds, reps and time with " / ".
        assertEquals("5 / 3 / 20:00", ((TextView) best.findViewById(R.id.txt_resultado)).getText().toString());
        assertEquals("WOD", ((TextView) screen.findViewById(R.id.txt_titulo)).getText().toString());
        assertEquals("Entrenos", screen.getSupportActionBar().getTitle().toString());
        // The request body carries today's date and weight type "1", the two values the listed
        // scores match.
        JSONObject body = server.last("/wod/placar").json();
        assertEquals(TODAY, body.getString("Data"));
        assertEquals("1", body.getString("TIPO_PESO_WOD"));
    }

    @Test
    public void aDayWithNoScoresShowsTheNoTrainingPanel() throws Exception {
        // An empty array replaces the seeded scores before sign-in, so the screen gets nothing to
        // list.
        server.data.put("evoWodScores", new JSONArray());
        VistaPuntuacionWodDetalle screen = openFromEvoEntry();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.contenedor_panel_sin_entreno).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.contenedor_cabecera_listado).getVisibility());
    }
}
