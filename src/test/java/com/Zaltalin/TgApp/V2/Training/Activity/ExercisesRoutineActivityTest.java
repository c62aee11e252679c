/*
 * Robolectric tests of the routine screen, which lists a routine by parts in one ListView. Row 0
 * is the routine header; part titles and exercise rows follow it. The floating menu's buttons are
 * enabled according to how many exercises are checked and whether the routine allows editing. Add,
 * replace and finish open other activities through next, which the tests wait on until they
 * finish. Swipe-delete and drag-reorder are driven by raw gestures. Results are read back from the
 * fake server's exercise list, where exercise rows 2, 4 and 5 map to indexes 0, 1 and 2.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExercisesRoutineActivityTest extends TrainingTest {

    /**
     * Reads a text view inside the row currently shown at that list position.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void check(ListView list, int position) {
        ((CheckBox) row(list, position).findViewById(R.id.check_select)).performClick();
    }

    @Test
    public void todaysRoutineIsListedByParts() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        ListView list = routine.lv_generic;

        // The six rows are the routine header, the warm-up title, one exercise, the main part
        // title and two exercises.
        assertEquals(6, list.getCount());
        assertEquals("FUERZA A", text(list, 0, R.id.tv_title));
        assertEquals("CALENTAMIENTO", text(list, 1, R.id.tv_title));
        assertEquals("Cinta", text(list, 2, R.id.tv_name));
        // An exercise measured in time shows its duration. One measured in series shows "series x
        // repetitions".
        assertEquals("00:10:00", text(list, 2, R.id.tv_detail));
        assertEquals("PARTE PRINCIPAL", text(list, 3, R.id.tv_title));
        assertEquals("Press banca", text(list, 4, R.id.tv_name));
        assertEquals("3 x 12", text(list, 4, R.id.tv_detail));
        assertEquals("Sentadilla", text(list, 5, R.id.tv_name));
        assertEquals(View.VISIBLE, routine.menu_fab.getVisibility());
        assertEquals(View.GONE, routine.container_view_assing_routine.getVisibility());
    }

    @Test
    public void noRoutineShowsTheAssignViewWhichOpensFreeTraining() throws Exception {
        // With no routine, the assign view replaces the list, the floating menu is INVISIBLE and
        // no toast is shown.
        server.data.put("routines", new JSONArray());
        ExercisesRoutineActivity routine = openRoutine();

        assertEquals(View.VISIBLE, routine.container_view_assing_routine.getVisibility());
        assertEquals(View.GONE, routine.container_view.getVisibility());
        assertEquals(View.INVISIBLE, routine.menu_fab.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        routine.btn_routine.performClick();
        Intent next = shadowOf(routine.getActivity()).getNextStartedActivity();
        assertEquals(ViewContainerActivity.class.getName(), next.getComponent().getClassName());
        // The assign button opens ViewContainerActivity with menu option 15.
        assertEquals(15, next.getIntExtra(ViewContainerActivity.OPTION_MENU, 0));
    }

    @Test
    public void anotherErrorIsShownAsAToast() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        // The token is changed after sign-in, so loading the routine fails. The failure shows a
        // toast and keeps the assign view hidden, so it is not treated as an empty routine.
        server.data.getJSONArray("members").getJSONObject(0).put("token", "caducado");
        ExercisesRoutineActivity routine = openRoutine(main);
        assertEquals("Sesión no válida", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, routine.container_view_assing_routine.getVisibility());
    }

    @Test
    public void headerOpensFreeTrainingAndTheCode() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        View header = row(routine.lv_generic, 0);

        // In the header, the free training area opens menu option 15, and the QR icon opens
        // QRActivity with code 1001.
        header.findViewById(R.id.container_headerFreeTraining).performClick();
        assertEquals(15, shadowOf(routine.getActivity()).getNextStartedActivity().getIntExtra(ViewContainerActivity.OPTION_MENU, 0));
        header.findViewById(R.id.iv_iconQR).performClick();
        QRActivity qr = next(routine.getActivity(), QRActivity.class);
        assertEquals("1001", qr.tv_code.getText().toString());
    }

    @Test
    public void addsExercisesChosenInTheSearch() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        routine.actionButton_addExercises.performClick();
        FilterExercisesActivity filter = next(routine.getActivity(), FilterExercisesActivity.class);
        waitFor(() -> filter.lv_exercises.getCount() == 5);

        // The search narrows five exercises to one. Picking it and pressing the action adds it as
        // a fourth exercise in part 2.
        filter.et_search.setText("remo");
        filter.iv_search.performClick();
        waitFor(() -> filter.lv_exercises.getCount() == 1);
        filter.lv_exercises.performItemClick(null, 0, 0);
        filter.btn_action.performClick();
        waitFor(filter::isFinishing);

        JSONArray exercises = serverExercises();
        assertEquals(4, exercises.length());
        assertEquals("Remo con barra", exercises.getJSONObject(3).getString("nameExercise"));
        assertEquals(2, exercises.getJSONObject(3).getInt("idPartWorkout"));
    }

    @Test
    public void replacesTheCheckedExercise() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        // Row 5 is the exercise at server index 2. Checking only that one enables replace, and the
        // replace screen's subtitle names it.
        check(routine.lv_generic, 5);
        routine.menu_fab.expand();
        assertTrue(routine.actionButton_replaceExercises.isEnabled());
        routine.actionButton_replaceExercises.performClick();
        ReplaceExercisesActivity replace = next(routine.getActivity(), ReplaceExercisesActivity.class);
        waitFor(() -> replace.lv_exercises.getCount() == 5);
        assertEquals("Sentadilla", replace.tv_subtitle.getText().toString());

        // The fifth search result replaces the checked exercise in place at index 2.
        replace.lv_exercises.performItemClick(null, 4, 0);
        replace.btn_action.performClick();
        waitFor(replace::isFinishing);

        JSONObject replaced = serverExercises().getJSONObject(2);
        assertEquals("57", replaced.getString("idExerciseDetail"));
        assertEquals("Bicicleta", replaced.getString("nameExercise"));
    }

    /** The floating menu's buttons follow how many exercises are checked. */
    @Test
    public void menuButtonsFollowTheCheckedExercises() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        // With nothing checked, only add is enabled. Collapsing immediately lets the menu be
        // expanded again after the next checks.
        routine.menu_fab.expand();
        assertFalse(routine.actionButton_deleteExercises.isEnabled());
        assertFalse(routine.actionButton_replaceExercises.isEnabled());
        assertTrue(routine.actionButton_addExercises.isEnabled());
        routine.menu_fab.collapseImmediately();

        check(routine.lv_generic, 2);
        check(routine.lv_generic, 4);
        routine.menu_fab.expand();
        // Two checked exercises enable delete and disable both replace and add.
        assertTrue(routine.actionButton_deleteExercises.isEnabled());
        assertFalse(routine.actionButton_replaceExercises.isEnabled());
        assertFalse(routine.actionButton_addExercises.isEnabled());
    }

    @Test
    public void withoutEditPermissionOnlyFinishIsEnabled() throws Exception {
        // With the editing flag off, a swipe opens no confirmation dialog, and even with an
        // exercise checked only finish stays enabled.
        server.find("routines", "idWorkoutHeader", 300).put("tactilEntrenoSocio", false);
        ExercisesRoutineActivity routine = openRoutine();
        swipeLeft(routine.lv_generic, 4);
        assertNull(ShadowDialog.getLatestDialog());

        check(routine.lv_generic, 4);
        routine.menu_fab.expand();
        assertFalse(routine.actionButton_deleteExercises.isEnabled());
        assertFalse(routine.actionButton_markAll.isEnabled());
        assertTrue(routine.actionButton_finishRoutine.isEnabled());
    }

    @Test
    public void deletesAnExerciseSwipedAfterConfirming() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        // Swiping row 4 asks for confirmation first. Only after OK does the list drop to five rows
        // and the server to two exercises.
        swipeLeft(routine.lv_generic, 4);
        frames();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> routine.lv_generic.getCount() == 5);

        assertEquals(2, serverExercises().length());
        assertEquals("57", serverExercises().getJSONObject(1).getString("idExerciseDetail"));
        // The list is redrawn before its rows are read. The last exercise has then moved up to row
        // 4.
        frames();
        assertEquals("Sentadilla", text(routine.lv_generic, 4, R.id.tv_name));
    }

    @Test
    public void reordersWithinAPartAndUndoesAMoveToAnother() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        ListView list = routine.lv_generic;

        // Dragging the warm-up exercise onto a main-part row is undone: row 2 keeps its exercise
        // and no order request is sent.
        dragGrabber(list, 2, 5);
        assertEquals("Cinta", text(list, 2, R.id.tv_name));
        assertNull(server.last("/order"));

        // A move within the main part sends an order request, and the last two server exercises
        // swap places.
        dragGrabber(list, 5, 4);
        waitFor(() -> server.last("/order") != null && routine.pb_sync.getVisibility() != View.VISIBLE);
        assertEquals("57", serverExercises().getJSONObject(1).getString("idExerciseDetail"));
        assertEquals("56", serverExercises().getJSONObject(2).getString("idExerciseDetail"));
        frames();
        assertEquals("Sentadilla", text(list, 4, R.id.tv_name));
    }

    private static void dragGrabber(ListView list, int from, int to) {
        View grabber = row(list, from).findViewById(R.id.iv_grabber);
        // Holds the grabber's horizontal centre in list coordinates, so the gesture moves only
        // vertically.
        float x = row(list, from).getLeft() + grabber.getLeft() + grabber.getWidth() / 2f;
        // Presses at the grabber's centre and releases at the target row's vertical centre. With a
        // row top of 100, a grabber top of 10 and a height of 40, the press is at y = 130.
        gesture(list, x, row(list, from).getTop() + grabber.getTop() + grabber.getHeight() / 2f,
                x, row(list, to).getTop() + row(list, to).getHeight() / 2f);
    }

    @Test
    public void marksAndUnmarksAll() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        // The first press checks all three exercise rows, which enables delete and disables add. A
        // second press unchecks them again.
        routine.actionButton_markAll.performClick();
        frames();
        for (int position : new int[]{2, 4, 5}) {
            assertTrue(((CheckBox) row(routine.lv_generic, position).findViewById(R.id.check_select)).isChecked());
        }
        assertTrue(routine.actionButton_deleteExercises.isEnabled());
        assertFalse(routine.actionButton_addExercises.isEnabled());

        routine.actionButton_markAll.performClick();
        frames();
        assertFalse(((CheckBox) row(routine.lv_generic, 4).findViewById(R.id.check_select)).isChecked());
        assertTrue(routine.actionButton_addExercises.isEnabled());
    }

    @Test
    public void finishSendsTheSurveyAndTheExercisesDone() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        check(routine.lv_generic, 2);
        check(routine.lv_generic, 5);
        routine.actionButton_finishRoutine.performClick();
        FinishRoutineWorkoutActivity finish = next(routine.getActivity(), FinishRoutineWorkoutActivity.class);
        assertEquals("Fuerza A", finish.tv_title.getText().toString());

        // Both survey faces are tapped, and the sent survey is 1.
        finish.iv_imgSurveyHappy.performClick();
        finish.iv_imgSurveyUnhappy.performClick();
        finish.btn_continue.performClick();
        waitFor(finish::isFinishing);

        JSONObject finished = server.list("finishedSessions").getJSONObject(0);
        assertEquals(1, finished.getInt("survey"));
        // Two of the three exercises were checked, so the request sends validatedExercises 2 and
        // validateAll false, and the toast reports 2 of 3 done.
        assertEquals(2, finished.getInt("validatedExercises"));
        assertFalse(finished.getBoolean("validateAll"));
        assertEquals("Entrenamiento terminado: 2 de 3 ejercicios hechos", ShadowToast.getTextOfLatestToast());
    }
}
