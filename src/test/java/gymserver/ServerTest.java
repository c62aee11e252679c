package gymserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Base of the tests that talk to the gym server stand-in: starts it on the data that data()
 * gives, stops it after the test, and waits for Volley's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected GymServer server;

    /** A small gym: a member, a staff account and one class with one booking. */
    protected JSONObject data() throws JSONException {
        return new JSONObject()
                .put("members", new JSONArray().put(new JSONObject().put("idSocio", 1001).put("name", "Ana")
                        .put("lastName", "Ruiz").put("email", "ana@example.com").put("token", "tok-ana").put("idCentro", 1)))
                .put("staff", new JSONArray().put(new JSONObject().put("idStaff", 7).put("name", "Luis")
                        .put("token", "tok-luis").put("idCentro", 1)))
                .put("schedules", new JSONArray().put(new JSONObject().put("idSchedule", 11).put("idCentro", 1)
                        .put("nameActivity", "Spinning").put("activityCapacity", 20).put("timeInit", "10:00").put("timeEnd", "11:00")))
                .put("bookings", new JSONArray().put(new JSONObject().put("idBooking", 501).put("idSchedule", 11)
                        .put("date", "14-12-2026").put("idSocio", 1001).put("place", 3)));
    }

    @Before
    public void startServer() throws Exception {
        server = new GymServer(data()).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
