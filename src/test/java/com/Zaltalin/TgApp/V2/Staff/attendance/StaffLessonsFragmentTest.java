/*
 * Robolectric tests of the staff attendance section, driven against the fake GymServer inherited
 * from StaffServerTest. Every test first calls openAttendance, which stores the fragment and its
 * lesson list in the two fields that the other helpers read. Tests then use the employee and group
 * filter panels, the date selector and the validation activity. They check the rendered rows,
 * which the texts helper joins with "|", and the requests the server recorded. The date tests
 * count lesson requests before and after a click, so they know a reload was actually sent and not
 * just assumed.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.StaffServerTest;
import com.Zaltalin.TgApp.V2.Staff.attendance.activity.StaffLessonValidationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import gymserver.GymServer;

public class StaffLessonsFragmentTest extends StaffServerTest {

    /**
     * The attendance fragment that openAttendance sets. waitForLessons and applyFilter dereference
     * it, so openAttendance must run before either of them.
     */
    private Fragment section;
    private RecyclerView list;

    /**
     * Waits for three rows because the server's data gives three lessons for today when no filter
     * is set. The tests then compare every later reload against this first settled list.
     */
    private void openAttendance() throws Exception {
        section = openSection(R.string.txt_menu_attendance_staff);
        list = (RecyclerView) section.getView().findViewById(R.id.recyclerview_lessons);
        waitForLessons(3);
    }

    /**
     * Both conditions must hold. The row count alone could already match the old list while a
     * reload is still running, so the wait also requires the loading overlay to be GONE.
     */
    private void waitForLessons(final int count) throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() == count
                && section.getView().findViewById(R.id.constraintLayout_lessons_task_progressbar_container).getVisibility() == View.GONE);
    }

    /**
     * Counts every received request whose path begins with this prefix. The validate endpoint does
     * not match it, so only list loads are counted. Tests take this count before an action and
     * wait for it to rise by one.
     */
    private int lessonRequests() {
        int count = 0;
        for (GymServer.Request request : server.received()) {
            count += request.path.startsWith("/gestion/staff/lessons/2") ? 1 : 0;
        }
        return count;
    }

    /** Taps an option of one of the two filter panels, then its apply button. */
    private void applyFilter(int filterView, int option) {
        // The option is a child index inside the panel's options container. A click only toggles
        // that option; the reload starts only when the apply button is pressed.
        View filter = section.getView().findViewById(filterView);
        ((ViewGroup) filter.findViewById(R.id.container_filter_view_options)).getChildAt(option).performClick();
        filter.findViewById(R.id.btn_filter_view_apply).performClick();
    }

    @Test
    public void aDaysLessonsAreListedWithTeacherAndAttendees() throws Exception {
        openAttendance();

        // Each row's texts are joined in order: time span, lesson name, teacher, booked /
        // capacity, and the validation label.
        List<View> rows = rows(list);
        assertEquals("10:00 - 11:00|Spinning|Luis Gil|2 / 20|Validar", texts(rows.get(0)));
        assertEquals("18:00 - 19:00|Yoga|Eva Sanz|0 / 12|Validar", texts(rows.get(1)));
        assertEquals("Pilates", textOf(rows.get(2), R.id.tv_staff_lesson_name));
        GymServer.Request request = server.last("/gestion/staff/lessons/");
        assertEquals(0, request.json().getInt("IdMonitor")); // ValidarAct: every employee's lessons
        // The lessons request must carry the signed-in staff account's token in the X-token
        // header.
        assertEquals("tok-luis", request.header("X-token"));
    }

    @Test
    public void lessonsAreFilteredByEmployeeAndGroup() throws Exception {
        openAttendance();
        View header = section.getView().findViewById(R.id.container_filter_header);

        // The filter menu item shows the filter panels. Applying a filter hides them again, as the
        // check below shows.
        section.onOptionsItemSelected(new RoboMenuItem(R.id.action_staff_filter));
        assertEquals(View.VISIBLE, section.getView().findViewById(R.id.container_filters_lessons).getVisibility());
        applyFilter(R.id.filter_view_staff_employees, 0); // Luis
        waitForLessons(2);
        assertEquals("Spinning", textOf(rows(list).get(0), R.id.tv_staff_lesson_name));
        assertEquals("Pilates", textOf(rows(list).get(1), R.id.tv_staff_lesson_name));
        // With one employee chosen, the filter header's second line shows that employee's full
        // name.
        assertEquals("Luis Gil", textOf(header, R.id.tv_header_2));
        assertEquals(View.GONE, section.getView().findViewById(R.id.container_filters_lessons).getVisibility());

        // The group filter is added on top of the employee filter. Only one lesson matches both,
        // and the header switches to the combined label.
        section.onOptionsItemSelected(new RoboMenuItem(R.id.action_staff_filter));
        applyFilter(R.id.filter_view_staff_groups, 1); // Cuerpo y mente
        waitForLessons(1);
        assertEquals("Pilates", textOf(rows(list).get(0), R.id.tv_staff_lesson_name));
        assertEquals("Por empleado y grupo", textOf(header, R.id.tv_header_2));

        // Deleting the filter clears both criteria at once: all three lessons come back and the
        // header is hidden.
        section.getView().findViewById(R.id.iv_delete_filter).performClick();
        waitForLessons(3);
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void anEmployeeTheNextAnswerNoLongerListsDropsOutOfTheFilterText() throws Exception {
        openAttendance();
        View header = section.getView().findViewById(R.id.container_filter_header);
        section.onOptionsItemSelected(new RoboMenuItem(R.id.action_staff_filter));
        View filter = section.getView().findViewById(R.id.filter_view_staff_employees);
        ((ViewGroup) filter.findViewById(R.id.container_filter_view_options)).getChildAt(0).performClick(); // Luis
        ((ViewGroup) filter.findViewById(R.id.container_filter_view_options)).getChildAt(1).performClick(); // Eva
        filter.findViewById(R.id.btn_filter_view_apply).performClick();
        waitForLessons(3);
        assertEquals("Eva Sanz, Luis Gil", textOf(header, R.id.tv_header_2));

        // The server's data changes between two loads, so the next answer no longer lists the
        // second employee for this centre.
        server.find("staff", "idStaff", 8).put("idCentro", 2); // Eva moves to another centre
        // The count is taken before the click, so the wait below ends exactly when the reload
        // triggered by the previous-day button has been sent.
        final int requests = lessonRequests();
        section.getView().findViewById(R.id.dateselector_lessons_calendar).findViewById(R.id.tv_date_selector_previous).performClick();
        waitFor(() -> lessonRequests() == requests + 1);
        waitForLessons(3);
        // The employee missing from the new answer is dropped from the filter text, and only the
        // remaining name is shown.
        assertEquals("Luis Gil", textOf(header, R.id.tv_header_2));
    }

    @Test
    public void aFutureDayIsRefusedAndAPastDayLoads() throws Exception {
        openAttendance();
        View selector = section.getView().findViewById(R.id.dateselector_lessons_calendar);
        String today = textOf(selector, R.id.tv_date_selector_date);

        // Today is the starting day, and a step into the future is refused. Idling the main looper
        // lets any queued work run before the checks: the date is unchanged and the request count
        // stays at 1, the initial load.
        selector.findViewById(R.id.tv_date_selector_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(today, textOf(selector, R.id.tv_date_selector_date));
        assertEquals(1, lessonRequests());

        selector.findViewById(R.id.tv_date_selector_previous).performClick();
        waitFor(() -> lessonRequests() == 2);
        waitForLessons(3);
        assertFalse(today.equals(textOf(selector, R.id.tv_date_selector_date)));
        // The request path ends with the day's three dash-separated parts in reverse order. The
        // last part goes through parseInt, so its leading zero is dropped.
        String[] yesterday = day(-1).split("-");
        assertTrue(server.last("/gestion/staff/lessons/").path.endsWith(
                Integer.parseInt(yesterday[2]) + "-" + yesterday[1] + "-" + yesterday[0]));
        assertEquals("0 / 20", textOf(rows(list).get(0), R.id.tv_staff_lesson_attendees)); // no bookings that day
    }

    @Test
    public void aLessonIsValidatedAndTheListShowsIt() throws Exception {
        openAttendance();
        rows(list).get(0).findViewById(R.id.btn_staff_lesson_validate).performClick();
        // The validate button starts the activity for a result. Robolectric does not launch it, so
        // the test builds the activity from the recorded intent itself.
        Intent intent = shadowOf(section.getActivity()).getNextStartedActivityForResult().intent;
        StaffLessonValidationActivity validation = Robolectric.buildActivity(StaffLessonValidationActivity.class, intent).setup().get();
        Spinner staff = (Spinner) validation.findViewById(R.id.spinner_staff_validation_staff);
        assertEquals("Spinning", textOf(validation.getWindow().getDecorView(), R.id.tv_staff_validation_lesson));
        // The attendee field is prefilled with the lesson's booked count, 2, and the staff spinner
        // starts on the lesson's teacher.
        assertEquals("2", textOf(validation.getWindow().getDecorView(), R.id.et_staff_validation_attendees));
        assertEquals(0, staff.getSelectedItemPosition()); // Luis teaches it

        ((TextView) validation.findViewById(R.id.et_staff_validation_attendees)).setText("15");
        // Position 1 of the spinner is the staff member whose idStaff is 8, as the sent
        // IdMonitorImparte confirms.
        staff.setSelection(1);
        ((TextView) validation.findViewById(R.id.et_staff_validation_notes)).setText("Sustituye Eva");
        validation.findViewById(R.id.btn_staff_validation_validate).performClick();
        // The activity finishes itself once the server accepts the validation. Waiting for that
        // ensures the request has been recorded.
        waitFor(validation::isFinishing);

        JSONObject sent = server.last("/gestion/staff/lessons/validate").json().getJSONObject("Validacion");
        assertEquals(8, sent.getInt("IdMonitorImparte"));
        assertEquals(15, sent.getInt("Asistentes"));
        assertEquals("Sustituye Eva", sent.getString("Observaciones"));
        assertEquals(Activity.RESULT_OK, shadowOf(validation).getResultCode());
        // The result has to be delivered back to the fragment by hand. That delivery is what
        // triggers the second lesson request and the reload.
        shadowOf(section.getActivity()).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> lessonRequests() == 2);
        waitForLessons(3);
        // After the reload the row shows the substitute teacher, the entered count of 15 out of
        // 20, and the validated label.
        assertEquals("10:00 - 11:00|Spinning|Eva Sanz|15 / 20|Validada", texts(rows(list).get(0)));
    }

    @Test
    public void onlyTodaysLessonsMayBeValidatedWhenTheCentreSaysSo() throws Exception {
        // The staff menu flag is set before the section opens. With it set, the row from the
        // previous day opens validation in its error state, with no form.
        staffMenu().put("ValidarDiaActual", true);
        openAttendance();
        section.getView().findViewById(R.id.tv_date_selector_previous).performClick();
        waitFor(() -> lessonRequests() == 2);
        waitForLessons(3);

        rows(list).get(0).findViewById(R.id.btn_staff_lesson_validate).performClick();
        Intent intent = shadowOf(section.getActivity()).getNextStartedActivityForResult().intent;
        StaffLessonValidationActivity validation = Robolectric.buildActivity(StaffLessonValidationActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, validation.findViewById(R.id.tv_staff_validation_error).getVisibility());
        assertEquals(View.GONE, validation.findViewById(R.id.container_staff_validation_form).getVisibility());
    }

    @Test
    public void aValidationTheServerTurnsAwayShowsTheErrorInsteadOfLoading() throws Exception {
        openAttendance();
        rows(list).get(0).findViewById(R.id.btn_staff_lesson_validate).performClick();
        Intent intent = shadowOf(section.getActivity()).getNextStartedActivityForResult().intent;
        StaffLessonValidationActivity validation = Robolectric.buildActivity(StaffLessonValidationActivity.class, intent).setup().get();
        // The token is changed only after the validation screen has opened, so only the validate
        // request is refused.
        server.find("staff", "user", "luis").put("token", "expired"); // the server answers 401

        validation.findViewById(R.id.btn_staff_validation_validate).performClick();
        waitFor(() -> validation.findViewById(R.id.tv_staff_validation_error).getVisibility() == View.VISIBLE);
        // On failure the progress overlay is hidden and the error is shown. The activity stays
        // open, so the user can retry.
        assertEquals(View.GONE, validation.findViewById(R.id.container_staff_validation_progress).getVisibility());
        assertFalse(validation.isFinishing());
    }
}
