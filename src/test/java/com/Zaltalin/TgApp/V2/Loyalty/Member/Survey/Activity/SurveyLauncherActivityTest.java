/*
 * Robolectric tests of the member loyalty survey flow. The launcher shows one pending class
 * rating. A checked experience box opens the question screen with its choice and a flag for
 * negative questions. Sending answers, skipping or unsubscribing then change the fake server's
 * data. The test data gives member 1001 two pending surveys from staff 7, four questions split
 * into two negative and two positive, and 100 award points. Each test signs in before the launcher
 * opens, and openLauncher waits for either a title or a toast because the data arrives
 * asynchronously.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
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

public class SurveyLauncherActivityTest extends ServerTest {

    /** Ana has two classes to rate; the survey asks two questions after a bad experience and two after a good one. */
    @Override
    protected JSONObject data() throws JSONException {
        // Questions 2 and 4 are marked negative and appear after a bad experience; questions 1 and
        // 3 appear after a good one.
        return super.data()
                .put("loyaltySurveys", new JSONArray()
                        .put(survey(1, "Spinning", 50))
                        .put(survey(2, "Yoga", 20)))
                .put("loyaltySurveyQuestions", new JSONArray()
                        .put(new JSONObject().put("id", 1).put("text", "El monitor").put("negative", false))
                        .put(new JSONObject().put("id", 2).put("text", "La sala estaba llena").put("negative", true))
                        .put(new JSONObject().put("id", 3).put("text", "La música").put("negative", false))
                        .put(new JSONObject().put("id", 4).put("text", "Empezó tarde").put("negative", true)))
                .put("awards", new JSONArray().put(new JSONObject().put("idSocio", 1001).put("puntos", 100)));
    }

    private static JSONObject survey(int id, String title, int points) throws JSONException {
        // Every survey belongs to member 1001 and staff 7 and starts as pending, so both are
        // offered to Ana in array order: Spinning first, then Yoga.
        return new JSONObject().put("idSurvey", id).put("idSocio", 1001).put("idStaff", 7).put("title", title)
                .put("date", "lunes 14").put("hour", "10:00").put("points", points).put("state", "pending");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SurveyLauncherActivity openLauncher(Intent intent) throws Exception {
        SurveyLauncherActivity launcher = Robolectric.buildActivity(SurveyLauncherActivity.class, intent).setup().get();
        // Waits for the title to be filled or for any toast, so a launcher with nothing to show
        // still returns instead of waiting for a title that never comes.
        waitFor(() -> text(launcher, R.id.tv_subtitleHeader).length() > 0 || ShadowToast.getLatestToast() != null);
        return launcher;
    }

    private JSONObject menuOfAna() throws JSONException {
        // Reads the live server record of the first member, so flags the server changes after
        // answers or unsubscribing show up here.
        return server.data.getJSONArray("members").getJSONObject(0).getJSONObject("menu");
    }

    @Test
    public void pendingSurveyOpensAfterSignInAndABadExperienceLeadsToItsQuestions() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        // A pending survey makes the main screen start the launcher by itself right after sign-in.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SurveyLauncherActivity.class.getName(), next.getComponent().getClassName());
        SurveyLauncherActivity launcher = openLauncher(next);
        assertEquals("SPINNING", text(launcher, R.id.tv_subtitleHeader));
        assertEquals("CENTRO NORTE", text(launcher, R.id.tv_valueCenter));
        // The reward is the survey's points, 50 for Spinning, shown in upper case with PUNTOS.
        assertEquals("50 PUNTOS", text(launcher, R.id.tv_valueReward));
        assertEquals("AHORA NO", text(launcher, R.id.btn_skip));

        ((CheckBox) launcher.findViewById(R.id.check_encuesta_mal)).setChecked(true);
        // Checking the bad box starts the questions at once with choice 2 and closes the launcher.
        Intent questions = shadowOf(launcher).getNextStartedActivity();
        assertEquals(2, questions.getIntExtra(SurveyQuestionsActivity.ID_EXPERIENCE_CHOICE, 0));
        assertTrue(launcher.isFinishing());

        SurveyQuestionsActivity screen = Robolectric.buildActivity(SurveyQuestionsActivity.class, questions).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_questions);
        assertEquals("¿Qué podemos mejorar?", text(screen, R.id.tv_header));
        // Only the two negative questions are listed, in id order, so row 1 is question 4.
        assertEquals(2, list.getCount());
        assertEquals("Empezó tarde", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        screen.findViewById(R.id.btn_send).performClick();
        waitFor(screen::isFinishing);

        // The answer body carries the experience value and the ids of the picked questions, here
        // only 4.
        JSONObject answers = server.last("/survey/answers").json();
        assertEquals(2, answers.getInt("experience"));
        assertEquals("[4]", answers.getJSONArray("answers").toString());
        // The previous 100 points plus Spinning's 50 give 150, and the feedback entry is credited
        // to staff 7 from the survey.
        assertEquals(150, server.data.getJSONArray("awards").getJSONObject(0).getInt("puntos"));
        assertEquals(7, server.data.getJSONArray("staffFeedback").getJSONObject(0).getInt("idStaff"));
        assertEquals("¡Gracias por tu opinión!", ShadowToast.getTextOfLatestToast());
        assertTrue(menuOfAna().getBoolean("encuestaLoyalty")); // Yoga is still to rate
    }

    @Test
    public void aGoodExperienceAsksWhatWentWellAndTheUncheckItCausesIsIgnored() throws Exception {
        signIn("ana", "ana123");
        // With a null intent the launcher starts without extras and still loads the first pending
        // survey.
        SurveyLauncherActivity launcher = openLauncher(null);
        ((CheckBox) launcher.findViewById(R.id.check_encuesta_fatal)).setChecked(true);
        // The fatal box also leads to the negative questions.
        assertTrue(shadowOf(launcher).getNextStartedActivity().getBooleanExtra(SurveyQuestionsActivity.NEGATIVE_QUESTIONS, false));

        ((CheckBox) launcher.findViewById(R.id.check_encuesta_genial)).setChecked(true);
        // Checking genial unchecks fatal, and that uncheck must not start a screen of its own.
        assertFalse(((CheckBox) launcher.findViewById(R.id.check_encuesta_fatal)).isChecked());
        Intent questions = shadowOf(launcher).getNextStartedActivity();
        // genial maps to choice 5 with the positive questions.
        assertEquals(5, questions.getIntExtra(SurveyQuestionsActivity.ID_EXPERIENCE_CHOICE, 0));
        assertFalse(questions.getBooleanExtra(SurveyQuestionsActivity.NEGATIVE_QUESTIONS, true));
        SurveyQuestionsActivity screen = Robolectric.buildActivity(SurveyQuestionsActivity.class, questions).setup().get();
        assertEquals("¿Qué te ha gustado?", text(screen, R.id.tv_header));
        // The positive list starts with question 1.
        assertEquals("El monitor", ((ListView) screen.findViewById(R.id.lv_questions)).getItemAtPosition(0));
        // Only the genial intent was queued after the fatal one, so nothing is left.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void skipLeavesThisSurveyAndUnsubscribeStopsTheOthers() throws Exception {
        signIn("ana", "ana123");
        SurveyLauncherActivity first = openLauncher(null);
        // Skip marks this survey as skipped on the server but keeps encuestaLoyalty, because Yoga
        // is still pending.
        first.findViewById(R.id.btn_skip).performClick();
        waitFor(first::isFinishing);
        assertEquals("skipped", server.data.getJSONArray("loyaltySurveys").getJSONObject(0).getString("state"));
        assertTrue(menuOfAna().getBoolean("encuestaLoyalty"));

        // Runs the main-thread work the first launcher left behind before the next one opens.
        shadowOf(Looper.getMainLooper()).idle();
        SurveyLauncherActivity second = openLauncher(null);
        assertEquals("YOGA", text(second, R.id.tv_subtitleHeader));
        // Unsubscribing sends subscribe false and clears encuestaLoyalty, which stops the
        // remaining surveys.
        second.findViewById(R.id.btn_subscribe_unsubscribe).performClick();
        waitFor(second::isFinishing);
        assertFalse(server.last("/survey/subscription").json().getBoolean("subscribe"));
        assertFalse(menuOfAna().getBoolean("encuestaLoyalty"));

        // With no survey to show, the launcher gives the generic loading error toast and leaves
        // the title empty.
        SurveyLauncherActivity none = openLauncher(null);
        assertEquals("No se han podido cargar los datos. Inténtalo de nuevo.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(none, R.id.tv_subtitleHeader));
    }
}
