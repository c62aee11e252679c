/*
 * Checks the settings tab of the member home under Robolectric against the inherited fake server.
 * data() adds a home record for member 1001 with terms already accepted, so no terms dialog covers
 * the tab. openSettings reuses UserTabFragmentTest.openHome and selects the last tab; message()
 * reads the question text from the dialog tagged ConfigurationTabFragment.DIALOG_MESSAGE. Tests
 * click list positions 0 to 6, then check the dialog text, the requests the server recorded, or
 * the activity queued next.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.SyncSettingsActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.ChangeDataSourceActivity;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import gymserver.ServerTest;

/**
 * The home's settings tab: its seven options and what each one gives.
 */
public class ConfigurationTabFragmentTest extends ServerTest {

    @Override
    protected JSONObject data() throws JSONException {
        // Only what the settings tab needs is given: a training name, an empty menu and
        // lopdAccepted true. That last value keeps UserTabFragment's terms dialog from opening on
        // top.
        return super.data().put("homes", new JSONArray().put(new JSONObject().put("idSocio", 1001)
                .put("training", new JSONObject().put("name", "Fuerza")).put("menu", new JSONArray()).put("lopdAccepted", true)));
    }

    /** Signs in, the home opens; selects its settings tab. */
    private static ListView openSettings() throws Exception {
        MainActivity main = UserTabFragmentTest.openHome();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs_home);
        // Selects the last tab, so this relies on the settings tab staying the last one in
        // tabs_home.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // The list only exists once the selected tab's fragment has inflated its view.
        waitFor(() -> main.findViewById(R.id.lv_configuration) != null);
        return (ListView) main.findViewById(R.id.lv_configuration);
    }

    private static String message(ListView settings) {
        // The list's context is cast to the hosting MainActivity; a wrapped context would fail the
        // cast.
        MainActivity main = (MainActivity) settings.getContext();
        // homeDialog returns null when no dialog is shown, which would throw here, so callers
        // click first and, where the dialog depends on a request, wait for it.
        return ((TextView) UserTabFragmentTest.homeDialog(main, ConfigurationTabFragment.DIALOG_MESSAGE).getDialog()
                .findViewById(R.id.tv_question)).getText().toString();
    }

    private static String text(int id) {
        return ClassApplication.getContext().getString(id);
    }

    @Test
    public void theSettingsTabListsItsSevenOptions() throws Exception {
        ListView settings = openSettings();

        assertEquals(7, settings.getCount());
        assertEquals("FUENTE DE DATOS", ((ListaConfiguracion) settings.getItemAtPosition(0)).getTitulo());
        assertEquals("DESCARGAR MIS DATOS", ((ListaConfiguracion) settings.getItemAtPosition(3)).getTitulo());
        assertEquals("DERECHO AL OLVIDO", ((ListaConfiguracion) settings.getItemAtPosition(6)).getTitulo());
    }

    @Test
    public void downloadMyDataWithEmailAsksTheServerToSendIt() throws Exception {
        ListView settings = openSettings();

        // performItemClick takes (view, position, id); a null view is enough for the list's click
        // listener, and position 3 is the download option.
        settings.performItemClick(null, 3, 3);

        // The dialog appears only after the request, so the test waits for it before checking.
        // Then it checks that the server stored exactly one download request, with the member's
        // email from the server's member record.
        waitFor(() -> UserTabFragmentTest.homeDialog((MainActivity) settings.getContext(), ConfigurationTabFragment.DIALOG_MESSAGE) != null);
        assertEquals(text(R.string.txt_modal_download_my_data_with_email), message(settings));
        assertEquals(1, server.list("dataDownloads").length());
        assertEquals("ana@example.com", server.list("dataDownloads").getJSONObject(0).getString("email"));
    }

    @Test
    public void downloadMyDataWithoutEmailOnlyTellsHow() throws Exception {
        // Drops the email from the member record before sign-in, so the home loads a member
        // without an address.
        server.find("members", "user", "ana").remove("email");
        ListView settings = openSettings();

        settings.performItemClick(null, 3, 3);

        assertEquals(text(R.string.txt_modal_download_my_data_without_email), message(settings));
        // Without an email, only the explanatory dialog is shown, and the server records no
        // request to that path.
        assertNull(server.last("/downloadmydata"));
    }

    @Test
    public void unsubscribeAndRightToOblivionShowTheirNoticesAndPrivacyOpensThePolicy() throws Exception {
        ListView settings = openSettings();
        MainActivity main = (MainActivity) settings.getContext();

        settings.performItemClick(null, 5, 5);
        assertEquals(text(R.string.txt_modal_unsuscribe), message(settings));
        // Clicking OK dismisses the dialog, so homeDialog finds no fragment under that tag
        // afterwards.
        UserTabFragmentTest.homeDialog(main, ConfigurationTabFragment.DIALOG_MESSAGE).getDialog().findViewById(R.id.btn_ok).performClick();
        assertNull(UserTabFragmentTest.homeDialog(main, ConfigurationTabFragment.DIALOG_MESSAGE));
        assertNull(server.last("/downloadmydata")); // the notice's OK downloads nothing
        settings.performItemClick(null, 6, 6);
        assertEquals(text(R.string.txt_modal_rigth_to_oblivion), message(settings));
        // Position 4 starts no app screen; it queues an ACTION_VIEW intent whose data is the
        // privacy-policy URL resource.
        settings.performItemClick(null, 4, 4);
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(text(R.string.url_privacy_policy), policy.getDataString());
    }

    @Test
    public void aNoticeTheSystemShowsAgainAfterRecreatingTheScreenClosesOnOk() throws Exception {
        // Uses a controller instead of openHome, because the test needs recreate(). The body
        // repeats openHome's wait and openSettings' tab selection by hand.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn("ana", "ana123")).setup();
        waitFor(() -> controller.get().findViewById(R.id.progress_bar) != null
                && controller.get().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        TabLayout tabs = (TabLayout) controller.get().findViewById(R.id.tabs_home);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        waitFor(() -> controller.get().findViewById(R.id.lv_configuration) != null);
        ((ListView) controller.get().findViewById(R.id.lv_configuration)).performItemClick(null, 5, 5);

        // recreate() destroys and rebuilds the activity. The dialog fragment comes back through
        // the fragment manager's saved state, and its OK button on the new instance must still
        // dismiss it.
        controller.recreate();
        MainActivity main = controller.get();
        UserTabFragmentTest.homeDialog(main, ConfigurationTabFragment.DIALOG_MESSAGE).getDialog().findViewById(R.id.btn_ok).performClick();
        assertNull(UserTabFragmentTest.homeDialog(main, ConfigurationTabFragment.DIALOG_MESSAGE));
    }

    @Test
    public void passwordAndDataOptionsOpenTheirScreens() throws Exception {
        ListView settings = openSettings();
        MainActivity main = (MainActivity) settings.getContext();

        // Positions 0 and 1 queue their activities directly. Position 2 queues the password
        // screen, which is then built and driven with matching fields.
        settings.performItemClick(null, 0, 0);
        assertEquals(ChangeDataSourceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings.performItemClick(null, 1, 1);
        assertEquals(SyncSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings.performItemClick(null, 2, 2);
        ChangeTemporaryPasswordActivity password = Robolectric.buildActivity(ChangeTemporaryPasswordActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) password.findViewById(R.id.et_password)).setText("nueva1");
        ((TextView) password.findViewById(R.id.et_repeat_password)).setText("nueva1");
        password.findViewById(R.id.btn_change_password).performClick();
        // The screen finishes once the change succeeds; by then the server's member record holds
        // the new password.
        waitFor(password::isFinishing);
        assertEquals("nueva1", server.find("members", "idSocio", 1001).getString("password"));
        assertNull(shadowOf(password).getNextStartedActivity()); // back to the settings
    }
}
