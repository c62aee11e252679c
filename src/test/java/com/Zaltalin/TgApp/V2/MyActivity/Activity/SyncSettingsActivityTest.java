/*
 * Robolectric tests of the Google Fit sync settings screen, built on DevicesTest. googleFit
 * supplies the Google Fit points, runServices runs the started sync services, and storedDays
 * counts the Realm rows saved per source app. The tests cover turning Google Fit on with a
 * progress line and a per-app switch list, and dropping a switched-off app from the data source
 * list. They also cover refreshing, and turning off or signing out to purge stored data. Last come
 * the ways a refused permission or bad data switches Google Fit back off.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitData;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyActivity.DevicesTest;
import com.google.android.gms.fitness.Fitness;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

public class SyncSettingsActivityTest extends DevicesTest {

    private SyncSettingsActivity openSyncSettings() throws Exception {
        // Signs in and opens home first; start launches from home, and next returns the controller
        // of the activity home started.
        signInHome();
        SyncSettingsActivity.start(home.get()); // the settings tab's second option
        return next(home.get(), SyncSettingsActivity.class).get();
    }

    private static int storedDays(String app) {
        // Counts the GoogleFitData rows whose source field equals the app's package, one row per
        // stored day.
        return Realm.getDefaultInstance().where(GoogleFitData.class).equalTo(GoogleFitData.SOURCE_FIELD, app).findAll().size();
    }

    @Test
    public void googleFitOnSyncsTheDaysWithProgressAndListsTheApps() throws Exception {
        // Strava has days 0 and 2, Runtastic day 1, and com.ghost day 0.
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 4000)).put(point("com.strava", 2, "steps", 900))
                .put(point("com.runtastic", 1, "distance", 5000)).put(point("com.ghost", 0, "steps", 10)));
        SyncSettingsActivity settings = openSyncSettings();
        // Google Fit starts off in a new session.
        assertFalse(((Switch) settings.findViewById(R.id.sw_google_fit)).isChecked());

        settings.findViewById(R.id.sw_google_fit).performClick();
        // Granting the permissions starts the sync; the progress line shows before any service has
        // run, so it reads 0 %.
        answerPermissions(settings, true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView progress = (TextView) settings.findViewById(R.id.tv_google_fit_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("Sincronizando… 0 %", progress.getText().toString());

        // Once the services run, the progress line hides and each installed app gets one row,
        // switched off by default.
        runServices();
        waitUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(2, ((LinearLayout) settings.findViewById(R.id.ll_google_fit_sources)).getChildCount());
        assertFalse(appSwitch(settings, "Runtastic").isChecked());
        assertFalse(appSwitch(settings, "Strava").isChecked());
        assertTrue(settings.findViewById(R.id.btn_refresh).isEnabled());
        // Strava's two days are stored as two rows and Runtastic's one day as one row.
        assertEquals(2, storedDays("com.strava"));
        assertEquals(1, storedDays("com.runtastic"));
        assertEquals(0, storedDays("com.ghost")); // not installed on this phone
    }

    @Test
    public void anAppSwitchedOffIsDroppedFromTheDataSources() throws Exception {
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 4000)).put(point("com.runtastic", 0, "steps", 3000)));
        SyncSettingsActivity settings = openSyncSettings();
        linkGoogleFit(settings);
        // Switching both apps on makes both appear as data sources.
        appSwitch(settings, "Strava").performClick();
        appSwitch(settings, "Runtastic").performClick();

        ChangeDataSourceActivity.start(home.get()); // the settings tab's first option
        ActivityController<ChangeDataSourceActivity> sources = next(home.get(), ChangeDataSourceActivity.class);
        ListView list = (ListView) sources.get().findViewById(R.id.lv_data_sources);
        assertEquals(2, list.getCount());
        // Row 1 is Strava, which is picked as the main source.
        list.performItemClick(null, 1, 1);
        assertEquals("Strava", list.getItemAtPosition(list.getCheckedItemPosition()));

        appSwitch(settings, "Strava").performClick();
        // After Strava is switched off, pausing and resuming the sources screen must leave it with
        // only Runtastic.
        sources.pause().resume();
        assertEquals(1, list.getCount());
        assertEquals("Runtastic", list.getItemAtPosition(0));
        assertEquals(ListView.INVALID_POSITION, list.getCheckedItemPosition()); // Strava was the main source
    }

    @Test
    public void refreshSyncsAgain() throws Exception {
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 4000)));
        SyncSettingsActivity settings = openSyncSettings();
        linkGoogleFit(settings);
        // With only Strava in the data there is no Runtastic switch yet, and appSwitch returns
        // null for that name.
        assertNull(appSwitch(settings, "Runtastic"));

        // Runtastic data added after linking shows up only after a refresh and a service run.
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 4000)).put(point("com.runtastic", 3, "steps", 800)));
        settings.findViewById(R.id.btn_refresh).performClick();
        runServices();
        waitUntil(() -> appSwitch(settings, "Runtastic") != null);
        assertEquals(1, storedDays("com.runtastic"));
    }

    @Test
    public void googleFitOffPurgesItsData() throws Exception {
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 4000)));
        SyncSettingsActivity settings = openSyncSettings();
        linkGoogleFit(settings);
        assertEquals(1, storedDays("com.strava"));

        // Clicking the switch while it is on turns Google Fit off; after the services run, its
        // rows are gone, the app list is empty and refresh is disabled.
        settings.findViewById(R.id.sw_google_fit).performClick();
        runServices();
        assertFalse(((Switch) settings.findViewById(R.id.sw_google_fit)).isChecked());
        assertEquals(0, ((LinearLayout) settings.findViewById(R.id.ll_google_fit_sources)).getChildCount());
        assertFalse(settings.findViewById(R.id.btn_refresh).isEnabled());
        assertEquals(0, storedDays("com.strava"));
    }

    @Test
    public void signingOutPurgesItsDataToo() throws Exception {
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 4000)));
        linkGoogleFit(openSyncSettings());
        ListView drawer = (ListView) home.get().findViewById(R.id.lv_drawer_menu);
        for (int i = 0; i < drawer.getCount(); i++) {
            // Clicks the drawer entry titled Salir.
            if ("Salir".equals(drawer.getItemAtPosition(i))) {
                drawer.performItemClick(null, i, i);
            }
        }
        // Lets the services run after sign-out before the stored days are counted.
        runServices();
        assertEquals(0, storedDays("com.strava"));
    }

    @Test
    public void aRefusedPermissionShowsItsMessage() throws Exception {
        SyncSettingsActivity settings = openSyncSettings();
        Switch googleFitSwitch = (Switch) settings.findViewById(R.id.sw_google_fit);

        // refused in the app's explanation
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // With the rationale flag set, the click shows the app's explanation dialog; denying there
        // gives the toast, keeps the switch off and starts no service.
        googleFitSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_deny).performClick();
        assertEquals("Sin los permisos no se puede usar Google Fit.", ShadowToast.getTextOfLatestToast());
        assertFalse(googleFitSwitch.isChecked());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // refused in the system's dialog: asked again until more than 10 refusals
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        // Reset so the loop can check that no toast appears during the early refusals.
        ShadowToast.reset();
        googleFitSwitch.performClick();
        for (int round = 0; round < 6; round++) {
            // Before each of the six refusals no toast has appeared yet; after the sixth, the
            // message shows.
            assertNull(ShadowToast.getLatestToast());
            answerPermissions(settings, false);
        }
        assertEquals("Sin los permisos no se puede usar Google Fit.", ShadowToast.getTextOfLatestToast());
        assertFalse(googleFitSwitch.isChecked());
    }

    @Test
    public void theExplanationWaitsForAnAnswerWhenBackIsPressed() throws Exception {
        SyncSettingsActivity settings = openSyncSettings();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        settings.findViewById(R.id.sw_google_fit).performClick();
        Dialog explanation = ShadowDialog.getLatestDialog();

        // Back must not dismiss the explanation; accepting it then sends the permission request.
        explanation.onBackPressed();
        assertTrue(explanation.isShowing());
        explanation.findViewById(R.id.button_accept).performClick();
        assertNotNull(shadowOf(settings).getLastRequestedPermission());
    }

    @Test
    public void googleFitMissingOrUnreadableShowsItsError() throws Exception {
        SyncSettingsActivity settings = openSyncSettings();
        Switch googleFitSwitch = (Switch) settings.findViewById(R.id.sw_google_fit);

        // Points the Fitness data file at a path that does not exist, so connecting fails after
        // the permissions are granted.
        System.setProperty(Fitness.DATA_FILE_PROPERTY, googleFit.getPath() + ".missing"); // not on this phone
        googleFitSwitch.performClick();
        answerPermissions(settings, true);
        assertEquals("No se ha podido conectar con Google Fit.", ShadowToast.getTextOfLatestToast());
        assertFalse(googleFitSwitch.isChecked());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Restores the real path, then supplies an entry that is not a point, so the sync fails
        // and turns Google Fit back off.
        System.setProperty(Fitness.DATA_FILE_PROPERTY, googleFit.getPath());
        googleFit(new JSONArray().put("not a point"));
        googleFitSwitch.performClick();
        runServices();
        // The error toast comes from the service run, so the test waits for it instead of checking
        // at once.
        waitUntil(() -> "No se han podido sincronizar tus datos de Google Fit.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(googleFitSwitch.isChecked());
    }
}
