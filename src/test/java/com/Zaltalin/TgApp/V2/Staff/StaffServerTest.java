/*
 * Base for staff-section tests: data() builds the whole fake-server dataset itself, without
 * super.data(). The dataset has one centre, three members, two staff, two lesson groups, three
 * daily schedules, today's bookings and staff tasks. Dates come from day(), so bookings and tasks
 * always fall relative to the run date. Subclasses may edit staffMenu() and then call openSection,
 * which signs the first staff account in and opens a drawer entry. rows, texts and textOf then
 * read what the section shows.
 */
package com.Zaltalin.TgApp.V2.Staff;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import gymserver.ServerTest;

/**
 * A small gym for the staff sections: Luis (who may see every employee's lessons) and Eva teach
 * three classes every day; Ana and Marta booked Spinning today; Mario has no booking.
 */
public abstract class StaffServerTest extends ServerTest {

    /** A day from today, as the booking server writes dates. */
    protected static String day(int fromToday) {
        // Calendar.add carries over month and year; day(1) on 31 January gives 01-02 of the same
        // year.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, fromToday);
        // Dates use the dd-MM-yyyy pattern, unlike the yyyy-MM-dd used in other tests, so values
        // built here must keep this pattern.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.getTime());
    }

    @Override
    protected JSONObject data() throws JSONException {
        // Only staff 7 has a user, password and menu, so only it can sign in. Schedule 11 belongs
        // to staff 7 and holds both bookings for today, at places 3 and 5 of a capacity of 20.
        // Staff 7's tasks for today are given out of time order, 12:00 before 09:00, and another
        // falls tomorrow. Staff 8's only task has an empty description. Member 1003 has no
        // booking.
        return new JSONObject()
                .put("centers", new JSONArray().put(new JSONObject().put("idCentro", 1).put("name", "Centro Norte")))
                .put("members", new JSONArray()
                        .put(member(1001, "Ana", "Ruiz")).put(member(1002, "Marta", "López")).put(member(1003, "Mario", "Díaz")))
                .put("staff", new JSONArray()
                        .put(new JSONObject().put("idStaff", 7).put("name", "Luis").put("lastName", "Gil").put("token", "tok-luis")
                                .put("idCentro", 1).put("user", "luis").put("password", "luis123")
                                .put("menu", new JSONObject().put("ValidarDiaActual", false).put("BEmpAsist", true).put("Reservas", 4)
                                        .put("ValidarAct", true).put("memberIdentifyType", 0).put("isActivateMenuOnlyLoyalty", false)))
                        .put(new JSONObject().put("idStaff", 8).put("name", "Eva").put("lastName", "Sanz").put("token", "tok-eva")
                                .put("idCentro", 1)))
                .put("lessonGroups", new JSONArray().put(new JSONObject().put("Id", 1).put("GrupoActividad", "Ciclo"))
                        .put(new JSONObject().put("Id", 2).put("GrupoActividad", "Cuerpo y mente")))
                .put("schedules", new JSONArray()
                        .put(schedule(11, "Spinning", "10:00", "11:00", 7, 1, 20))
                        .put(schedule(12, "Yoga", "18:00", "19:00", 8, 2, 12))
                        .put(schedule(13, "Pilates", "19:00", "20:00", 7, 2, 10)))
                .put("bookings", new JSONArray()
                        .put(new JSONObject().put("idBooking", 501).put("idSchedule", 11).put("date", day(0)).put("idSocio", 1001).put("place", 3))
                        .put(new JSONObject().put("idBooking", 502).put("idSchedule", 11).put("date", day(0)).put("idSocio", 1002).put("place", 5)))
                .put("staffTasks", new JSONArray()
                        .put(task(7, day(0), "12:00", "Reunión", "Equipo de sala"))
                        .put(task(7, day(0), "09:00", "Revisar máquinas", "Zona de cardio"))
                        .put(task(7, day(1), "08:00", "Inventario", "Almacén"))
                        .put(task(8, day(0), "10:00", "Clase de prueba", "")));
    }

    private static JSONObject member(int id, String name, String lastName) throws JSONException {
        // Each member's token is "tok-" plus its id, for example "tok-1002"; all belong to centre
        // 1.
        return new JSONObject().put("idSocio", id).put("name", name).put("lastName", lastName).put("idCentro", 1)
                .put("token", "tok-" + id);
    }

    private static JSONObject schedule(int id, String name, String start, String end, int staff, int group, int capacity)
            throws JSONException {
        // The activity group doubles as the room id and the room name suffix, so Yoga and Pilates,
        // which are both group 2, share "Sala 2".
        return new JSONObject().put("idSchedule", id).put("idCentro", 1).put("nameActivity", name).put("timeInit", start)
                .put("timeEnd", end).put("idStaff", staff).put("idActivityGroup", group).put("activityCapacity", capacity)
                .put("idRoom", group).put("nameRoom", "Sala " + group);
    }

    private static JSONObject task(int staff, String date, String time, String title, String description) throws JSONException {
        return new JSONObject().put("idStaff", staff).put("date", date).put("time", time).put("title", title)
                .put("description", description);
    }

    /** Luis's staff menu as the server gives it at sign-in. */
    protected JSONObject staffMenu() throws JSONException {
        // Subclasses change flags on this object before openSection; sign-in then returns the
        // changed menu.
        return server.find("staff", "user", "luis").getJSONObject("menu");
    }

    /** Signs Luis in and opens the drawer entry with that title; returns the section it shows. */
    protected Fragment openSection(int title) throws Exception {
        MainActivity main = openMain(signIn("luis", "luis123"));
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        // Compares the resource string with each drawer item and clicks every match, passing 0 as
        // the id. If nothing matches, nothing is clicked, and the assertion below checks whatever
        // fragment already fills the container.
        for (int i = 0; i < menu.getCount(); i++) {
            if (ClassApplication.getContext().getString(title).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, 0);
            }
        }
        // Runs the pending fragment transaction, so container_main holds the section that was just
        // chosen.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment section = main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        assertTrue(section != null && section.getView() != null);
        return section;
    }

    /** Lays the list out and gives its rows. */
    protected static List<View> rows(RecyclerView list) {
        // Measures and lays out the list at exactly 1080 by 4000 pixels, so the RecyclerView binds
        // its rows. Only rows that fit in those 4000 pixels become children, so a longer list is
        // cut short here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts a row shows, in order, joined by "|". */
    protected static String texts(View row) {
        StringBuilder out = new StringBuilder();
        collect(row, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // The separator goes only between texts: "10:00" then "Spinning" gives
            // "10:00|Spinning". Buttons are TextViews, so their labels count too, and a TextView's
            // own children are never visited.
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String textOf(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
