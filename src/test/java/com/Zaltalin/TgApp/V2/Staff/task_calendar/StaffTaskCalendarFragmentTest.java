package com.Zaltalin.TgApp.V2.Staff.task_calendar;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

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
        assertEquals(day(0), server.last("/gestion/staff/tasks").json().getString("date"));

        section.getView().findViewById(R.id.tv_date_selector_next).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("08:00|Inventario|Almacén", texts(rows(list).get(0)));
    }

    @Test
    public void theDrawerOffersTheStaffSectionsTheCentreAllows() throws Exception {
        staffMenu().put("BEmpAsist", false).put("Reservas", 3);
        MainActivity main = openMain(signIn("luis", "luis123"));

        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);
        assertEquals(2, menu.getCount());
        assertEquals("Tareas", menu.getItemAtPosition(0));
    }
}
