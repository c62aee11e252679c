/*
 * Exercises the My activity screen in the member's home against the Google Fit history and
 * installed apps set up by DevicesTest. Each test signs Ana in and swaps MyActivityFragment into
 * the main container. It then either follows the no-data path through the data sources screen to
 * the sync settings, or links Google Fit, turns on Strava and picks it as the main source. Day
 * rows are then read back from the RecyclerView. Returning from another screen is imitated with
 * pause and resume of the home activity, followed by draining the main looper.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.Common.Devices.GoogleFit.Data.GoogleFitPreferences;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.ChangeDataSourceActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.SyncSettingsActivity;
import com.Zaltalin.TgApp.V2.MyActivity.DevicesTest;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MyActivityFragmentTest extends DevicesTest {

    /** Shows My activity in the member's home, as its statistics tab does. */
    private void openStatistics() {
        // commitNow applies the replace at once rather than on a later loop pass, and the idle
        // that follows runs whatever the fragment posted to the main looper, so the views can be
        // read right after this call.
        home.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, MyActivityFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows are read only after the list is measured into a fixed 480 by 2000 px box and laid out;
     * findViewHolderForAdapterPosition gives null for a position that has no laid-out holder, so
     * without this a lookup would fail with a NullPointerException.
     */
    private String row(int position, int field) {
        RecyclerView days = (RecyclerView) home.get().findViewById(R.id.recyclerview);
        days.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 480, 2000);
        return ((TextView) days.findViewHolderForAdapterPosition(position).itemView.findViewById(field)).getText().toString();
    }

    /**
     * Formats a date the way the rows show it, dd/MM/yyyy in the default locale, counting back
     * from the current clock; daysAgo(0) is today and daysAgo(1) is yesterday.
     */
    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(day.getTime());
    }

    /** Links Google Fit and makes Strava the main data source, from the settings tab's two options. */
    private ActivityController<ChangeDataSourceActivity> chooseStrava() throws Exception {
        // The settings screen is started from home and followed, Google Fit is linked with its
        // permissions granted, and only Strava's switch among the installed apps is turned on
        // before the settings screen is closed.
        SyncSettingsActivity.start(home.get());
        SyncSettingsActivity settings = next(home.get(), SyncSettingsActivity.class).get();
        linkGoogleFit(settings);
        appSwitch(settings, "Strava").performClick();
        settings.finish();
        ChangeDataSourceActivity.start(home.get());
        // With only Strava turned on, the first entry in the data sources list is expected to be
        // Strava, so clicking position 0 makes it the main source; the controller is returned so a
        // test can click the same entry again.
        ActivityController<ChangeDataSourceActivity> sources = next(home.get(), ChangeDataSourceActivity.class);
        ((ListView) sources.get().findViewById(R.id.lv_data_sources)).performItemClick(null, 0, 0);
        return sources;
    }

    /**
     * Pausing and resuming home puts it through the same lifecycle steps as when a screen on top
     * of it finishes, and idling the looper lets the resulting work run.
     */
    private void backToHome() {
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoMainSourceTheScreenLeadsToTheDataSources() throws Exception {
        signInHome();
        openStatistics();
        assertEquals("Aún no has elegido de dónde leer tu actividad.",
                ((TextView) home.get().findViewById(R.id.tv_no_data_msg)).getText().toString());

        home.get().findViewById(R.id.btn_no_data).performClick();
        ChangeDataSourceActivity sources = next(home.get(), ChangeDataSourceActivity.class).get();
        assertEquals(View.VISIBLE, sources.findViewById(R.id.tv_data_sources_empty).getVisibility());

        sources.findViewById(R.id.btn_add_data_sources).performClick();
        next(sources, SyncSettingsActivity.class);
    }

    @Test
    public void aMainSourceShowsItsDaysInTheMembersUnitsThenIsCleared() throws Exception {
        // Expected figures for today's Strava points: steps 3000 + 2000 = 5000, 1609.344 m is 1.00
        // mi, heart rate 60 and 80 average 70 with range 60-80, 0.5 L of water is 500 cc, and 70
        // kg is 154.3 lb. The 7 Runtastic steps must not be counted, and yesterday holds 1000
        // steps.
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 3000)).put(point("com.strava", 0, "steps", 2000))
                .put(point("com.strava", 0, "distance", 1609.344)).put(point("com.strava", 0, "calories", 250))
                .put(point("com.strava", 0, "heart_rate", 60)).put(point("com.strava", 0, "heart_rate", 80))
                .put(point("com.strava", 0, "hydration", 0.5)).put(point("com.strava", 0, "weight", 70))
                .put(point("com.strava", 1, "steps", 1000)).put(point("com.runtastic", 0, "steps", 7)));
        signInHome();
        openStatistics();
        ActivityController<ChangeDataSourceActivity> sources = chooseStrava();

        backToHome();
        RecyclerView days = (RecyclerView) home.get().findViewById(R.id.recyclerview);
        // The rows fill in asynchronously after the sync, so the test waits for exactly two days,
        // today and yesterday, before reading them.
        waitUntil(() -> days.getAdapter().getItemCount() == 2);
        assertEquals(daysAgo(0), row(0, R.id.tv_day_date));
        assertEquals("5000 pasos", row(0, R.id.tv_day_steps));
        assertEquals("1.00 mi", row(0, R.id.tv_day_distance));
        assertEquals("250 kcal", row(0, R.id.tv_day_calories));
        assertEquals("70 ppm (60-80)", row(0, R.id.tv_day_bpm));
        assertEquals("500 cc", row(0, R.id.tv_day_volume));
        assertEquals("154.3 lb", row(0, R.id.tv_day_weight));
        assertEquals(daysAgo(1), row(1, R.id.tv_day_date));
        assertEquals("1000 pasos", row(1, R.id.tv_day_steps));

        ((ListView) sources.get().findViewById(R.id.lv_data_sources)).performItemClick(null, 0, 0);
        // Clicking the same source entry a second time clears the main source, so back at home the
        // day list is gone and the no-data message is visible again.
        backToHome();
        assertNull(home.get().findViewById(R.id.recyclerview));
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.tv_no_data_msg).getVisibility());
    }

    @Test
    public void aSwipeSyncsTheDaysSinceTheLastSyncWithProgressUpToAHundred() throws Exception {
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 3000)));
        signInHome();
        openStatistics();
        chooseStrava();
        backToHome();
        RecyclerView days = (RecyclerView) home.get().findViewById(R.id.recyclerview);
        waitUntil(() -> days.getAdapter().getItemCount() == 1);

        // the last sync was yesterday, a little later in the day than now
        GoogleFitPreferences.setLastSyncTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) + TimeUnit.MINUTES.toMillis(1));
        // The history gains 500 more steps today, so after the swipe sync today's row should read
        // 3000 + 500 = 3500.
        googleFit(new JSONArray().put(point("com.strava", 0, "steps", 3000)).put(point("com.strava", 0, "steps", 500)));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.get().findViewById(R.id.swipe_container);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly; the indicator is then expected to be on before any
        // service has run.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener"); // the end of the swipe gesture
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(swipe.isRefreshing());

        // runServices runs the sync service that the refresh started; by its end the stored
        // progress must have reached 100.
        runServices();
        assertEquals(100f, GoogleFitPreferences.getSynchronizingProgress(), 0.01f);
        // The indicator turns off only once the sync watcher sees the sync finished, so the looper
        // clock is advanced until then before the row is read.
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals("3500 pasos", row(0, R.id.tv_day_steps));
        assertFalse(GoogleFitPreferences.isSynchronizing());
    }
}
