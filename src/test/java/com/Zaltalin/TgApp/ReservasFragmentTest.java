/*
 * Tests the reservations section reached from the drawer, against classes and bookings seeded in
 * the test server. Most tests call openReservations(), then move to tomorrow or to the history tab
 * and read rows as "|"-joined strings through rows() and texts(). Booking and cancel screens are
 * started with tap(), which checks the started class and builds it. Assertions read both the
 * requests the server recorded and its reservations array. closeMain() clears a static filter and
 * tears the activity down so one test's state does not reach the next.
 */
package com.Zaltalin.TgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Reservas.SaveEventCalendarActivity;
import com.Zaltalin.TgApp.Reservas.Tab_Fragment_Historial_Reservas;
import com.Zaltalin.TgApp.Reservas.Tab_Fragment_Horario_Reservas;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Reservations.Activity.CancelReservationsActivity;
import com.Zaltalin.TgApp.V2.Reservations.Activity.ReservationsWithPostsActivity;
import com.Zaltalin.TgApp.V2.Reservations.Activity.ReservationsWithoutPostsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import gymserver.ServerTest;

/**
 * Reservations, from the drawer entry of a signed-in member: tomorrow's classes (Spinning with
 * places, Zumba, a full Yoga and a Pilates Ana booked) and her history (that Pilates and one of
 * yesterday).
 */
public class ReservasFragmentTest extends ServerTest {
    /**
     * Both are taken once when the class loads from the device's date and serve to seed the data
     * and to build the expected texts.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);
    private static final LocalDate YESTERDAY = LocalDate.now().minusDays(1);

    /**
     * Kept so closeMain() can pause, stop and destroy the activity; it stays null in tests that
     * open the main screen through openMain().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        // tipoReserva "4" gives the native reservations section; URLReserva is used by the web
        // reservation type in the last test.
        data.getJSONArray("members").getJSONObject(0).getJSONObject("menu").put("tipoReserva", "4").put("URLReserva", "https://reservas.example.com");
        // A second member, whose bookings fill places in classes the signed-in member sees.
        data.getJSONArray("members").put(new JSONObject().put("idSocio", 1002).put("token", "tok-bea").put("idCentro", 1));
        // Spinning has "puestos" and so opens the place grid. Yoga's one place is held by member
        // 1002, so it shows as full; member 1001 holds tomorrow's Pilates and yesterday's class,
        // the two entries of the history.
        return data.put("reservationClasses", new JSONArray()
                .put(gymClass(21, TOMORROW, "09:00", "10:00", "Spinning", 10, 1, "Ciclo").put("puestos", true))
                .put(gymClass(22, TOMORROW, "12:00", "13:00", "Zumba", 20, 2, "Baile"))
                .put(gymClass(23, TOMORROW, "18:00", "19:00", "Yoga", 1, 3, "Cuerpo y mente"))
                .put(gymClass(24, TOMORROW, "20:00", "21:00", "Pilates", 10, 3, "Cuerpo y mente"))
                .put(gymClass(25, YESTERDAY, "10:00", "11:00", "Ciclo indoor", 10, 1, "Ciclo")))
                .put("reservations", new JSONArray()
                        .put(booking(1, 21, 1002, TOMORROW, 1)).put(booking(2, 23, 1002, TOMORROW, 0))
                        .put(booking(3, 24, 1001, TOMORROW, 0)).put(booking(4, 25, 1001, YESTERDAY, 0)));
    }

    private static JSONObject gymClass(int id, LocalDate day, String from, String to, String name, int places, int group, String groupName) throws JSONException {
        // diaSemana is the ISO day number of that date, 1 for Monday to 7 for Sunday. All classes
        // share one room and one monitor, which is why each row ends with the same "room /
        // monitor" text.
        return new JSONObject().put("idHorarioActividad", id).put("diaSemana", day.getDayOfWeek().getValue()).put("horario", from)
                .put("horarioFin", to).put("nombre", name).put("sala", "Sala 1").put("monitor", "Eva Sanz").put("plazas", places)
                .put("idGrupoActividad", group).put("grupoActividad", groupName);
    }

    private static JSONObject booking(int id, int idClass, int idSocio, LocalDate day, int place) throws JSONException {
        // fecha is the date in LocalDate's yyyy-MM-dd form; puesto is the place number, 0 in the
        // bookings of classes without a grid.
        return new JSONObject().put("idReserva", id).put("idHorarioActividad", idClass).put("idSocio", idSocio)
                .put("fecha", day.toString()).put("puesto", place);
    }

    @After
    public void closeMain() {
        // A static field outlives the test, so a filter applied in one test would otherwise still
        // be set in the next.
        Tab_Fragment_Horario_Reservas.filtroGruposActividad = null; // kept while the app runs
        // Null when the test opened the main screen through openMain() instead.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    //region Helpers
    /** Signs Ana in, opens the drawer's Reservas entry and waits for the schedule. */
    private void openReservations() throws Exception {
        // setup() runs create, start and resume, so the drawer can fill before the entry is
        // searched.
        controller = Robolectric.buildActivity(MainActivity.class, signIn("ana", "ana123")).setup();
        main = controller.get();
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        // More than one drawer row is taken as the menu having loaded after sign-in.
        waitFor(() -> menu.getCount() > 1);
        openEntry(main, "Reservas");
        // Waits until the schedule tab has a view and its list an adapter, so later helpers can
        // read rows.
        waitFor(() -> page(Tab_Fragment_Horario_Reservas.class) != null && list(R.id.lv_reservas).getAdapter() != null);
    }

