/*
 * Drives the calendar entry of the main drawer for a signed-in member. It lists sessions with
 * their time, calories and platform icons, opens one session's routine without editing, keeps the
 * icons right on recycled rows and reports a failed load. data() adds sessions on top of the
 * training data inherited from TrainingTest. openCalendar opens the entry and waits for either the
 * filled list or an error toast before a test reads rows.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ExercisesRoutineActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.TrainingTest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The calendar section, from the drawer: Ana's sessions and the routine of the one she opens.
 */
public class CalendarFragmentTest extends TrainingTest {

    @Override
    protected JSONObject data() throws JSONException {
        // Only the first session belongs to member 1001, who signs in below, and the test expects
        // exactly one row, so the 1002 session must not appear. 3725 seconds is 3600 + 120 + 5,
        // that is 1 h 2 min 5 s, shown as 01:02:05.
        return super.data().put("calendarSessions", new JSONArray()
                .put(new JSONObject().put("idSocio", 1001).put("idWorkoutHeader", 300).put("totalTimeSession", 3725)
                        .put("sessionCalories", 420).put("platforms", new JSONArray().put(13).put(16)))
                .put(new JSONObject().put("idSocio", 1002).put("idWorkoutHeader", 300).put("totalTimeSession", 60)
                        .put("sessionCalories", 10).put("platforms", new JSONArray())));
    }

    private ListView openCalendar(MainActivity main) throws Exception {
        openEntry(main, "Calendario");
        // The wait ends when the fragment's list has an adapter or when any toast is shown, so the
        // failed-load path stops waiting too.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof CalendarFragment
                && ((CalendarFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main)).lv_sessions.getAdapter() != null
                || ShadowToast.getLatestToast() != null);
        frames();
        return (ListView) main.findViewById(R.id.lv_sessions);
    }

    @Test
    public void calendarListsTheSessionsAndOneOpensItsRoutineReadOnly() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        ListView list = openCalendar(main);

        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("01:02:05", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("420 KCAL", ((TextView) row.findViewById(R.id.tv_calories)).getText().toString());
        // Platform 13 is expected as the first icon and 16 as the second. The third slot stays
        // empty because the session lists only two platforms.
        assertEquals(R.drawable.ic_integration_tg_v2, shadowOf(((ImageView) row.findViewById(R.id.iv_icon1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_integration_matrix_v2, shadowOf(((ImageView) row.findViewById(R.id.iv_icon2)).getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) row.findViewById(R.id.iv_icon3)).getDrawable());

        // Clicking row 0 opens the session view. Its routine fragment fills later, hence the wait
        // until its list holds six exercises.
        list.performItemClick(row, 0, 0);
        ViewContainerRoutineWorkoutActivity session = next(main, ViewContainerRoutineWorkoutActivity.class);
        assertEquals("ENTRENAMIENTO", ((TextView) session.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor(() -> {
            Fragment routine = session.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            return routine instanceof ExercisesRoutineActivity && routine.getView() != null
                    && ((ListView) routine.getView().findViewById(R.id.lv_generic)).getCount() == 6;
        });
        frames();
        View routine = session.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        ListView exercises = (ListView) routine.findViewById(R.id.lv_generic);
        assertEquals("Press banca", ((TextView) exercises.getChildAt(4).findViewById(R.id.tv_name)).getText().toString());
        // The floating menu is not visible, which is what keeps the opened routine read-only.
        assertNotEquals(View.VISIBLE, routine.findViewById(R.id.menu_fab).getVisibility());
        // The request path carries the member id 1001 and the session's idWorkoutHeader 300.
        assertEquals("/training/members/1001/sessions/300", server.last("/sessions/").path);
    }

    @Test
    public void aScrolledRowShowsOnlyItsOwnPlatforms() throws Exception {
        JSONArray sessions = new JSONArray();
        // Even i get platforms 13 and 16 and odd i get none, so neighbouring rows always differ.
        for (int i = 0; i < 40; i++) {
            sessions.put(new JSONObject().put("idSocio", 1001).put("idWorkoutHeader", 300).put("totalTimeSession", i)
                    .put("sessionCalories", 100).put("platforms", i % 2 == 0 ? new JSONArray().put(13).put(16) : new JSONArray()));
        }
        server.data.put("calendarSessions", sessions);
        ListView list = openCalendar(openMain(signIn("ana", "ana123")));

        // Scrolling to 30 and then 31 flips the parity of the first visible row. Reused row views
        // must therefore gain or drop icons rather than keep those of their previous position.
        for (int first = 30; first <= 31; first++) {
            list.setSelection(first);
            frames();
            assertTrue(list.getChildCount() > 2);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The parity of the absolute adapter position, not of the child index, decides
                // whether icons are expected.
                boolean platforms = (list.getFirstVisiblePosition() + i) % 2 == 0;
                assertEquals(platforms, ((ImageView) row.findViewById(R.id.iv_icon1)).getDrawable() != null);
                assertEquals(platforms, ((ImageView) row.findViewById(R.id.iv_icon2)).getDrawable() != null);
            }
        }
    }

    @Test
    public void aFailedLoadIsToldAndListsNothing() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        // The stored token is replaced on the server after sign-in, so the token the app holds no
        // longer matches. The test then expects the invalid-session toast and an empty list.
        server.data.getJSONArray("members").getJSONObject(0).put("token", "caducado");
        ListView list = openCalendar(main);

        assertEquals("Sesión no válida", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
    }
}
