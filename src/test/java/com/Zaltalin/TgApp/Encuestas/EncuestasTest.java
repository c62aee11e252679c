/*
 * Drives the survey screens of a signed-in member against the test server and checks what the
 * server stores. data() points the member's menu at a generic survey with three answers and also
 * seeds a class-opinion survey with two coaches. Some tests switch the menu or add records in
 * server.data before the entry is opened. openPolls() captures the intent the drawer starts, and
 * each test builds the survey activity from it and acts on rows through row(). The stored reply is
 * then read from the surveyReplies array, always at index 0 because it starts empty.
 */
package com.Zaltalin.TgApp.Encuestas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import gymserver.ServerTest;

public class EncuestasTest extends ServerTest {

    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        // tipoEncuestaGenerica "0" is the value the sent reply later carries as "tipo";
        // tipoEncuesta true is what leads the polls entry to the generic screen.
        data.getJSONArray("members").getJSONObject(0).getJSONObject("menu")
                .put("tipoEncuesta", true).put("uuidEncuesta", "enc-1").put("tipoEncuestaGenerica", "0");
        // Answer 3 has type "1", the answer with a free-text field; the second survey holds
        // coaches instead of answers.
        return data
                .put("surveys", new JSONArray()
                        .put(new JSONObject().put("uuid", "enc-1").put("idCentro", 1).put("pregunta", "¿Qué te parecen las máquinas?")
                                .put("respuestas", new JSONArray().put(answer(1, "Me gustan", "0")).put(answer(2, "No me gustan", "0"))
                                        .put(answer(3, "Otra opinión", "1"))))
                        .put(new JSONObject().put("uuid", "enc-2").put("idCentro", 1).put("titulo", "¿Quién te dio la clase?")
                                .put("entrenadores", new JSONArray()
                                        .put(new JSONObject().put("idEntrenador", 21).put("nombre", "Marta Sanz").put("fotoURL", "http://127.0.0.1:18089/photos/21.png"))
                                        .put(new JSONObject().put("idEntrenador", 22).put("nombre", "Pablo Vera").put("fotoURL", "http://127.0.0.1:18089/photos/22.png")))))
                .put("surveyReplies", new JSONArray());
    }

    /**
     * Builds one answer record; type "1" gives the row with a text field, while types "0" and "2"
     * render as plain choices.
     */
    private static JSONObject answer(int id, String text, String type) throws JSONException {
        return new JSONObject().put("idRespuesta", id).put("respuesta", text).put("tipoRespuesta", type);
    }

    /** Signs in as the member and opens the polls entry; returns the screen it started. */
    private Intent openPolls() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        // The loop does not stop at a match, so every drawer row whose text equals the polls title
        // is clicked.
        for (int i = 0; i < menu.getCount(); i++) {
            if (menu.getItemAtPosition(i).equals(main.getString(R.string.txt_menu_polls))) {
                menu.performItemClick(null, i, i);
            }
        }
        // The started intent is only recorded, not launched; callers build the survey activity
        // from it themselves.
        return shadowOf(main).getNextStartedActivity();
    }

    private EncuestaGenericaActivity openGenericSurvey() throws Exception {
        EncuestaGenericaActivity survey = Robolectric.buildActivity(EncuestaGenericaActivity.class, openPolls()).setup().get();
        // Three laid-out children means every answer of "enc-1" is on screen; before that row()
        // could find fewer children.
        waitFor(() -> ((ListView) survey.findViewById(R.id.lv_respuestas)).getChildCount() == 3);
        return survey;
    }

    /** The answer row on screen at that position. */
    private static View row(EncuestaGenericaActivity survey, int position) {
        // Idling first lets posted list updates, such as a re-render after a tick, reach the
        // views. getChildAt counts laid-out children, so the position matches the answer order
        // while no row is scrolled off.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) survey.findViewById(R.id.lv_respuestas)).getChildAt(position);
    }

    @Test
    public void aGenericSurveyIsAnsweredWithTheLastChoiceAndItsFreeText() throws Exception {
        EncuestaGenericaActivity survey = openGenericSurvey();
        assertEquals("¿Qué te parecen las máquinas?", ((TextView) survey.findViewById(R.id.txt_pregunta)).getText().toString());
        // Titles are shown upper-cased, and the type "1" answer puts its title in
        // txt_titulo_encuesta_tipo_uno instead of txt_titulo.
        assertEquals("ME GUSTAN", ((TextView) row(survey, 0).findViewById(R.id.txt_titulo)).getText().toString());
        assertEquals("OTRA OPINIÓN", ((TextView) row(survey, 2).findViewById(R.id.txt_titulo_encuesta_tipo_uno)).getText().toString());

        // Ticking the third answer after the first unticks the first, so only one choice is held
        // at a time.
        row(survey, 0).findViewById(R.id.checkEstado).performClick();
        row(survey, 2).findViewById(R.id.checkEstado).performClick();
        assertFalse(((CheckBox) row(survey, 0).findViewById(R.id.checkEstado)).isChecked());
        assertTrue(((CheckBox) row(survey, 2).findViewById(R.id.checkEstado)).isChecked());
        ((EditText) row(survey, 2).findViewById(R.id.edit_valor_campo_texto)).setText("Más bicis");
        survey.findViewById(R.id.btn_enviar).performClick();
        waitFor(survey::isFinishing);

        // The server keeps the survey uuid, member id 1001, the chosen answer id 3 and the typed
        // text; the posted body's "tipo" echoes tipoEncuestaGenerica.
        JSONObject reply = server.data.getJSONArray("surveyReplies").getJSONObject(0);
        assertEquals("enc-1", reply.getString("uuid"));
        assertEquals(1001, reply.getInt("idSocio"));
        assertEquals(3, reply.getInt("idRespuesta"));
        assertEquals("Más bicis", reply.getString("campoTexto"));
        assertEquals("0", new JSONObject(server.last("/reply").body).getString("tipo"));
        assertEquals(survey.getString(R.string.txt_survey_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFreeTextStaysWhenAnotherAnswerIsTickedAndAnyOtherTypeIsAChoice() throws Exception {
        // Adds a fourth answer of type "2" to the server's data before the screen loads it, so
        // this survey shows four rows.
        server.data.getJSONArray("surveys").getJSONObject(0).getJSONArray("respuestas").put(answer(4, "Sin opinión", "2"));
        EncuestaGenericaActivity survey = Robolectric.buildActivity(EncuestaGenericaActivity.class, openPolls()).setup().get();
        waitFor(() -> ((ListView) survey.findViewById(R.id.lv_respuestas)).getChildCount() == 4);
        assertEquals("SIN OPINIÓN", ((TextView) row(survey, 3).findViewById(R.id.txt_titulo)).getText().toString());

        row(survey, 2).findViewById(R.id.checkEstado).performClick();
        ((EditText) row(survey, 2).findViewById(R.id.edit_valor_campo_texto)).setText("Más bicis");
        // Ticking answer 4 after typing in answer 3's field leaves that text in place, and the
        // stored reply names answer 4.
        row(survey, 3).findViewById(R.id.checkEstado).performClick();
        assertEquals("Más bicis", ((EditText) row(survey, 2).findViewById(R.id.edit_valor_campo_texto)).getText().toString());
        assertTrue(((CheckBox) row(survey, 3).findViewById(R.id.checkEstado)).isChecked());
        survey.findViewById(R.id.btn_enviar).performClick();
        waitFor(survey::isFinishing);
        assertEquals(4, server.data.getJSONArray("surveyReplies").getJSONObject(0).getInt("idRespuesta"));
    }

    @Test
    public void aSingleChoiceIsSentWithoutText() throws Exception {
        EncuestaGenericaActivity survey = openGenericSurvey();

        // The second row is answer id 2, a type "0" choice; its stored reply has no campoTexto key
        // at all.
        row(survey, 1).findViewById(R.id.checkEstado).performClick();
        survey.findViewById(R.id.btn_enviar).performClick();
        waitFor(survey::isFinishing);

        JSONObject reply = server.data.getJSONArray("surveyReplies").getJSONObject(0);
        assertEquals(2, reply.getInt("idRespuesta"));
        assertFalse(reply.has("campoTexto"));
    }

    @Test
    public void sendingWithoutAChoiceAsksForOneAndSendsNothing() throws Exception {
        EncuestaGenericaActivity survey = openGenericSurvey();

        // Two clicks on one box tick and untick it, so nothing is chosen when sending.
        row(survey, 0).findViewById(R.id.checkEstado).performClick();
        row(survey, 0).findViewById(R.id.checkEstado).performClick();
        survey.findViewById(R.id.btn_enviar).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the button take clicks again

        assertEquals(survey.getString(R.string.txt_survey_choose), ShadowToast.getTextOfLatestToast());
        // server.last returning null shows that no /reply request was made.
        assertNull(server.last("/reply"));
        assertFalse(survey.isFinishing());
    }

    @Test
    public void aCoachIsChosenInTheClassOpinionSurvey() throws Exception {
        // tipoEncuesta false sends the polls entry to the class-opinion screen, with "enc-2"
        // naming the coach survey.
        server.data.getJSONArray("members").getJSONObject(0).getJSONObject("menu").put("tipoEncuesta", false).put("uuidEncuesta", "enc-2");
        EncuestaOpinionClaseActivity survey = Robolectric.buildActivity(EncuestaOpinionClaseActivity.class, openPolls()).setup().get();
        ListView coaches = (ListView) survey.findViewById(R.id.lv_entrenadores);
        // The test takes a set adapter as the coaches having loaded.
        waitFor(() -> coaches.getAdapter() != null);
        assertEquals("¿Quién te dio la clase?", ((TextView) survey.findViewById(R.id.txt_titulo_encuesta)).getText().toString());
        // getView builds row 1 straight from the adapter, independent of layout; coach names are
        // upper-cased.
        assertEquals("PABLO VERA", ((TextView) coaches.getAdapter().getView(1, null, coaches).findViewById(R.id.txt_nombre)).getText().toString());

        // Picking a coach stores the reply and closes the screen with no send button pressed.
        coaches.performItemClick(null, 1, 1);
        waitFor(survey::isFinishing);

        JSONObject reply = server.data.getJSONArray("surveyReplies").getJSONObject(0);
        assertEquals("enc-2", reply.getString("uuid"));
        assertEquals(22, reply.getInt("idEntrenador"));
    }

    @Test
    public void anAnsweredSurveyIsNoLongerOffered() throws Exception {
        // A stored reply to "enc-1" by member 1001 makes the survey count as answered, so the
        // screen shows the error toast and never sets an answer adapter.
        server.data.getJSONArray("surveyReplies").put(new JSONObject().put("uuid", "enc-1").put("idSocio", 1001).put("idRespuesta", 1));
        EncuestaGenericaActivity survey = Robolectric.buildActivity(EncuestaGenericaActivity.class, openPolls()).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(survey.getString(R.string.txt_survey_error), ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) survey.findViewById(R.id.lv_respuestas)).getAdapter());
    }
}
