/*
 * Robolectric tests of the exercise detail opened from a routine row. They cover its header texts,
 * the video label and the observations dialog. They also cover adding series inline, one at a
 * time, and the separate series screen that adds, edits and swipe-deletes. pick fills in the
 * number picker dialog that the last click opened. The tests check the results in the fake
 * server's exercise list, where index 1 is the exercise that openPressBanca shows.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** On a taller screen, so the series list has room below the exercise. */
@Config(qualifiers = "h720dp")
public class ExerciseVideoActivityTest extends TrainingTest {

    /** Opens Press banca from the routine and waits for its series. */
    private ExerciseVideoActivity openPressBanca() throws Exception {
        // Row 4 of the routine list is this exercise. Two rows means its header plus its one
        // series.
        return openExercise(4, 2);
    }

    /** Opens the routine's row and waits until its list has that many rows (the header and the series). */
    private ExerciseVideoActivity openExercise(int position, int rows) throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        routine.lv_generic.performItemClick(row(routine.lv_generic, position), position, position);
        ExerciseVideoActivity detail = next(routine.getActivity(), ExerciseVideoActivity.class);
        // The wait needs both the expected row count and the sync bar not visible, so the series
        // have finished loading before the test acts.
        waitFor(() -> detail.lv_series.getCount() == rows && detail.pb_sync.getVisibility() != View.VISIBLE);
        frames();
        return detail;
    }

    private JSONArray serverSeries() throws Exception {
        // Returns the series of the server's exercise at index 1, the one openPressBanca opens.
        return serverExercises().getJSONObject(1).getJSONArray("series");
    }

    /** Sets the picker the last click opened and presses its OK. */
    private static void pick(int... values) {
        frames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A single value goes to the one number picker. Three values go to hours, minutes and
        // seconds, so pick(0, 1, 0) gives 00:01:00, stored as a rest of 60.
        int[] pickers = values.length == 1 ? new int[]{R.id.np_number} : new int[]{R.id.np_hours, R.id.np_minutes, R.id.np_seconds};
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) dialog.findViewById(pickers[i])).setValue(values[i]);
        }
        // The value is saved only when OK is pressed. frames() then lets the dialog close and the
        // list redraw.
        dialog.findViewById(R.id.btn_ok).performClick();
        frames();
    }

    @Test
    public void opensTheExerciseWithItsSeries() throws Exception {
        ExerciseVideoActivity detail = openPressBanca();

        assertEquals("Press banca", detail.tv_name.getText().toString());
        assertEquals("3 series × 12 rep.", detail.tv_series.getText().toString());
        assertEquals("1 de 2 · Parte principal", detail.tv_footer.getText().toString());
        assertEquals(View.VISIBLE, detail.container_btnObservations.getVisibility());
        assertEquals(View.VISIBLE, detail.tv_legend.getVisibility());
        // Row 0 is the header, so row 1 is the first series: 12 repetitions, load 40, and a rest
        // of 00:01:30, which is 90 seconds.
        View series = row(detail.lv_series, 1);
        assertEquals("12", ((TextView) series.findViewById(R.id.tv_valueLeft)).getText().toString());
        assertEquals("40", ((TextView) series.findViewById(R.id.tv_valueCenter)).getText().toString());
        assertEquals("00:01:30", ((TextView) series.findViewById(R.id.tv_valueRight)).getText().toString());

        detail.ic_play.performClick();
        assertEquals("Reproduciendo: Press banca", detail.tv_video.getText().toString());
        detail.container_btnObservations.performClick();
        frames();
        assertEquals("Baja la barra despacio",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_question)).getText().toString());
    }

    /** In the detail a new series copies the last one, is changed in the list, and is saved. */
    @Test
    public void addsASeriesInTheDetailOneAtATime() throws Exception {
        ExerciseVideoActivity detail = openPressBanca();
        // The first add puts a new row into the list. A second add before saving is refused with a
        // toast, and the list stays at three rows.
        detail.ic_add.performClick();
        frames();
        detail.ic_add.performClick();
        assertEquals("Guarda la serie antes de añadir otra", ShadowToast.getTextOfLatestToast());
        assertEquals(3, detail.lv_series.getCount());

        // The new series is row 2. Its load is changed in place and then saved with the row's edit
        // button.
        row(detail.lv_series, 2).findViewById(R.id.tv_valueCenter).performClick();
        pick(42);
        row(detail.lv_series, 2).findViewById(R.id.btn_edit).performClick();
        waitFor(() -> serverSeries().length() == 2 && detail.pb_sync.getVisibility() != View.VISIBLE);

        // The saved series copies the rest of the previous one (90), takes number 2, and keeps the
        // edited load of 42.
        JSONObject added = serverSeries().getJSONObject(1);
        assertEquals(42, added.getInt("load"));
        assertEquals(2, added.getInt("numberSeries"));
        assertEquals(90, added.getInt("rest"));
        assertEquals(3, detail.lv_series.getCount());
    }

    @Test
    public void firstSeriesOfAnExerciseWithNone() throws Exception {
        // Row 5 is an exercise with no series, so its list holds only the header. It is the second
        // exercise of the main part.
        ExerciseVideoActivity detail = openExercise(5, 1);
        assertEquals("2 de 2 · Parte principal", detail.tv_footer.getText().toString());
        detail.ic_add.performClick();
        frames();
        row(detail.lv_series, 1).findViewById(R.id.tv_valueLeft).performClick();
        pick(8);
        row(detail.lv_series, 1).findViewById(R.id.btn_edit).performClick();
        waitFor(() -> serverExercises().getJSONObject(2).has("series") && detail.pb_sync.getVisibility() != View.VISIBLE);

        JSONObject added = serverExercises().getJSONObject(2).getJSONArray("series").getJSONObject(0);
        // The repetition count is stored on the server as a string, and the series is numbered 1.
        assertEquals("8", added.getString("numberRepetition"));
        assertEquals(1, added.getInt("numberSeries"));
    }

    @Test
    public void seriesScreenAddsEditsAndDeletes() throws Exception {
        ExerciseVideoActivity detail = openPressBanca();
        detail.btn_editSeries.performClick();
        EditSeriesExerciseActivity edit = next(detail, EditSeriesExerciseActivity.class);
        waitFor(() -> edit.lv_series.getCount() == 1);
        // The centre column header of the series screen reads the load label.
        assertEquals("CARGA", edit.tv_valueCenter.getText().toString());

        edit.et_valueLeft.performClick();
        pick(10);
        edit.et_valueCenter.performClick();
        pick(50);
        edit.et_valueRight.performClick();
        pick(0, 1, 0);
        assertEquals("00:01:00", edit.et_valueRight.getText().toString());
        // Adding sends the three picked values: the repetitions as the string "10", a load of 50
        // and a rest of 60 seconds.
        edit.iv_add.performClick();
        waitFor(() -> edit.lv_series.getCount() == 2);
        JSONObject added = serverSeries().getJSONObject(1);
        assertEquals("10", added.getString("numberRepetition"));
        assertEquals(50, added.getInt("load"));
        assertEquals(60, added.getInt("rest"));

        frames();
        // On this screen, editing a row's value saves it straight away. The waits check the server
        // first and then the redrawn row.
        row(edit.lv_series, 1).findViewById(R.id.tv_valueCenter).performClick();
        pick(45);
        waitFor(() -> serverSeries().getJSONObject(1).getInt("load") == 45);
        waitFor(() -> "45".equals(((TextView) row(edit.lv_series, 1).findViewById(R.id.tv_valueCenter)).getText().toString()));

        // A left swipe reveals the delete control as the row's second child.
        swipeLeft(edit.lv_series, 1);
        View delete = ((ViewGroup) row(edit.lv_series, 1)).getChildAt(1);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> edit.lv_series.getCount() == 1);
        assertEquals(1, serverSeries().length());
        // Only the original series, with id 2, remains on the server.
        assertEquals(2, serverSeries().getJSONObject(0).getInt("id"));
    }
}
