/*
 * Robolectric tests of the staff task calendar and the staff drawer. Tasks for a day are loaded
 * from the fake server and shown as time, title and place. They change when the date selector's
 * next button or a day of the week selector is pressed. The tests wait on the list count, or on
 * the date in the last tasks request.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.StaffServerTest;

import org.junit.Test;

public class StaffTaskCalendarFragmentTest extends StaffServerTest {

    @Test
    public void aDaysTasksAreListedByTime() throws Exception {
        final Fragment section = openSection(R.string.txt_menu_tasks_staff);
        final RecyclerView list = (RecyclerView) section.getView().findViewById(R.id.recyclerview_lessons);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("09:00|Revisar máquinas|Zona de cardio", texts(rows(list).get(0)));
        assertEquals("12:00|Reunión|Equipo de sala", texts(rows(list).get(1)));
        // The first tasks request is for today, in the same format that day() produces.
        assertEquals(day(0), server.last("/gestion/staff/tasks").json().getString("date"));

        // The next day's answer holds a single task, so the wait ends when the list shrinks to one
        // row.
        section.getView().findViewById(R.id.tv_date_selector_next).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("08:00|Inventario|Almacén", texts(rows(list).get(0)));
    }

    @Test
    public void aDayOfTheWeekSelectorLoadsThatDaysTasks() throws Exception {
        Fragment section = openSection(R.string.txt_menu_tasks_staff);
        ViewGroup week = (ViewGroup) section.getView().findViewById(R.id.calendarweekselector_staff_lessons);
        // The selected child of the week selector marks today's position in the week.
        int today = 0;
        while (!week.getChildAt(today).isSelected()) {
            today++;
        }
        final int offset = today < 6 ? 1 : -1; // the next day of the week, or the one before on its last day
        ViewGroup button = (ViewGroup) week.getChildAt(today + offset);
        // day(offset) starts with the two-digit day of the month. parseInt drops a leading zero,
        // so "07" becomes "7", which matches the button's second child.
        String dayNumber = String.valueOf(Integer.parseInt(day(offset).substring(0, 2)));
        assertEquals(dayNumber, ((TextView) button.getChildAt(1)).getText().toString());

        button.performClick();
        // The wait ends when the latest tasks request asks for the chosen day. After that, the
        // selection has moved from today to the pressed button.
        waitFor(() -> server.last("/gestion/staff/tasks").json().getString("date").equals(day(offset)));
        assertTrue(button.isSelected());
        assertFalse(week.getChildAt(today).isSelected());
    }

    @Test
    public void theDrawerOffersTheStaffSectionsTheCentreAllows() throws Exception {
        // With these two staff menu settings, the drawer offers two entries, and the tasks entry
        // comes first.
        staffMenu().put("BEmpAsist", false).put("Reservas", 3);
        MainActivity main = openMain(signIn("luis", "luis123"));

        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        assertEquals(2, menu.getCount());
        assertEquals("Tareas", menu.getItemAtPosition(0));
    }
}
