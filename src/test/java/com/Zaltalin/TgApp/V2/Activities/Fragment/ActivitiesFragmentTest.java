/*
 * Tests the weekly activities schedule against data(), which serves 18 classes today and one
 * Pilates class on each other weekday. The helpers open the section from the drawer, wait for the
 * loading spinner to hide, read the list through its adapter, find the week selector's day buttons
 * by tag, and count the weekly-schedule requests the server received. That count lets the tests
 * tell whether a change of day or week asked the server again. The week's first day and the button
 * positions follow the default locale, which restoreLocale resets after each test.
 */
package com.Zaltalin.TgApp.V2.Activities.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Activities.Activity.ActivityDetailsActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import gymserver.GymServer;
import gymserver.ServerTest;

/**
 * The activities schedule from the drawer entry of a signed-in member: today has a class every
 * hour from 06:00 to 23:00 (cycling in the morning, mind and body in the afternoon, water at
 * night), every other day one Pilates class.
 */
public class ActivitiesFragmentTest extends ServerTest {
    /**
     * Read once, so data() and every assertion agree on which weekday is today.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Two-digit day and month and a four-digit year, as the week heading shows them.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private MainActivity main;

    @Override
    protected JSONObject data() throws JSONException {
        JSONArray schedule = new JSONArray();
        for (int hour = 6; hour <= 23; hour++) {
            // Groups by start hour: 06 to 13 are Ciclo (8 classes), 14 to 19 are Cuerpo y mente
            // (6), and 20 to 23 are Agua (4).
            int group = hour < 14 ? 1 : hour < 20 ? 2 : 3;
            schedule.put(activity(TODAY.getDayOfWeek(), String.format(Locale.US, "%02d:00", hour), "Clase " + hour, group));
        }
        for (DayOfWeek day : DayOfWeek.values()) {
            if (day != TODAY.getDayOfWeek()) {
                // Only the other weekdays get Pilates, so any day but today shows it alone under
                // one header.
                schedule.put(activity(day, "10:00", "Pilates", 2));
            }
        }
        // Day parts begin at 7, 14 and 20; the list shows them as the Mañana, Tarde and Noche
        // headers.
        return super.data().put("activitiesSchedule", schedule)
                .put("activityGroups", new JSONArray().put(group(1, "Ciclo")).put(group(2, "Cuerpo y mente")).put(group(3, "Agua")))
                .put("activitiesDayParts", new JSONObject().put("HM", 7).put("HT", 14).put("HN", 20));
    }

    private static JSONObject activity(DayOfWeek day, String from, String name, int group) throws JSONException {
        // hFin adds 45 minutes to the start: "06:00" is parsed and printed back as "06:45", and
        // "23:00" as "23:45", so no class crosses midnight.
        return new JSONObject().put("diaSemana", day.getValue()).put("hInicio", from)
                .put("hFin", LocalTime.parse(from).plusMinutes(45).toString()).put("actividad", name).put("duracion", 45)
                .put("intensidad", "Alta").put("sala", "Sala 1").put("descripcion", "Clase de " + name).put("monitor", "Eva")
                .put("apellidos", "Sanz").put("urlMonitor", "").put("urlAADD", "").put("idGrupo", group);
    }

    private static JSONObject group(int id, String name) throws JSONException {
        return new JSONObject().put("id", id).put("grupo", name);
    }

    @After
    public void restoreLocale() {
        // theWeekStartsOnMondayWhereTheCalendarDoes switches the default locale to Spanish.
        // Resetting it to en-US keeps the Sunday-first week the other tests expect.
        Locale.setDefault(Locale.US);
    }

    //region Helpers
    /** Signs Ana in and opens the drawer's Actividades entry; waits until the day shows. */
    private void openActivities() throws Exception {
        main = openMain(signIn("ana", "ana123"));
        openEntry(main, "Actividades");
        waitLoaded();
    }

