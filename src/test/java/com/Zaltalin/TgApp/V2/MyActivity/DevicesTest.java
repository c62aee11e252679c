package com.Zaltalin.TgApp.V2.MyActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import com.Zaltalin.Common.Devices.GoogleFit.Service.SyncGoogleFitService;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.SyncSettingsActivity;
import com.google.android.gms.fitness.Fitness;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import gymserver.ServerTest;

/**
 * The member's phone for the devices tests: Google Fit's history in a file the test writes, the
 * apps installed on the phone, the system running the services the app starts and answering
 * its permission requests.
 */
public abstract class DevicesTest extends ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected File googleFit;
    protected ActivityController<MainActivity> home;

    /** Ana uses imperial units. */
    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        data.getJSONArray("members").getJSONObject(0).put("units", new JSONObject().put("peso", "Lb").put("medida", "ft"));
        return data;
    }

    @Before
    public void phone() throws Exception {
        googleFit = folder.newFile("googlefit.json");
        // The property names the file that the Google Fit history is read from. It is set before
        // any screen or service starts.
        System.setProperty(Fitness.DATA_FILE_PROPERTY, googleFit.getPath());
        // Every test starts with an empty history. A test that needs points overwrites the file
        // before signing in.
        googleFit(new JSONArray());
        install("com.strava", "Strava");
        install("com.runtastic", "Runtastic");
    }

    @After
    public void noGoogleFit() {
        // The property is JVM-wide, so clearing it keeps the file path from leaking into later
        // test classes. The rule deletes the file itself.
        System.clearProperty(Fitness.DATA_FILE_PROPERTY);
    }

    /**
     * The label goes in nonLocalizedLabel so the app shows it as is. appSwitch finds apps by this
     * same text.
     */
    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    protected void googleFit(JSONArray points) throws Exception {
        // Replaces the whole file, so each call sets the complete history.
        Files.write(googleFit.toPath(), points.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A Google Fit point recorded by the app, daysAgo days before today at 08:00. */
    protected static JSONObject point(String app, int daysAgo, String type, double value) throws JSONException {
        // Only the hour is set, so the point stays on the chosen calendar day whatever the time
        // now.
        Calendar day = Calendar.getInstance();
        // 0 is today. Calendar.add rolls over months and years.
        day.add(Calendar.DATE, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, 8);
        return new JSONObject().put("app", app).put("type", type).put("value", value)
                .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(day.getTime()));
    }

    /** Signs Ana in and opens the main screen, which the member's home is part of. */
    protected void signInHome() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class, signIn("ana", "ana123")).setup();
        // Services started during startup are only run once the drawer has entries.
        waitFor(() -> ((ListView) home.get().findViewById(R.id.lv_drawer_menu)).getCount() > 0);
        runServices();
    }

    /** Runs the services the app started, one at a time, as the system does. */
    protected static void runServices() throws Exception {
        // onHandleIntent is protected, so it is called through reflection. This runs the work on
        // this thread, and it has finished when invoke returns.
        Method handle = SyncGoogleFitService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Intent intent;
        // getNextStartedService removes the intent it returns, so intents started by a running
        // service are also picked up before the loop ends. Every intent is handed to
        // SyncGoogleFitService, whatever component it names.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            ServiceController<SyncGoogleFitService> service = Robolectric.buildService(SyncGoogleFitService.class, intent).create();
            handle.invoke(service.get(), intent);
            service.destroy();
        }
    }

    /** Runs the main looper, its clock too (the sync watchers poll every 500 ms), until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Real-time limit of 15 s. Each round also advances the looper clock by 500 ms, so a
        // poller runs once per round.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // A short real pause lets background threads move on between rounds.
            Thread.sleep(10);
        }
    }

    /** Follows the intent the screen started. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // Consumes the started intent, so the next call follows a later start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Answers the screen's last permission request. */
    protected static void answerPermissions(Activity screen, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // One result per requested permission, all with the same answer.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // Granting to the application as well makes later permission checks pass. A denial
            // grants nothing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // With this "who" prefix the platform's dispatch passes the result to
        // onRequestPermissionsResult, as a real permission dialog would.
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /** Turns Google Fit on in the sync settings, granting its permissions, and lets the first sync run. */
    protected static void linkGoogleFit(SyncSettingsActivity settings) throws Exception {
        settings.findViewById(R.id.sw_google_fit).performClick();
        // The switch click asks for the permissions; the sync service only starts once they are
        // granted.
        answerPermissions(settings, true);
        runServices();
        waitUntil(() -> settings.findViewById(R.id.pb_google_fit).getVisibility() != View.VISIBLE);
    }

    /** The switch of the app in the sync settings' list, or null. */
    protected static Switch appSwitch(SyncSettingsActivity settings, String label) {
        // Every child is expected to be a Switch; any other view would throw ClassCastException.
        LinearLayout apps = (LinearLayout) settings.findViewById(R.id.ll_google_fit_sources);
        for (int i = 0; i < apps.getChildCount(); i++) {
            if (((Switch) apps.getChildAt(i)).getText().toString().equals(label)) {
                return (Switch) apps.getChildAt(i);
            }
        }
        return null;
    }
}
