/*
 * Signs a member in through the fake server and checks the user tab of the home that opens. data()
 * turns on the questionnaires flag in the first member's menu. It also adds a home record with
 * training progress, menu ids 3, 13, 10 and 5, accepted terms, a terms text and notifications on.
 * Finally it adds three questionnaires, two of them unanswered. openHome and homeDialog are
 * package-visible, so ConfigurationTabFragmentTest reuses them. Tests edit server records through
 * home() or server.find before openHome, so that the home loads the edited values.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireIPAQActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity.OptionsQuestionnariesActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import gymserver.ServerTest;

/**
 * The member's home as sign-in opens it: the user tab with the server's data and menu, its
 * sections, the terms dialog, the health score and the questionnaires bell.
 */
public class UserTabFragmentTest extends ServerTest {

    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        // Shows the questionnaires bell;
        // theBellIsGreyWithNothingPendingAndHiddenWithoutQuestionnaires later sets this flag to
        // false to hide it.
        data.getJSONArray("members").getJSONObject(0).getJSONObject("menu").put("cuestionarios", true);
        // Menu ids become buttons in this order; id 10 gets none. The questionnaire ids are
        // strings: "-3" routes to the IPAQ screen, and "12" becomes the int extra 12.
        return data.put("homes", new JSONArray().put(new JSONObject().put("idSocio", 1001)
                        .put("training", new JSONObject().put("name", "Fuerza 3 días").put("sessionsDone", 4).put("sessionsTotal", 12))
                        .put("menu", new JSONArray().put(3).put(13).put(10).put(5))
                        .put("lopdAccepted", true).put("lopdText", "Tus datos son tuyos.").put("notifications", true)))
                .put("questionnaires", new JSONArray()
                        .put(new JSONObject().put("idSocio", 1001).put("idQuestionnaire", "-3").put("name", "IPAQ").put("answered", false))
                        .put(new JSONObject().put("idSocio", 1001).put("idQuestionnaire", "12").put("name", "Hábitos").put("answered", false))
                        .put(new JSONObject().put("idSocio", 1001).put("idQuestionnaire", "7").put("name", "Salud").put("answered", true)));
    }

    /** Signs in as the member; the home opens on the user tab; waits for its data. */
    static MainActivity openHome() throws Exception {
        final MainActivity main = openMain(signIn("ana", "ana123"));
        // A progress bar that is present and GONE marks the end of the home request. The null
        // check covers the moment before the tab inflates it.
        waitFor(() -> main.findViewById(R.id.progress_bar) != null
                && main.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return main;
    }

    /**
     * Looks the record up anew on each call, so edits made before openHome and checks made after
     * it use the server's current record.
     */
    private JSONObject home() throws JSONException {
        return server.find("homes", "idSocio", 1001);
    }

    /** A dialog the home's tabs show, by its tag, or null. */
    static DialogFragment homeDialog(MainActivity main, String tag) {
        // Drains the main looper first, so pending fragment transactions (a dialog just shown or
        // dismissed) are applied. The home's dialogs live in the child fragment manager of the
        // fragment in container_main, not in the activity's manager.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main)
                .getChildFragmentManager().findFragmentByTag(tag);
    }

    private static DialogFragment lopdDialog(MainActivity main) {
        return homeDialog(main, UserTabFragment.DIALOG_LOPD);
    }

    @Test
    public void homeOpensOnTheUserTabWithTheServersDataAndMenu() throws Exception {
        MainActivity main = openHome();

        assertEquals("Inicio", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Fuerza 3 días", ((TextView) main.findViewById(R.id.tv_training_name)).getText().toString());
        // Built from sessionsDone 4 and sessionsTotal 12 in the home record.
        assertEquals("4 de 12 sesiones", ((TextView) main.findViewById(R.id.tv_training_sessions)).getText().toString());
        LinearLayout menu = (LinearLayout) main.findViewById(R.id.ll_menu);
        assertEquals(3, menu.getChildCount()); // id 10 has no button
        assertEquals("Reservas", ((Button) menu.getChildAt(0)).getText().toString());
        assertEquals("Documentación", ((Button) menu.getChildAt(1)).getText().toString());
        assertEquals("Premios", ((Button) menu.getChildAt(2)).getText().toString());
        assertNull(lopdDialog(main)); // accepted before
        // The home request sends the stored token in the X-accesstoken header.
        assertEquals("tok-ana", server.last("/home").header("X-accesstoken"));
    }

    @Test
    public void aMenuButtonOpensItsSectionInTheContainer() throws Exception {
        MainActivity main = openHome();

        ((LinearLayout) main.findViewById(R.id.ll_menu)).getChildAt(1).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewContainerActivity.class.getName(), next.getComponent().getClassName());
        // The second button is menu id 13, and it is passed unchanged as the container option. -1
        // would mean the extra is missing.
        assertEquals(13, next.getIntExtra(ViewContainerActivity.OPTION_MENU, -1));
        // Builds the container from that intent to check the section it renders. The idle lets its
        // fragment load before the title and WebView are read.
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Documentación", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://docs.example/", shadowOf((WebView) container.findViewById(R.id.webview_documentation)).getLastLoadedUrl());
    }

    @Test
    public void trainNowAndOtherMenuIdsOpenTheirContainerPositions() throws Exception {
        MainActivity main = openHome();

        main.findViewById(R.id.btn_train_now).performClick();
        // The train-now button opens container option 3, whereas the first menu button, which has
        // server id 3, opens option 9. So server ids and container positions are not always equal.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra(ViewContainerActivity.OPTION_MENU, -1));
        // Drains the looper between the two clicks, so the first start is fully processed before
        // the next.
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) main.findViewById(R.id.ll_menu)).getChildAt(0).performClick();
        assertEquals(9, shadowOf(main).getNextStartedActivity().getIntExtra(ViewContainerActivity.OPTION_MENU, -1));
    }

    @Test
    public void acceptedTermsAreSavedAndNotAskedAgain() throws Exception {
        // Setting false before sign-in makes the home show the terms dialog with the record's
        // lopdText.
        home().put("lopdAccepted", false);
        MainActivity main = openHome();
        Dialog dialog = lopdDialog(main).getDialog();
        assertEquals("Tus datos son tuyos.", ((TextView) dialog.findViewById(R.id.tv_question)).getText().toString());
        // The notification box starts checked because the home record has notifications true.
        // Unchecking it and pressing OK must save lopdAccepted true and notifications false on the
        // server, and lopdAceptada locally.
        assertTrue(((CheckBox) dialog.findViewById(R.id.check_notification)).isChecked());

        ((CheckBox) dialog.findViewById(R.id.check_notification)).setChecked(false);
        dialog.findViewById(R.id.btn_ok).performClick();

        waitFor(() -> home().getBoolean("lopdAccepted") && !home().getBoolean("notifications")
                && ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getBoolean("lopdAceptada", false));
        // Reopens the home from the stored session without signing in again; the saved acceptance
        // must keep the dialog away.
        final MainActivity again = openMain(new Intent(ClassApplication.getContext(), MainActivity.class));
        waitFor(() -> again.findViewById(R.id.progress_bar) != null && again.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertNull(lopdDialog(again));
    }

    @Test
    public void refusedTermsLogOut() throws Exception {
        home().put("lopdAccepted", false);
        final MainActivity main = openHome();

        // Cancelling the terms finishes the home, starts sign-in, records one logout on the server
        // and empties the member's login preferences.
        lopdDialog(main).getDialog().findViewById(R.id.btn_cancel).performClick();

        waitFor(main::isFinishing);
        assertEquals(LoginTg.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.list("logouts").length());
        assertTrue(ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void theHealthScoreShowsTheServersScore() throws Exception {
        // A score in the home record makes the health-score block visible with that value as text.
        home().put("score", 72).put("scoreDate", "2026-12-10");
        final MainActivity main = openHome();

        waitFor(() -> "72".equals(((TextView) main.findViewById(R.id.tv_health_score)).getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_health_score).getVisibility());
    }

    @Test
    public void withoutHomeDataTheTabShowsTheError() throws Exception {
        // Removing the only home record leaves the member with no home data, so the tab shows its
        // error view.
        server.list("homes").remove(0);
        MainActivity main = openHome();

        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void theBellListsThePendingQuestionnairesAndOpensThem() throws Exception {
        MainActivity main = openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_bell).getVisibility());
        // The bell is selected only while unanswered questionnaires exist.
        assertTrue(main.findViewById(R.id.iv_bell).isSelected()); // some are pending

        main.findViewById(R.id.iv_bell).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        OptionsQuestionnariesActivity list = Robolectric.buildActivity(OptionsQuestionnariesActivity.class, next).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_questionnaries);
        // Only the two unanswered questionnaires are listed, under PENDIENTES, with the member's
        // name in capitals.
        assertEquals(2, rows.getCount());
        assertEquals("PENDIENTES", ((TextView) list.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals("ANA RUIZ", ((TextView) list.findViewById(R.id.tv_user_name)).getText().toString());
        rows.performItemClick(null, 0, 0);
        // Row 0 is id "-3", which opens the IPAQ screen. Row 1 is id "12", which opens the generic
        // questionnaire screen with 12 as an int extra.
        assertEquals(QuestionnaireIPAQActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        rows.performItemClick(null, 1, 1);
        Intent second = shadowOf(list).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(12, second.getIntExtra(QuestionnaireActivity.ID_QUESTIONNAIRE, 0));
    }

    @Test
    public void theDrawersMyQuestionnairesListsTheAnsweredOnes() throws Exception {
        MainActivity main = openHome();
        // Opens the drawer entry by its title through the inherited openEntry; that entry lists
        // only the answered questionnaire.
        openEntry(main, "Mis cuestionarios");

        OptionsQuestionnariesActivity list = Robolectric.buildActivity(OptionsQuestionnariesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_questionnaries)).getCount());
        assertEquals("RESPONDIDOS", ((TextView) list.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.tv_noData).getVisibility());
    }

    @Test
    public void theBellIsGreyWithNothingPendingAndHiddenWithoutQuestionnaires() throws Exception {
        // Removing index 0 twice drops the first two entries, which are both unanswered, and
        // leaves only the answered one. The bell stays visible but is no longer selected.
        server.list("questionnaires").remove(0);
        server.list("questionnaires").remove(0);
        MainActivity main = openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_bell).getVisibility());
        assertFalse(main.findViewById(R.id.iv_bell).isSelected());

        // With the menu flag off, a fresh sign-in hides the bell entirely, even though a
        // questionnaire still exists.
        server.find("members", "user", "ana").getJSONObject("menu").put("cuestionarios", false);
        main = openHome();
        assertEquals(View.GONE, main.findViewById(R.id.iv_bell).getVisibility());
    }
}