    private void waitLoaded() throws Exception {
        // The spinner container exists only once the section is shown, and it is hidden when a
        // load ends, so GONE means the list is filled. The final idle lets posted list work run.
        waitFor(() -> main.findViewById(R.id.container_pb_sync) != null
                && main.findViewById(R.id.container_pb_sync).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivitiesFragment section() {
        // The section is the fragment in the main container; the filter tests call its options
        // handler directly.
        return (ActivitiesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    private ListView list() {
        return (ListView) main.findViewById(R.id.lv_generic);
    }

    /** The rows' texts: a header's text, or an activity's hours and name. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getCount(); i++) {
            View row = list().getAdapter().getView(i, null, list());
            // Header rows are bare TextViews; class rows are layouts that hold the hours and the
            // title.
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : text(row, R.id.tv_hour) + " " + text(row, R.id.tv_title));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The day button of the week selector at that position. */
    private View dayButton(int position) {
        // Buttons carry their position as a string tag, "0" to "6".
        return ((ViewGroup) main.findViewById(R.id.calendarweek)).findViewWithTag(String.valueOf(position));
    }

    private int selectedDayButton() {
        for (int i = 0; i < 7; i++) {
            if (dayButton(i).isSelected()) {
                return i;
            }
        }
        // Returns -1 when no button is selected.
        return -1;
    }

    private int weekRequests() {
        int count = 0;
        for (GymServer.Request request : server.received()) {
            // Counts every weekly-schedule request, whichever week it asked for.
            count += request.path.startsWith("/actividades/horario/") ? 1 : 0;
        }
        return count;
    }

    private static String path(LocalDate weekStart) {
        // Month and day are not zero-padded, because getMonthValue and getDayOfMonth return plain
        // ints.
        return "/actividades/horario/" + weekStart.getYear() + "/" + weekStart.getMonthValue() + "/" + weekStart.getDayOfMonth();
    }
    //endregion

    @Test
    public void thisWeeksScheduleOpensOnTodayWithTheCurrentHourInView() throws Exception {
        openActivities();

        assertEquals("Actividades", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        List<String> rows = rows();
        // 18 classes and three headers: Mañana at 0, classes 06 to 13 at 1 to 8, Tarde at 9, 14 to
        // 19 at 10 to 15, Noche at 16, and 20 to 23 at 17 to 20.
        assertEquals(21, rows.size());
        assertEquals("Mañana", rows.get(0));
        assertEquals("06:00 - 06:45 Clase 6", rows.get(1));
        assertEquals("Tarde", rows.get(9));
        assertEquals("Noche", rows.get(16));
        assertEquals("23:00 - 23:45 Clase 23", rows.get(20));
        // the week runs from Sunday (the device's calendar, en-US) and today's button is selected
        LocalDate sunday = TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        // The week is requested by its first day, with the signed-in member's token sent in the
        // X-accesstoken header.
        assertEquals(path(sunday), server.last("/actividades/horario/").path);
        assertEquals("tok-ana", server.last("/actividades/horario/").header("X-accesstoken"));
        assertEquals(sunday.format(DAY) + " - " + sunday.plusDays(6).format(DAY), text(main.getWindow().getDecorView(), R.id.tv_dateWeek));
        // ISO day values run from Monday 1 to Sunday 7. Taking them mod 7 maps Sunday to 0, the
        // first button of a Sunday-first week.
        assertEquals(TODAY.getDayOfWeek().getValue() % 7, selectedDayButton());
        // the first class from this hour on is in view
        int hour = Math.max(6, LocalTime.now().getHour());
        // Subtracts the headers that come before the hour: hour 6 lands at 1, 14 at 10, and 23 at
        // 20.
        int position = hour - (hour < 14 ? 5 : hour < 20 ? 4 : 3);
        assertTrue(list().getFirstVisiblePosition() <= position && position <= list().getLastVisiblePosition());
        if (position > 4) {
            // Only four rows fit on screen, so a target past position 4 means the list has
            // scrolled.
            assertTrue(list().getFirstVisiblePosition() > 0); // scrolled: four rows fit
        }
    }

    @Test
    public void anotherDayShowsItsClassesWithoutAskingTheServer() throws Exception {
        openActivities();
        int requests = weekRequests();
        // The next button wraps from 6 back to 0.
        int other = (selectedDayButton() + 1) % 7;

        dayButton(other).performClick();
        waitLoaded();

        assertEquals(other, selectedDayButton());
        // Any day but today has only Pilates at 10:00, under the morning header.
        assertEquals("[Mañana, 10:00 - 10:45 Pilates]", rows().toString());
        // Another day of the loaded week makes no new request, so the count stays the same.
        assertEquals(requests, weekRequests());
    }

    @Test
    public void previousAndNextWeekAskTheServerForThatWeek() throws Exception {
        openActivities();
        LocalDate sunday = TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));

        main.findViewById(R.id.btn_previosWeek).performClick();
        waitLoaded();
        assertEquals(path(sunday.minusWeeks(1)), server.last("/actividades/horario/").path);
        // The previous week ends on the Saturday just before this week's Sunday.
        assertEquals(sunday.minusWeeks(1).format(DAY) + " - " + sunday.minusDays(1).format(DAY),
                text(main.getWindow().getDecorView(), R.id.tv_dateWeek));
        // The classes repeat by weekday, so the same weekday a week earlier again has 21 rows.
        assertEquals(21, list().getCount()); // the same weekday, a week before

        main.findViewById(R.id.btn_nextWeek).performClick();
        waitLoaded();
        // Back to this week, then on to the next. With the first load and the previous week, that
        // makes four requests, so returning to a week fetches it again.
        main.findViewById(R.id.btn_nextWeek).performClick();
        waitLoaded();
        assertEquals(path(sunday.plusWeeks(1)), server.last("/actividades/horario/").path);
        assertEquals(4, weekRequests());
    }

    @Test
    public void theGroupFilterIsAppliedAndCleared() throws Exception {
        openActivities();
        View filter = main.findViewById(R.id.filter_view);

        section().onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        assertEquals(View.VISIBLE, filter.getVisibility());
        ViewGroup options = (ViewGroup) filter.findViewById(R.id.container_filter_view_options);
        // One option per entry in activityGroups.
        assertEquals(3, options.getChildCount()); // Ciclo, Cuerpo y mente, Agua
        // Agua is picked before Ciclo, and the header lists them in that order.
        options.getChildAt(2).performClick();
        options.getChildAt(0).performClick();
        filter.findViewById(R.id.btn_filter_view_apply).performClick();
        waitLoaded();

        assertEquals(View.GONE, filter.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_filter_header).getVisibility());
        assertEquals("Agua, Ciclo", text(main.getWindow().getDecorView(), R.id.tv_header_2));
        // Ciclo's 8 classes and Agua's 4, plus the Mañana and Noche headers. Every afternoon class
        // belongs to Cuerpo y mente, so the Tarde header drops out.
        assertEquals(14, list().getCount()); // 8 + 4 classes, 2 headers
        assertFalse(rows().contains("Tarde"));

        // Removing the filter restores all 21 rows.
        main.findViewById(R.id.iv_delete_filter).performClick();
        waitLoaded();
        assertEquals(View.GONE, main.findViewById(R.id.container_filter_header).getVisibility());
        assertEquals(21, list().getCount());
    }

    @Test
    public void backClosesTheFilterFirst() throws Exception {
        openActivities();

        section().onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        // With the filter open, back hides it and the activity keeps running.
        main.onBackPressed();

        assertEquals(View.GONE, main.findViewById(R.id.filter_view).getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aClassOpensItsDetail() throws Exception {
        openActivities();

        // Position 1 is the 06:00 class, right after the Mañana header.
        list().performItemClick(null, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), next.getComponent().getClassName());
        ActivityDetailsActivity detail = Robolectric.buildActivity(ActivityDetailsActivity.class, next).setup().get();

        View root = detail.getWindow().getDecorView();
        assertEquals("Clase 6", text(root, R.id.toolbar_title));
        assertEquals("06:00 - 06:45", text(root, R.id.tv_hour));
        // A 45-minute duration is shown as 00:45.
        assertEquals("Duración: 00:45", text(root, R.id.tv_duration));
        assertEquals("Intensidad: Alta", text(root, R.id.tv_intensity));
        assertEquals("Eva Sanz", text(root, R.id.tv_monitor));
        // The description is "Clase de " plus the class name, hence the doubled word.
        assertEquals("Clase de Clase 6", text(root, R.id.tv_description));
    }

    @Test
    public void aHeaderRowOpensNothing() throws Exception {
        openActivities();

        // Position 0 is the Mañana header.
        list().performItemClick(null, 0, 0);

        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aDayWithoutClassesShowsTheNoDataPanel() throws Exception {
        // With an empty schedule, the week has no classes and no groups.
        server.data.put("activitiesSchedule", new JSONArray());
        openActivities();

        assertEquals(View.VISIBLE, main.findViewById(R.id.container_noData).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        assertEquals("Sin actividades", text(main.getWindow().getDecorView(), R.id.tv_titleNoData));
        // with no groups this week, the filter does not open
        section().onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        assertEquals(View.GONE, main.findViewById(R.id.filter_view).getVisibility());
    }

    @Test
    public void aFailedLoadShowsThePanelAndAMessage() throws Exception {
        main = openMain(signIn("ana", "ana123"));
        // Changing the member's token on the server after sign-in leaves the app's token stale, so
        // the schedule request fails.
        server.find("members", "idSocio", 1001).put("token", "tok-expired");
        openEntry(main, "Actividades");
        waitLoaded();

        assertEquals(View.VISIBLE, main.findViewById(R.id.container_noData).getVisibility());
        assertEquals("No se ha podido cargar el horario", ShadowToast.getTextOfLatestToast());
        // a day picked after the failure has no week to show either
        dayButton((selectedDayButton() + 1) % 7).performClick();
        waitLoaded();
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_noData).getVisibility());
    }

    @Test
    public void aWeekWithAnIncompleteClassIsNotShown() throws Exception {
        server.list("activitiesSchedule").getJSONObject(0).remove("sala");
        openActivities();

        // A single class missing its room fails the whole week, with the same message as a failed
        // request.
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_noData).getVisibility());
        assertEquals("No se ha podido cargar el horario", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWeekStartsOnMondayWhereTheCalendarDoes() throws Exception {
        // With es-ES the week starts on Monday, which shifts the request path, the first button's
        // label and the selected button.
        Locale.setDefault(new Locale("es", "ES"));
        openActivities();

        LocalDate monday = TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        assertEquals(path(monday), server.last("/actividades/horario/").path);
        assertEquals("L", text(dayButton(0), R.id.textview_calendarweekselector_first_day_of_week_label));
        // In a Monday-first week, positions are the ISO value minus one: Monday is 0 and Sunday is
        // 6.
        assertEquals(TODAY.getDayOfWeek().getValue() - 1, selectedDayButton());
    }

    @Test
    public void theHomesSchedulePositionOpensTheActivities() throws Exception {
        signIn("ana", "ana123");
        // OPTION_MENU 5 opens the activities section inside the container activity rather than the
        // main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewContainerActivity.class).putExtra(ViewContainerActivity.OPTION_MENU, 5);
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, intent).setup().get();
        // waitLoaded reads main, so this screen is awaited by its full list of 21 rows instead.
        waitFor(() -> container.findViewById(R.id.lv_generic) != null && ((ListView) container.findViewById(R.id.lv_generic)).getCount() == 21);

        View filter = container.findViewById(R.id.filter_view);
        // The same filter-then-back order as in backClosesTheFilterFirst, here on the container's
        // fragment.
        container.getSupportFragmentManager().findFragmentById(R.id.container_view).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        container.onBackPressed();
        assertEquals(View.GONE, filter.getVisibility());
        assertFalse(container.isFinishing());
    }
}
