package gymserver;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Base of the tests that talk to the gym server stand-in: starts it on the data that data()
 * gives, stops it after the test, and waits for Volley's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * A fresh server for each test, built from data().
     */
    protected GymServer server;

    /** A small gym: a member, a staff account and one class with one booking. */
    protected JSONObject data() throws JSONException {
        // Member, staff and schedule are all in centre 1; booking 501 ties member 1001 to schedule
        // 11. Subclasses add keys with put.
        return new JSONObject()
                .put("centers", new JSONArray().put(new JSONObject().put("idCentro", 1).put("name", "Centro Norte")))
                .put("members", new JSONArray().put(new JSONObject().put("idSocio", 1001).put("name", "Ana")
                        .put("lastName", "Ruiz").put("email", "ana@example.com").put("token", "tok-ana").put("idCentro", 1)
                        .put("user", "ana").put("password", "ana123").put("goal", "Perder peso")
                        .put("menu", new JSONObject().put("tipoReserva", "1").put("premios", "true"))))
                .put("staff", new JSONArray().put(new JSONObject().put("idStaff", 7).put("name", "Luis")
                        .put("lastName", "Gil").put("token", "tok-luis").put("idCentro", 1).put("user", "luis").put("password", "luis123")
                        .put("menu", new JSONObject().put("ValidarDiaActual", false).put("BEmpAsist", true).put("Reservas", 4)
                                .put("ValidarAct", true).put("memberIdentifyType", 0).put("isActivateMenuOnlyLoyalty", false))))
                .put("schedules", new JSONArray().put(new JSONObject().put("idSchedule", 11).put("idCentro", 1)
                        .put("nameActivity", "Spinning").put("activityCapacity", 20).put("timeInit", "10:00").put("timeEnd", "11:00")))
                .put("bookings", new JSONArray().put(new JSONObject().put("idBooking", 501).put("idSchedule", 11)
                        .put("date", "14-12-2026").put("idSocio", 1001).put("place", 3)));
    }

    @Before
    public void startServer() throws Exception {
        // ButterKnife re-enables clicks on the next loop, which a test ended right after a click
        // never ran: the debounce would then swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so it is set with a null instance.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Calls the override, so each subclass's gym is loaded before each test.
        server = new GymServer(data()).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in from the login screen; returns the intent it started, or null. */
    public static Intent signIn(String user, String password) throws Exception {
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) login.findViewById(R.id.et_user)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Finishing means success, and a toast means refusal; either one ends the wait.
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idle(); // lets the button take clicks again
        // Null when sign-in was refused and nothing was started.
        return shadowOf(login).getNextStartedActivity();
    }

    /** Opens the main screen as sign-in does and waits until its drawer is built. */
    public static MainActivity openMain(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Both drawer lists are filled asynchronously; entries clicked earlier would be missed.
        waitFor(() -> ((ListView) main.findViewById(R.id.lv_drawer_menu)).getCount() > 0
                && ((ListView) main.findViewById(R.id.lv_drawer_header)).getCount() > 0);
        return main;
    }

    /** Opens the main screen's drawer entry with that title. */
    public static void openEntry(MainActivity main, String title) {
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            // The adapter items must be the title strings themselves.
            if (menu.getAdapter().getItem(i).equals(title)) {
                // Passes the position as the id as well.
                menu.performItemClick(null, i, i);
                return;
            }
        }
        fail("no drawer entry " + title);
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Wall-clock time, so the sleep lets Volley's threads answer while the looper delivers
        // their results.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            // Checked before each idle, so a condition that stays false fails after about 15 s.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
