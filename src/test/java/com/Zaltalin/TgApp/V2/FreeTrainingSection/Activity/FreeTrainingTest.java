/*
 * Runs free training from the home screen against the test server. openFreeTraining signs in, taps
 * the first home menu button and builds the options container. option taps a row and returns the
 * intent it started, and open checks that intent's target and builds the screen. Tests fill
 * dialogs through pickTime and pickInDialog, wait for the screen to finish and then read what the
 * server stored. TODAY is the day number from Funciones that the served activities are keyed on.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.SecctionAADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.SyncSettingsActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import gymserver.ServerTest;

/**
 * Free training from the home's "Entreno libre" button: the options, today's directed activities
 * (Spinning 09:00, Zumba 16:00, Yoga 19:00 and 21:00, the night from 20:00; Pilates on another day), the detail and its
 * registration, the workout templates, a run and a sport.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTrainingTest extends ServerTest {
    /**
     * Computed once when the class loads. Today's activities use it, and Pilates uses a different
     * day derived from it.
     */
    private static final int TODAY = Funciones.getDayWeek(new Date());

    @Override
    protected JSONObject data() throws JSONException {
        // The expected list rows bear out the hours 14 and 20: 09:00 falls under Mañana, 16:00 and
        // 19:00 under Tarde, and 21:00 under Noche. TODAY % 7 + 1 never equals TODAY for a
        // non-negative day number (7 wraps to 1), so Pilates never lands today. Templates 402 and
        // 403 share family 2, Resistencia. Routine 300 starts as the current one.
        return super.data()
                .put("homes", new JSONArray().put(new JSONObject().put("idSocio", 1001).put("menu", new JSONArray().put(2))
                        .put("training", new JSONObject().put("name", "").put("sessionsDone", 0).put("sessionsTotal", 0))
                        .put("lopdAccepted", true).put("lopdText", "").put("notifications", true)))
                .put("freeActivitiesHours", new JSONObject().put("HM", 14).put("HT", 20))
                .put("freeActivities", new JSONArray()
                        .put(activity(1, TODAY, "09:00", "Spinning", 45)).put(activity(3, TODAY, "16:00", "Zumba", 50))
                        .put(activity(2, TODAY, "19:00", "Yoga", 60)).put(activity(2, TODAY, "21:00", "Yoga", 60))
                        .put(activity(4, TODAY % 7 + 1, "10:00", "Pilates", 55)))
                .put("freeSports", new JSONArray().put(new JSONObject().put("id", 1).put("nombre", "Pádel"))
                        .put(new JSONObject().put("id", 2).put("nombre", "Natación")))
                .put("workoutObjetives", new JSONArray().put(new JSONObject().put("idFamilia", 1).put("nombre", "Fuerza"))
                        .put(new JSONObject().put("idFamilia", 2).put("nombre", "Resistencia")))
                .put("workoutTemplates", new JSONArray().put(template(401, "Fuerza 3 días", 1))
                        .put(template(402, "Carrera 10K", 2)).put(template(403, "Fondo", 2)))
                .put("routines", new JSONArray().put(new JSONObject().put("idWorkoutHeader", 300).put("idSocio", 1001)
                        .put("nameSession", "Fuerza A").put("current", true).put("exercises", new JSONArray())));
    }

    private static JSONObject activity(int id, int day, String hour, String name, int minutes) throws JSONException {
        // hInicio and hFin get the same hour, which is why a row reads 21:00 - 21:00. duracion is
        // in minutes.
        return new JSONObject().put("id", id).put("dia", day).put("hInicio", hour).put("hFin", hour).put("actividad", name)
                .put("duracion", minutes).put("urlAADD", "http://127.0.0.1:18089/photos/" + id + ".png")
                .put("sala", "Sala 1").put("monitor", "Marta").put("color", "F28C28");
    }

    private static JSONObject template(int id, String name, int family) throws JSONException {
        return new JSONObject().put("idRutina", id).put("nombre", name).put("idFamilia", family);
    }

    //region From the start
    /** Signs in as Ana and taps the home's free-training button; the container shows the options. */
    private static ViewContainerActivity openFreeTraining() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        // The home menu is filled after loading, so the test waits for at least one button before
        // tapping the first one.
        waitFor(() -> main.findViewById(R.id.ll_menu) != null && ((LinearLayout) main.findViewById(R.id.ll_menu)).getChildCount() > 0);
        ((LinearLayout) main.findViewById(R.id.ll_menu)).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // That single menu button is expected to open the container with menu option 15.
        assertEquals(15, next.getIntExtra(ViewContainerActivity.OPTION_MENU, -1));
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, next).setup().get();
        // Idling lets the container's fragment and options list settle before option is used.
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    /** Taps the option at position and returns the intent it started. */
    private static Intent option(ViewContainerActivity container, int position) {
        ((ListView) container.findViewById(R.id.lv_training_free)).performItemClick(null, position, position);
        // The click above passes no row view and uses the position as the id. The started intent
        // is returned for the caller to check or build.
        return shadowOf(container).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target first makes a wrong screen fail with both class names instead of
        // building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Today's directed activities, loaded. */
    private static AADDActivity openAADD() throws Exception {
        AADDActivity aadd = open(AADDActivity.class, option(openFreeTraining(), 1));
        // The list gets an adapter once today's schedule loads. On an empty day the screen
        // finishes instead, so either condition ends the wait.
        waitFor(() -> ((ListView) aadd.findViewById(R.id.lv_list_aadd)).getAdapter() != null || aadd.isFinishing());
        return aadd;
    }

    private static void pickTime(int hours, int minutes) {
        // This relies on the last click having shown a TimePickerDialog. updateTime sets the hours
        // and minutes, and the positive button confirms as a user would.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hours, minutes);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the 1-based value in the list or hours dialog the screen shows, and presses OK. */
    private static void pickInDialog(FragmentActivity activity, String tag, int picker, int value) {
        // Idling first lets the dialog fragment that the click shows attach, so it can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        ((NumberPicker) dialog.findViewById(picker)).setValue(value);
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject completed(int index) throws JSONException {
        // Reads a completed free activity stored by the server. Every test here sends one and
        // reads it at index 0.
        return server.list("completedFreeActivities").getJSONObject(index);
    }
    //endregion

    @Test
    public void theFiveOptionsOpenTheirScreens() throws Exception {
        ViewContainerActivity container = openFreeTraining();
        // The container opens on the options fragment.
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.container_view) instanceof TrainingFreeFragment);
        ListView options = (ListView) container.findViewById(R.id.lv_training_free);
        assertEquals(5, options.getCount());

        Class<?>[] screens = {WorkoutActivity.class, AADDActivity.class, RunActivity.class, SportsFragmentActivity.class,
                SyncSettingsActivity.class};
        // Positions 0 to 4 map in order to workout, directed activities, run, sport and sync
        // settings.
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), option(container, i).getComponent().getClassName());
        }
    }

    @Test
    public void todaysDirectedActivitiesAreListedByPartOfTheDay() throws Exception {
        AADDActivity aadd = openAADD();

        ListView list = (ListView) aadd.findViewById(R.id.lv_list_aadd);
        // Header rows are SecctionAADD and the others AADD. The Pilates entry on another day is
        // absent, so there are 7 rows.
        String[] rows = {"Mañana", "Spinning", "Tarde", "Zumba", "Yoga", "Noche", "Yoga"};
        assertEquals(rows.length, list.getCount());
        for (int i = 0; i < rows.length; i++) {
            Object row = list.getItemAtPosition(i);
            assertEquals(rows[i], row instanceof SecctionAADD ? ((SecctionAADD) row).getTitle() : ((AADD) row).getActividad());
        }
        // Position 6, the 21:00 Yoga, is built without a recycled view, so the result does not
        // depend on which rows are on screen. Room and monitor appear upper-cased and joined by a
        // slash.
        View yoga = list.getAdapter().getView(6, null, list);
        assertEquals("21:00 - 21:00", ((TextView) yoga.findViewById(R.id.tv_hour)).getText().toString());
        assertEquals("SALA 1 / MARTA", ((TextView) yoga.findViewById(R.id.tv_subtitle)).getText().toString());
        // The schedule request carries the signed-in token as its accessToken header.
        assertEquals("tok-ana", server.last("/freeActivities/schedule").header("accessToken"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theToolbarTitleTakesItsDimensionOnceOnADenseScreen() throws Exception {
        AADDActivity aadd = openAADD();

        // xhdpi has a density of 2, so a size scaled twice would be off by that factor. The text
        // size must match the dimension within 0.01 px.
        assertEquals(aadd.getResources().getDimension(R.dimen.sizeTitleToolbar),
                ((TextView) aadd.findViewById(R.id.toolbar_title)).getTextSize(), 0.01f);
    }

    @Test
    public void anEmptyDayShowsItsMessageAndCloses() throws Exception {
        // Removal starts at the highest index because each removal shifts later entries left. Only
        // the Pilates entry, on another day, remains.
        server.list("freeActivities").remove(3);
        server.list("freeActivities").remove(2);
        server.list("freeActivities").remove(1);
        server.list("freeActivities").remove(0);

        AADDActivity aadd = openAADD();

        assertTrue(aadd.isFinishing());
        assertEquals("Hoy no hay actividades", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailChangesActivityAndHourAndRegistersIt() throws Exception {
        AADDActivity aadd = openAADD();
        ((ListView) aadd.findViewById(R.id.lv_list_aadd)).performItemClick(null, 1, 1);
        // Row 1 clicked above is Spinning, since row 0 is the Mañana header. Its 45 minutes show
        // as 00:45.
        AADDDetailActivity detail = open(AADDDetailActivity.class, shadowOf(aadd).getNextStartedActivity());
        assertEquals("SPINNING", text(detail, R.id.tv_title_activity));
        assertEquals("00:45", text(detail, R.id.tv_title_duration));

        detail.findViewById(R.id.container_activity).performClick();
        pickInDialog(detail, "ChatDialog Fragment List", R.id.picker_aadd, 3); // Yoga 19:00
        assertEquals("YOGA", text(detail, R.id.tv_title_activity));
        assertEquals("19:00", text(detail, R.id.tv_title_hour));
        detail.findViewById(R.id.container_hour).performClick();
        pickInDialog(detail, "ChatDialog Fragment Hours", R.id.picker_hours, 2); // Yoga's other hour
        assertEquals("21:00", text(detail, R.id.tv_title_hour));

        detail.findViewById(R.id.btn_add_exercise).performClick();
        waitFor(detail::isFinishing);
        // Yoga at 21:00 sends id 2 and 60 min × 60 = 3600 s. The expected date uses the same
        // Funciones helpers on 21:00, so the check follows the device time zone.
        JSONObject sent = completed(0);
        assertEquals(2, sent.getInt("idActivity"));
        assertEquals(3600, sent.getInt("duration"));
        assertEquals(Funciones.convertUTCDate(Funciones.getDateFromOneHour("21:00")), sent.getString("dateCompleted"));
        assertEquals("tok-ana", server.last("/freeActivities").header("accessToken"));
    }

    @Test
    public void aWorkoutTemplateBecomesTheRoutine() throws Exception {
        WorkoutActivity workout = open(WorkoutActivity.class, option(openFreeTraining(), 0));
        ListView objetives = (ListView) workout.findViewById(R.id.lv_workout);
        waitFor(() -> objetives.getAdapter() != null);
        assertEquals(2, objetives.getCount());
        objetives.performItemClick(null, 1, 1); // Resistencia
        WorkoutDetailActivity detail = open(WorkoutDetailActivity.class, shadowOf(workout).getNextStartedActivity());
        ListView templates = (ListView) detail.findViewById(R.id.lv_workout_detail);
        waitFor(() -> templates.getAdapter() != null);
        // Only templates 402 and 403 are in family 2, so there are two rows and Fondo is the
        // second.
        assertEquals(2, templates.getCount());
        View row = templates.getAdapter().getView(1, null, templates);
        assertEquals("Fondo", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        templates.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the dialog is confirmed, the test waits for the screen to finish. It then expects
        // Fondo added as a second routine marked current, and routine 300 no longer current.
        waitFor(detail::isFinishing);
        JSONObject routine = server.list("routines").getJSONObject(1);
        assertEquals("Fondo", routine.getString("nameSession"));
        assertTrue(routine.getBoolean("current"));
        assertFalse(server.list("routines").getJSONObject(0).getBoolean("current"));
    }

    @Test
    public void aRunIsRegisteredInTheMembersUnit() throws Exception {
        RunActivity run = open(RunActivity.class, option(openFreeTraining(), 2));
        // A member without stored units sees km. The imperial test sets medida to ft and expects
        // mi.
        assertEquals("km", text(run, R.id.tv_unit));

        ((EditText) run.findViewById(R.id.et_distance)).setText("7.5");
        run.findViewById(R.id.container_hour).performClick();
        // The hour dialog gets 07:30 and the duration dialog gets 0 h 42 min, which is sent as 42
        // × 60 = 2520 s.
        pickTime(7, 30);
        run.findViewById(R.id.container_duration).performClick();
        pickTime(0, 42);
        assertEquals("00:42", text(run, R.id.tv_title_duration));
        run.findViewById(R.id.btn_add_exercise).performClick();

        waitFor(run::isFinishing);
        JSONObject sent = completed(0);
        assertEquals(7.5, sent.getDouble("distance"), 0);
        assertEquals(42 * 60, sent.getInt("duration"));
        // A run is expected to be sent with idTypeWorkout 0, while a sport sends its own id.
        assertEquals(0, sent.getInt("idTypeWorkout"));
        assertEquals(Funciones.convertUTCDate(Funciones.getDateFromOneHour("07:30")), sent.getString("dateCompleted"));
    }

    @Test
    public void anImperialRunWithoutDistanceShowsTheServersMessageAndStays() throws Exception {
        // The units are set on the member record before the screen opens, so the unit shown comes
        // from the server data.
        server.find("members", "idSocio", 1001).put("units", new JSONObject().put("medida", "ft"));
        RunActivity run = open(RunActivity.class, option(openFreeTraining(), 2));
        assertEquals("mi", text(run, R.id.tv_unit));

        // The distance is left empty. The server's message is expected as a toast, the screen
        // stays open and nothing is stored.
        run.findViewById(R.id.btn_add_exercise).performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Indica la distancia", ShadowToast.getTextOfLatestToast());
        assertFalse(run.isFinishing());
        assertEquals(0, server.list("completedFreeActivities").length());
    }

    @Test
    public void aSportIsPickedAndRegistered() throws Exception {
        SportsFragmentActivity sports = open(SportsFragmentActivity.class, option(openFreeTraining(), 3));
        // The first sport's name is filled in after the list loads, hence the wait for a non-empty
        // title.
        waitFor(() -> !text(sports, R.id.tv_title_activity).isEmpty());
        assertEquals("PÁDEL", text(sports, R.id.tv_title_activity));

        sports.findViewById(R.id.container_activity).performClick();
        // The second picker entry is Natación, whose id is 2.
        pickInDialog(sports, "ChatDialog Fragment List", R.id.picker_aadd, 2);
        assertEquals("NATACIÓN", text(sports, R.id.tv_title_activity));
        sports.findViewById(R.id.container_duration).performClick();
        // 1 h 15 min is sent as 75 × 60 = 4500 s, and the chosen sport's id 2 becomes
        // idTypeWorkout.
        pickTime(1, 15);
        sports.findViewById(R.id.btn_add_exercise).performClick();

        waitFor(sports::isFinishing);
        assertEquals(2, completed(0).getInt("idTypeWorkout"));
        assertEquals(75 * 60, completed(0).getInt("duration"));
    }

    @Test
    public void noSportsShowsItsMessage() throws Exception {
        // The sport list is replaced before the screen opens, so the screen loads an empty list.
        server.data.put("freeSports", new JSONArray());

        SportsFragmentActivity sports = open(SportsFragmentActivity.class, option(openFreeTraining(), 3));

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No hay deportes", ShadowToast.getTextOfLatestToast());
        // The progress bar must end up hidden even though nothing was loaded.
        assertEquals(View.GONE, sports.findViewById(R.id.pb_receiving_data).getVisibility());
    }
}
