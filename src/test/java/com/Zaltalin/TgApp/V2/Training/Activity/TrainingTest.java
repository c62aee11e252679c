/*
 * Builds the gym data the training tests run on and the steps they share to reach the routine
 * screen and drive its list by touch. data() adds to the base fixture a current routine (workout
 * header 300, member 1001) and a five-entry exercise catalogue for centre 1. openRoutine signs in,
 * builds the main screen, clicks the drawer's daily-training entry and waits until the routine
 * fragment is resumed and its sync bar has hidden. gesture and swipeLeft send a down, a midpoint
 * move and an up to a view, then advance the looper so the list lays out again.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;

import gymserver.ServerTest;

/**
 * The training tests' gym: Ana's session "Fuerza A" (a warm-up part with Cinta, a main part with
 * Press banca, one series, and Sentadilla) and the centre's catalogue; and the gestures they use.
 */
public abstract class TrainingTest extends ServerTest {

    /**
     * The routine's three exercises differ on purpose: 55 is timed (600 s, shown as 00:10:00), 56
     * already has one recorded series (id 2, pointing back through idDetail 56) and its own
     * observation, and 57 has no series. Catalogue entries 4 and 5 are not in the routine.
     */
    @Override
    protected JSONObject data() throws JSONException {
        // Starting from super.data() keeps the base centre, member, staff, schedule and booking;
        // only the keys routines and exercisesCatalog are added.
        return super.data()
                .put("routines", new JSONArray().put(new JSONObject().put("idWorkoutHeader", 300).put("idSocio", 1001)
                        .put("nameSession", "Fuerza A").put("current", true).put("tactilEntrenoSocio", true)
                        .put("exercises", new JSONArray()
                                .put(exercise("55", 1, "Cinta", 1, "Calentamiento", 6).put("timeDuration", 600).put("timeDurationFormat", "00:10:00"))
                                .put(exercise("56", 2, "Press banca", 2, "Parte principal", 5).put("numberSerie", 3).put("numberRepetition", "12")
                                        .put("observations", "Baja la barra despacio")
                                        .put("series", new JSONArray().put(new JSONObject().put("id", 2).put("idDetail", 56)
                                                .put("datePerformed", "2026-12-10T09:15:00").put("numberSeries", 1).put("rhythm", "")
                                                .put("load", 40).put("numberRepetition", "12").put("duration", 0).put("distance", 0)
                                                .put("pulse", 0).put("rest", 90))))
                                .put(exercise("57", 3, "Sentadilla", 2, "Parte principal", 5).put("numberSerie", 3).put("numberRepetition", "10")))))
                .put("exercisesCatalog", new JSONArray()
                        .put(catalog(1, "Cinta", 6)).put(catalog(2, "Press banca", 5)).put(catalog(3, "Sentadilla", 5))
                        .put(catalog(4, "Remo con barra", 5)).put(catalog(5, "Bicicleta", 6)));
    }

    /**
     * idExerciseDetail is stored as a string while idEjercicio is a number. observations starts
     * empty, and a caller's later put on the same key replaces it, as exercise 56 does.
     */
    private static JSONObject exercise(String idDetail, int idEjercicio, String name, int idPart, String part, int type) throws JSONException {
        return new JSONObject().put("idExerciseDetail", idDetail).put("idEjercicio", idEjercicio).put("nameExercise", name)
                .put("idPartWorkout", idPart).put("namePartWorkout", part).put("idTypeWorkout", type).put("observations", "");
    }

    /**
     * Every catalogue entry belongs to centre 1, the member's centre.
     */
    private static JSONObject catalog(int id, String name, int type) throws JSONException {
        return new JSONObject().put("idEjercicio", id).put("idCentro", 1).put("nombre", name).put("idTypeWorkout", type);
    }

    /** The routine's exercises on the server, in order. */
    protected JSONArray serverExercises() throws JSONException {
        // Reads the exercises array from the running server's routine 300 rather than from the
        // fixture built in data().
        return server.find("routines", "idWorkoutHeader", 300).getJSONArray("exercises");
    }

    /** Signs in as Ana and opens the drawer's daily training; waits until the routine has loaded. */
    protected ExercisesRoutineActivity openRoutine() throws Exception {
        // signIn returns the intent that login started, and openMain builds the main screen from
        // that intent.
        return openRoutine(openMain(signIn("ana", "ana123")));
    }

    /**
     * Takes a main screen that is already open, so a test can sign in its own way first.
     */
    protected static ExercisesRoutineActivity openRoutine(MainActivity main) throws Exception {
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            // Drawer items are compared with the localized title as strings. Every matching row is
            // clicked. If none matches, nothing is clicked and the first waitFor fails after 15 s.
            if (main.getString(R.string.txt_menu_daily_training).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, 0);
            }
        }
        // Runs the queued fragment transaction before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Both the fragment type and its resumed state are required before pb_sync is read,
        // because the fragment can sit in the container before it reaches resume.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof ExercisesRoutineActivity
                && main.getSupportFragmentManager().findFragmentById(R.id.container_main).isResumed());
        ExercisesRoutineActivity routine = (ExercisesRoutineActivity) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        // A hidden sync bar is taken as the end of the routine download.
        waitFor(() -> routine.pb_sync.getVisibility() != View.VISIBLE);
        // Gives the list time to lay out its rows, so row() finds child views.
        frames();
        return routine;
    }

    /** Starts the activity the given one asked for. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup() takes the activity through create, start and resume. It uses whichever intent
        // the source activity queued last.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets layout run. */
    protected static void frames() {
        // idleFor moves the main looper's clock forward by 100 ms and runs every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The visible row of the list at that position. */
    protected static View row(ListView list, int position) {
        // Child indexes count from the first visible row. For example, position 5 with first
        // visible 3 gives child 2. A row that is off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A finger put down and lifted, moved from one point of the list to another. */
    protected static void gesture(View view, float fromX, float fromY, float toX, float toY) {
        // The single move goes to the midpoint. For example, from (540, y) to (54, y) the move
        // lands at (297, y).
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        frames();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0. The event goes back to the pool
        // only after dispatch has returned.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Swipes a row of the list to the left. */
    protected static void swipeLeft(ListView list, int position) {
        View row = row(list, position);
        // The row's top is in list coordinates, so y is the row's vertical centre within the list.
        float y = row.getTop() + row.getHeight() / 2f;
        // Travels from 50% to 5% of the width. On a 1080 px list that is 540 to 54, a leftward dx
        // of 486 px.
        gesture(list, list.getWidth() * 0.5f, y, list.getWidth() * 0.05f, y);
    }
}
