/*
 * Robolectric tests of the main screen's own behaviour. They check how back is shared between the
 * open section and the drawer, and that a push extra does not close the screen for staff or
 * members. They also check that the exit entry clears the stored session and returns to sign-in.
 * OneBackFragment consumes only the first back press, so the second has to fall through to the
 * drawer.
 */
package com.Zaltalin.TgApp.V2.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Model.IBackPressedListener;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import gymserver.ServerTest;

import static gymserver.ServerTest.openMain;
import static gymserver.ServerTest.signIn;

public class MainActivityTest extends ServerTest {

    /** A section that uses back once. */
    public static class OneBackFragment extends Fragment implements IBackPressedListener {
        /**
         * Counts the calls to handleBackPressed.
         */
        int backs;

        @Override
        public boolean handleBackPressed(boolean physical) {
            // Returns true only on the first call, meaning the section handled it; every later
            // call returns false.
            return ++backs == 1;
        }
    }

    @Test
    public void backGoesToTheSectionThenClosesTheDrawer() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        OneBackFragment section = new OneBackFragment();
        // commitNow puts the section in place at once, so the first back press reaches it.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, section).commitNow();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Opened without animation on the END side, so the drawer is already open for the first
        // press.
        drawer.openDrawer(GravityCompat.END, false);

        // The section takes the first press, so the drawer stays open.
        main.onBackPressed();
        assertEquals(1, section.backs);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        // The section declines the second press, so it goes on to close the drawer rather than
        // finish the activity.
        main.onBackPressed();
        for (int frame = 0; frame < 30; frame++) { // the drawer's closing animation, frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each step lets 20 ms of main-looper time pass and advances the drawer's scroll, 600
            // ms in all.
            drawer.computeScroll();
        }
        assertEquals(2, section.backs);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNoticePushReachesTheStaffStartAndAnOpenMemberScreen() throws Exception {
        // PUSH_TYPE 1 is given at start for staff and through a new intent to an already open
        // member screen; neither may finish the activity.
        MainActivity staff = openMain(signIn("luis", "luis123").putExtra("PUSH_TYPE", 1));
        assertFalse(staff.isFinishing());

        ActivityController<MainActivity> member = Robolectric.buildActivity(MainActivity.class, signIn("ana", "ana123")).setup();
        member.newIntent(new Intent().putExtra("PUSH_TYPE", 1));
        assertFalse(member.get().isFinishing());
    }

    @Test
    public void exitClearsTheSessionAndReturnsToSignIn() throws Exception {
        MainActivity main = openMain(signIn("ana", "ana123"));
        ListView menu = (ListView) main.findViewById(R.id.lv_drawer_menu);

        menu.performItemClick(null, menu.getCount() - 1, 0); // exit is the last entry

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginTg.class.getName(), next.getComponent().getClassName());
        // Exit empties the login, menu and survey preference files.
        assertTrue(ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(ClassApplication.getContext().getSharedPreferences("InfoMenu", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(ClassApplication.getContext().getSharedPreferences("InfoEncuestas", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(main.isFinishing());
    }
}
