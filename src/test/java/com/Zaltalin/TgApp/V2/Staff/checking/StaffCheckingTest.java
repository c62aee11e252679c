/*
 * Robolectric tests of staff check-in. The shared opener picks the first lesson from the check-in
 * section and opens the booking screen for it, then waits for its bookings to load. The screen and
 * bookings fields hold that activity and its list for the helpers. The toolbar SearchView does two
 * jobs: it filters bookings by name, and in add-member mode it runs a member search on the server.
 * Tests check the rows, the capacity label, the request bodies the fake server received, and the
 * order in which back presses unwind the screen.
 */
package com.Zaltalin.TgApp.V2.Staff.checking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.StaffServerTest;
import com.Zaltalin.TgApp.V2.Staff.checking.activity.BookingSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class StaffCheckingTest extends StaffServerTest {

    private BookingSelectionActivity screen;
    private RecyclerView bookings;

    /** Opens check-in, waits for the day's lessons and opens the bookings of the first (Spinning). */
    private void openSpinningBookings() throws Exception {
        Fragment section = openSection(R.string.txt_menu_checkin_staff);
        // The lesson list is captured in a final local so the waitFor lambda can read it.
        final RecyclerView lessons = (RecyclerView) section.getView().findViewById(R.id.recyclerview_lessons);
        waitFor(() -> lessons.getAdapter().getItemCount() == 3);
        // Check-in rows show start time, lesson name, room, booked / capacity and the capacity
        // label.
        assertEquals("10:00|Spinning|Sala 1|2 / 20|Aforo", texts(rows(lessons).get(0)));

        rows(lessons).get(0).performClick();
        // The booking screen is started without a result. The test builds it from the recorded
        // intent, whose date extra must be today in the day() format.
        Intent intent = shadowOf(section.getActivity()).getNextStartedActivity();
        assertEquals(day(0), intent.getStringExtra(BookingSelectionActivity.EXTRA_DATE));
        screen = Robolectric.buildActivity(BookingSelectionActivity.class, intent).setup().get();
        bookings = (RecyclerView) screen.findViewById(R.id.recyclerview_booking_selection_bookings);
        waitForLoaded();
        shadowOf(Looper.getMainLooper()).idle(); // the toolbar builds its menu
    }

    /**
     * Finishes only when the progress container is gone and at least one booking row exists, so an
     * empty list shown mid-load does not end the wait.
     */
    private void waitForLoaded() throws Exception {
        waitFor(() -> screen.findViewById(R.id.container_booking_selection_progress).getVisibility() == View.GONE
                && bookings.getAdapter().getItemCount() > 0);
    }

    /**
     * Reads the search item from the toolbar's own menu. The menu exists only after the idle in
     * openSpinningBookings.
     */
    private MenuItem search() {
        return ((Toolbar) screen.findViewById(R.id.toolbar_booking_selection)).getMenu().findItem(R.id.action_booking_selection_search);
    }

    private void type(String text) {
        ((SearchView) MenuItemCompat.getActionView(search())).setQuery(text, false);
    }

    private String capacity() {
        return textOf(screen.getWindow().getDecorView(), R.id.tv_booking_selection_capacity);
    }

    @Test
    public void aLessonsBookingsAreListedWithItsCapacity() throws Exception {
        openSpinningBookings();

        List<View> rows = rows(bookings);
        // A booking row shows the member's name, a number and the check-in label.
        assertEquals("Ana Ruiz|3|Validar", texts(rows.get(0)));
        assertEquals("Marta López|5|Validar", texts(rows.get(1)));
        assertEquals("2 / 20", capacity());
        assertEquals("Spinning", textOf(screen.getWindow().getDecorView(), R.id.tv_booking_selection_lesson_name));
        // The bookings request carries today as dateInit.
        assertEquals(day(0), server.last("/booking/staff/bookings").json().getString("dateInit"));
    }

    @Test
    public void aBookingIsCheckedInAndStaysSo() throws Exception {
        openSpinningBookings();

        rows(bookings).get(0).performClick();
        // It first waits for the validate request to reach the server, then for the row's label to
        // change to validated.
        waitFor(() -> server.last("/booking/staff/bookings/validate") != null);
        waitFor(() -> "Ana Ruiz|3|Validado".equals(texts(rows(bookings).get(0))));
        // 501 is the first booking's id in the server's data.
        assertEquals(501, server.last("/booking/staff/bookings/validate").json().getInt("idBooking"));

        // Reopening fetches the bookings from the server again, which proves the check-in was
        // stored there. The second booking stays unvalidated.
        screen.finish();
        openSpinningBookings();
        assertEquals("Ana Ruiz|3|Validado", texts(rows(bookings).get(0)));
        assertEquals("Marta López|5|Validar", texts(rows(bookings).get(1)));
    }

    @Test
    public void bookingsAreFilteredByName() throws Exception {
        openSpinningBookings();
        search().expandActionView();

        // Matching ignores case: the upper-case query keeps only the one booking whose name
        // contains it.
        type("MAR");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(bookings).size());
        assertEquals("Marta López", textOf(rows(bookings).get(0), R.id.textview_item_user_checking_user_name));
        // Clearing the query brings back both bookings, and the check runs without idling the
        // looper.
        type("");
        assertEquals(2, rows(bookings).size());
    }

    @Test
    public void aWalkInMemberIsFoundAndGivenAValidatedBooking() throws Exception {
        openSpinningBookings();
        final RecyclerView members = (RecyclerView) screen.findViewById(R.id.recyclerview_booking_selection_members);

        // Adding a member expands the search and swaps the bookings list for the members list.
        screen.findViewById(R.id.btn_booking_selection_add_member).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search().isActionViewExpanded());
        assertEquals(View.VISIBLE, members.getVisibility());
        assertEquals(View.GONE, bookings.getVisibility());

        // A two-letter query sends no member search, and the members list stays empty. The search
        // only runs once the third letter is typed.
        type("ma");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.last("/booking/staff/members"));
        assertEquals(0, members.getAdapter().getItemCount());

        type("mar");
        waitFor(() -> members.getAdapter().getItemCount() > 0);
        assertEquals(1, rows(members).size()); // Marta is booked already
        assertEquals("Mario Díaz", textOf(rows(members).get(0), R.id.textview_item_user_checking_user_name));

        // Choosing a member creates a new booking for that member (idMember 1003). The screen then
        // returns to three bookings with capacity 3 / 20, shows the new row already validated with
        // 0, and collapses the search.
        rows(members).get(0).performClick();
        waitFor(() -> bookings.getVisibility() == View.VISIBLE && bookings.getAdapter().getItemCount() == 3);
        assertEquals("3 / 20", capacity());
        assertEquals("Mario Díaz|0|Validado", texts(rows(bookings).get(1)));
        assertEquals(1003, server.last("/booking/staff/bookings/new").json().getInt("idMember"));
        assertFalse(search().isActionViewExpanded());
    }

    @Test
    public void aMemberSearchTheServerTurnsAwayShowsTheErrorInsteadOfLoading() throws Exception {
        openSpinningBookings();
        screen.findViewById(R.id.btn_booking_selection_add_member).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The token is changed after the screen has loaded, so only the member search is refused.
        server.find("staff", "user", "luis").put("token", "expired"); // the server answers 401

        type("mar");
        waitFor(() -> screen.findViewById(R.id.tv_booking_selection_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.container_booking_selection_progress).getVisibility());
    }

    @Test
    public void backLeavesTheMemberSearchThenCollapsesTheSearchThenCloses() throws Exception {
        openSpinningBookings();
        View members = screen.findViewById(R.id.recyclerview_booking_selection_members);
        screen.findViewById(R.id.btn_booking_selection_add_member).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first back press leaves the member search: members hidden, bookings and the add
        // button visible, search collapsed.
        screen.onBackPressed();
        assertEquals(View.GONE, members.getVisibility());
        assertEquals(View.VISIBLE, bookings.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_booking_selection_add_member).getVisibility());
        assertFalse(search().isActionViewExpanded());

        search().expandActionView();
        // When the search is only expanded, back collapses it and does not close the screen.
        screen.onBackPressed();
        assertFalse(search().isActionViewExpanded());
        assertFalse(screen.isFinishing());

        // With nothing left to unwind, the third back press finishes the activity.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