    /** The reservations' tab of that kind, as their section holds it. */
    private <T extends Fragment> T page(Class<T> type) {
        // The tabs are child fragments of the section in container_main; when another section sits
        // there nothing is searched and null results.
        Fragment section = main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        List<Fragment> fragments = section instanceof ReservasFragment ? section.getChildFragmentManager().getFragments() : null;
        for (Fragment fragment : fragments == null ? new ArrayList<Fragment>() : fragments) {
            // A tab whose view is not created is skipped.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private ListView list(int id) {
        return (ListView) main.findViewById(id);
    }

    /** The texts of a list's or grid's rows, each row's texts joined by "|". */
    private static List<String> rows(AbsListView list) {
        // Each row is built afresh from the adapter with no recycled view, so rows scrolled off
        // screen are read too.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    private static String texts(View view) {
        // Walks the tree depth-first; a TextView that is not VISIBLE yields "", while children of
        // a hidden ViewGroup are still read.
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // "|" goes only between non-empty texts: children "A", "" and "B" give "A|B".
                // Views that are neither TextView nor ViewGroup give "".
                all.append(all.length() > 0 && !text.isEmpty() ? "|" : "").append(text);
            }
        }
        return all.toString();
    }

    /** Shows tomorrow's classes. */
    private void tomorrow() throws Exception {
        main.findViewById(R.id.btn_dia_siguiente).performClick();
        // Four rows is the number of classes seeded for tomorrow, which marks the new day as
        // loaded.
        waitFor(() -> list(R.id.lv_reservas).getCount() == 4);
    }

    /** Taps a schedule or history row and builds the screen it starts. */
    private <T extends Activity> T tap(int listId, int position, Class<T> screen) throws Exception {
        // position is the adapter position; the null view is accepted by performItemClick.
        list(listId).performItemClick(null, position, position);
        // Reading the intent removes it, so the next tap sees only the screen it started itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails at once if the tap started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void showHistory() throws Exception {
        ((CustomTabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> page(Tab_Fragment_Historial_Reservas.class) != null && list(R.id.lv_historial).getCount() > 0);
    }

    private void openFilter() {
        // Acts as if the toolbar's filter item were tapped.
        shadowOf(main).clickMenuItem(R.id.action_filter);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String day(LocalDate date) {
        // Day and month padded to two digits and the full year, the form of the history's date
        // header rows; day 5 of month 3 gives "05/03/" followed by the year.
        return String.format("%02d/%02d/%d", date.getDayOfMonth(), date.getMonthValue(), date.getYear());
    }
    //endregion

    @Test
    public void theDaysClassesAreListed() throws Exception {
        openReservations();
        tomorrow();

        // Each row is time range, name, room / monitor and status, upper-cased: DISPONIBLE with
        // places left, COMPLETA for Yoga, RESERVADA for the member's own Pilates.
        assertEquals("09:00 - 10:00|SPINNING|SALA 1 / EVA SANZ|DISPONIBLE", rows(list(R.id.lv_reservas)).get(0));
        assertEquals("18:00 - 19:00|YOGA|SALA 1 / EVA SANZ|COMPLETA", rows(list(R.id.lv_reservas)).get(2));
        assertEquals("20:00 - 21:00|PILATES|SALA 1 / EVA SANZ|RESERVADA", rows(list(R.id.lv_reservas)).get(3));
        // The schedule request ends in year/month/day without padding, as LocalDate's getters
        // print them.
        assertTrue(server.last("/reservas/horario/").path.endsWith("/" + TOMORROW.getYear() + "/" + TOMORROW.getMonthValue() + "/" + TOMORROW.getDayOfMonth()));
    }

    @Test
    public void theGroupFilterShowsTheChosenGroups() throws Exception {
        openReservations();
        tomorrow();
        openFilter();
        View filter = main.findViewById(R.id.filter_schedule_view);
        assertEquals(View.VISIBLE, filter.getVisibility());
        // The filter shows a title, one option per activity group and the apply button.
        assertEquals("Tipo de actividad|Ciclo|Baile|Cuerpo y mente|Aplicar", texts(filter));

        // Child 2 of the options container is the third group; applying hides the panel and leaves
        // its two classes, Yoga and Pilates.
        click(((ViewGroup) filter.findViewById(R.id.container_filter_view_options)).getChildAt(2));
        click(filter.findViewById(R.id.btn_filter_view_apply));

        assertEquals(View.GONE, filter.getVisibility());
        assertEquals(2, list(R.id.lv_reservas).getCount());
        assertTrue(rows(list(R.id.lv_reservas)).get(1).contains("PILATES"));
    }

    @Test
    public void theHistoryIsListedAndFilteredByGroupAndByPastOrFuture() throws Exception {
        openReservations();
        showHistory();
        // Only the signed-in member's two bookings appear, the older first, each below a date
        // header row; history rows carry no status text.
        assertEquals(Arrays.asList(day(YESTERDAY), "10:00 - 11:00|CICLO INDOOR|SALA 1 / EVA SANZ", day(TOMORROW), "20:00 - 21:00|PILATES|SALA 1 / EVA SANZ"),
                rows(list(R.id.lv_historial)));

        openFilter();
        // The state filter's first option keeps past bookings; its apply button sits inside the
        // group filter view.
        View option1 = main.findViewById(R.id.filter_history_by_state_option_1);
        assertEquals("Pasadas", texts(option1));
        click(option1);
        click(main.findViewById(R.id.filter_history_by_group).findViewById(R.id.btn_filter_view_apply));
        assertEquals(Arrays.asList(day(YESTERDAY), "10:00 - 11:00|CICLO INDOOR|SALA 1 / EVA SANZ"), rows(list(R.id.lv_historial)));

        openFilter();
        // The second state option with the first group matches nothing, so the adapter is empty
        // and the empty text shows.
        click(main.findViewById(R.id.filter_history_by_state_option_2));
        View groups = main.findViewById(R.id.filter_history_by_group);
        click(((ViewGroup) groups.findViewById(R.id.container_filter_view_options)).getChildAt(0));
        click(groups.findViewById(R.id.btn_filter_view_apply));
        assertTrue(list(R.id.lv_historial).getAdapter().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_sin_reservas).getVisibility());
    }

    @Test
    public void aPlaceBookedOnTheGridIsThenTaken() throws Exception {
        openReservations();
        tomorrow();
        // Row 0 is Spinning, the class with places, so the grid screen starts.
        ReservationsWithPostsActivity booking = tap(R.id.lv_reservas, 0, ReservationsWithPostsActivity.class);
        GridView grid = (GridView) booking.findViewById(R.id.gv_posts);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("ELIGE TU PUESTO", ((TextView) booking.findViewById(R.id.tv_message)).getText().toString());
        // Grid position 0 is place 1, the place member 1002 holds, and it has the light grey
        // background.
        assertEquals(R.drawable.selector_esquinas_redondas_gris_claro, background(grid, 0));

        // Position 2 is sent as place "3": places count from 1 while positions count from 0.
        grid.performItemClick(null, 2, 2);
        click(booking.findViewById(R.id.btn_accept));
        // A started next screen is taken as the server having accepted the booking.
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);

        assertEquals("3", server.last("/reservas/reservar").json().get("puesto").toString());
        assertEquals(SaveEventCalendarActivity.class.getName(), shadowOf(booking).getNextStartedActivity().getComponent().getClassName());
        // Reopened, position 2, the place just booked, now has the red background.
        ReservationsWithPostsActivity again = tap(R.id.lv_reservas, 0, ReservationsWithPostsActivity.class);
        GridView gridAgain = (GridView) again.findViewById(R.id.gv_posts);
        waitFor(() -> gridAgain.getAdapter() != null);
        assertEquals(R.drawable.selector_esquinas_redondas_rojo, background(gridAgain, 2));
    }

    private static int background(GridView grid, int position) {
        // getCreatedFromResId gives the drawable resource the cell background was loaded from.
        return shadowOf(grid.getAdapter().getView(position, null, grid).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aClassWithoutPlacesIsBooked() throws Exception {
        openReservations();
        tomorrow();
        // Row 1 is Zumba, without "puestos", so the plain booking screen starts and shows booked
        // against total places.
        ReservationsWithoutPostsActivity booking = tap(R.id.lv_reservas, 1, ReservationsWithoutPostsActivity.class);
        assertEquals("ZUMBA", ((TextView) booking.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0 de 20 plazas reservadas", ((TextView) booking.findViewById(R.id.tv_current_status)).getText().toString());

        click(booking.findViewById(R.id.btn_accept));
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);

        // The class id goes as a string and the date as an object with parts such as "dia"; a
        // class without places gets no "puesto" key.
        JSONObject sent = server.last("/reservas/reservar").json();
        assertEquals("22", sent.getString("idHorarioActividad"));
        assertFalse(sent.has("puesto"));
        assertEquals(String.valueOf(TOMORROW.getDayOfMonth()), sent.getJSONObject("fecha").getString("dia"));
        // The server's reservations grow from the four seeded to five.
        assertEquals(5, server.data.getJSONArray("reservations").length());
    }

    @Test
    public void aRefusedBookingShowsTheServersReason() throws Exception {
        openReservations();
        tomorrow();
        // Row 2 is the full Yoga class.
        ReservationsWithoutPostsActivity full = tap(R.id.lv_reservas, 2, ReservationsWithoutPostsActivity.class);
        click(full.findViewById(R.id.btn_accept));
        // A ProgressDialog is also an AlertDialog, so the wait skips it and stops at the dialog
        // with the server's message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("No quedan plazas libres.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ReservationsWithPostsActivity grid = tap(R.id.lv_reservas, 0, ReservationsWithPostsActivity.class);
        waitFor(() -> ((GridView) grid.findViewById(R.id.gv_posts)).getAdapter() != null);
        ((GridView) grid.findViewById(R.id.gv_posts)).performItemClick(null, 0, 0);
        click(grid.findViewById(R.id.btn_accept));
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("El puesto"));
        assertEquals(4, server.data.getJSONArray("reservations").length());
    }

    @Test
    public void aReservationCancelledFromTheHistoryLeavesIt() throws Exception {
        openReservations();
        showHistory();
        // Position 3 is tomorrow's Pilates, after yesterday's header, its class and tomorrow's
        // header.
        CancelReservationsActivity cancel = tap(R.id.lv_historial, 3, CancelReservationsActivity.class);
        assertEquals("PILATES", ((TextView) cancel.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, cancel.findViewById(R.id.container_current_status).getVisibility());

        click(cancel.findViewById(R.id.btn_cancelReservations));
        waitFor(cancel::isFinishing);
        assertEquals("3", server.last("/reservas/cancelar").json().getString("idReserva"));
        // The test relies on the resume to make the section load its history again.
        controller.pause().resume();
        // Two rows remain: yesterday's header and its class.
        waitFor(() -> list(R.id.lv_historial).getCount() == 2);
        assertEquals(day(YESTERDAY), rows(list(R.id.lv_historial)).get(0));
    }

    @Test
    public void aStartedClassCannotBeCancelled() throws Exception {
        openReservations();
        showHistory();
        // Position 1 is yesterday's class, which has already begun, so the server refuses and
        // nothing is removed.
        CancelReservationsActivity cancel = tap(R.id.lv_historial, 1, CancelReservationsActivity.class);
        click(cancel.findViewById(R.id.btn_cancelReservations));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        assertEquals("La reserva ya no se puede cancelar.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(cancel.isFinishing());
        assertEquals(4, server.data.getJSONArray("reservations").length());
    }

    @Test
    public void addingToTheCalendarOffersTheCalendarsInsertScreen() throws Exception {
        openReservations();
        tomorrow();
        // Booking Zumba leads to the offer of adding it to the calendar.
        ReservationsWithoutPostsActivity booking = tap(R.id.lv_reservas, 1, ReservationsWithoutPostsActivity.class);
        click(booking.findViewById(R.id.btn_accept));
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        SaveEventCalendarActivity offer = Robolectric.buildActivity(SaveEventCalendarActivity.class,
                shadowOf(booking).getNextStartedActivity()).setup().get();

        click(offer.findViewById(R.id.btn_yes));

        Intent insert = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("ZUMBA", insert.getStringExtra(CalendarContract.Events.TITLE));
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(TOMORROW.getDayOfMonth(), begin.get(Calendar.DAY_OF_MONTH));
        assertEquals(12, begin.get(Calendar.HOUR_OF_DAY));
        // End minus begin must be one hour, within a 1000 ms tolerance, since Zumba runs from
        // 12:00 to 13:00.
        assertEquals(60 * 60 * 1000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - begin.getTimeInMillis(), 1000);
        click(offer.findViewById(R.id.btn_no));
        assertTrue(offer.isFinishing());
    }

    @Test
    public void backClosesAnOpenFilterFirst() throws Exception {
        openReservations();
        openFilter();
        // The first back only closes the open filter panel; the second leaves the screen.
        main.onBackPressed();

        assertEquals(View.GONE, main.findViewById(R.id.filter_schedule_view).getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anotherSectionTakesTheTabsAwayAndTheReservationsComeBackWithTheirDay() throws Exception {
        openReservations();
        // "Actividades" replaces the reservations section in container_main.
        openEntry(main, "Actividades");
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(String.valueOf(fragment), fragment instanceof Tab_Fragment_Horario_Reservas || fragment instanceof Tab_Fragment_Historial_Reservas);
        }

        // After reopening, one next-day tap again reaches tomorrow's four classes with the same
        // first row.
        openEntry(main, "Reservas");
        waitFor(() -> page(Tab_Fragment_Horario_Reservas.class) != null && list(R.id.lv_reservas).getAdapter() != null);
        tomorrow();
        assertEquals("09:00 - 10:00|SPINNING|SALA 1 / EVA SANZ|DISPONIBLE", rows(list(R.id.lv_reservas)).get(0));
    }

    @Test
    public void aWebReservationTypeOpensTheCentresPage() throws Exception {
        // tipoReserva "1" makes the entry start an ACTION_VIEW intent for URLReserva instead of
        // showing the section.
        server.data.getJSONArray("members").getJSONObject(0).getJSONObject("menu").put("tipoReserva", "1");
        // main is set but controller stays null, so closeMain() does not tear this activity down.
        main = openMain(signIn("ana", "ana123"));
        openEntry(main, "Reservas");

        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://reservas.example.com"), web.getData());
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof ReservasFragment);
    }
}
