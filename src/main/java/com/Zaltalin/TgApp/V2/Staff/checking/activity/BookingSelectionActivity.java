/*
 * Lets staff check members into one lesson on one day, acting as the view for
 * BookingSelectionPresenter. The lesson and date extras go to the presenter's initialize call. The
 * activity shows the lesson info, capacity and a case-insensitive, name-sorted booking list, and
 * sends a tapped booking to the presenter. The toolbar search feeds each keystroke to the
 * presenter. The add member button, menu collapse, up and back actions are also forwarded, and the
 * presenter switches the booking and member lists and the search via the view methods.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.checking.adapter.BookingSortedAdapter;
import com.Zaltalin.TgApp.V2.Staff.checking.adapter.MemberAdapter;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Booking;
import com.Zaltalin.TgApp.V2.Staff.checking.model.BookingInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Member;
import com.Zaltalin.TgApp.V2.Staff.checking.model.MemberInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Schedule;
import com.Zaltalin.TgApp.V2.Staff.checking.presenter.BookingSelectionPresenter;
import com.Zaltalin.TgApp.V2.Staff.checking.presenter.IBookingSelectionPresenter;
import com.Zaltalin.TgApp.V2.Staff.checking.view.IBookingSelectionView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The bookings of one lesson on one day, with its capacity: a booking is checked in by tapping
 * it; the toolbar search filters them by name, or, after "add member", finds a member to give a
 * validated booking.
 */
public class BookingSelectionActivity extends TgBaseActivity implements IBookingSelectionView,
        BookingSortedAdapter.OnItemClickListener, MemberAdapter.OnItemClickListener {
    //region Extras
    public static final String EXTRA_LESSON = "lesson";
    /** The date as the booking server reads it. */
    public static final String EXTRA_DATE = "date";
    /**
     * Year, month and day are read with getInt, so a missing one arrives as 0.
     */
    public static final String EXTRA_YEAR = "year";
    /** 1 to 12. */
    public static final String EXTRA_MONTH = "month";
    public static final String EXTRA_DAY = "day";
    //endregion

    @BindView(R.id.toolbar_booking_selection)
    Toolbar toolbar;
    @BindView(R.id.container_booking_selection_lesson_info)
    View lessonInfoContainer;
    @BindView(R.id.tv_booking_selection_lesson_name)
    TextView lessonNameTextView;
    @BindView(R.id.tv_booking_selection_lesson_time)
    TextView lessonTimeTextView;
    @BindView(R.id.tv_booking_selection_capacity)
    TextView capacityTextView;
    @BindView(R.id.btn_booking_selection_add_member)
    View addMemberButton;
    @BindView(R.id.recyclerview_booking_selection_bookings)
    RecyclerView bookingsRecyclerView;
    @BindView(R.id.recyclerview_booking_selection_members)
    RecyclerView membersRecyclerView;
    @BindView(R.id.tv_booking_selection_error)
    View errorView;
    @BindView(R.id.container_booking_selection_progress)
    View progressContainer;

    private IBookingSelectionPresenter presenter;
    private BookingSortedAdapter bookingAdapter;
    private MemberAdapter memberAdapter;
    private MenuItem searchItem;
    /**
     * Read when the menu is built. enableSearch and disableSearch change it and then invalidate
     * the menu so the search item's visibility follows.
     */
    private boolean searchEnabled = true;
    /** Set while the search collapses, so collapseSearchView called meanwhile does not recurse. */
    private boolean collapsing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_selection);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setFont();
        // Orders bookings by name ignoring case, e.g. "ana" sorts before "Bruno".
        bookingAdapter = new BookingSortedAdapter(this, new Comparator<Booking>() {
            @Override
            public int compare(Booking a, Booking b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        bookingAdapter.setOnItemClickListener(this);
        bookingsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookingsRecyclerView.setAdapter(bookingAdapter);
        memberAdapter = new MemberAdapter(this);
        memberAdapter.setOnItemClickListener(this);
        membersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        membersRecyclerView.setAdapter(memberAdapter);
        presenter = new BookingSelectionPresenter(this, new MemberInteractor(), new BookingInteractor());
        Bundle extras = getIntent().getExtras();
        // Hands all five extras to the presenter in one call; this assumes the intent carries an
        // extras bundle.
        presenter.initialize((Lesson) extras.getParcelable(EXTRA_LESSON), extras.getString(EXTRA_DATE),
                extras.getInt(EXTRA_YEAR), extras.getInt(EXTRA_MONTH), extras.getInt(EXTRA_DAY));
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_booking_selection, menu);
        // Until the menu is built, searchItem is null, which is why the search view methods check
        // for null before using it.
        searchItem = menu.findItem(R.id.action_booking_selection_search);
        searchItem.setVisible(searchEnabled);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra because every text change has already been sent to
                // the presenter.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke, including clearing the text, goes to the presenter, which can
                // ask shouldFilterInBookingList to choose what the text filters.
                presenter.onSearchMember(newText);
                return true;
            }
        });
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // The presenter's collapse handling may call collapseSearchView. The flag makes
                // that call a no-op, so collapsing does not re-enter this listener.
                if (!collapsing) {
                    collapsing = true;
                    presenter.onMenuItemActionCollapse();
                    collapsing = false;
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up and back both go to the presenter, which decides whether to leave the member search
        // or to close.
        if (item.getItemId() == android.R.id.home) {
            presenter.onHomeBackButtonPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity finishes only when the presenter calls close.
        presenter.onHomeBackButtonPressed();
    }

    @OnClick(R.id.btn_booking_selection_add_member)
    void onAddMemberClick() {
        presenter.onSearchActionButtonClicked();
    }

    @Override
    public void onSelectedBooking(Booking booking) {
        presenter.onSelectedBookingClicked(booking);
    }

    @Override
    public void onSelectedMember(Member member) {
        presenter.onSelectedMemberClicked(member);
    }

    //region IBookingSelectionView
    @Override
    public void setFont() {
        Funciones.setFont(this, lessonNameTextView);
        Funciones.setFont(this, lessonTimeTextView);
        Funciones.setFont(this, capacityTextView);
    }

    @Override
    public void loadBookingList(List<Booking> bookingList) {
        // The sorted adapter keeps the comparator's name order whatever order the list arrives in.
        bookingAdapter.replaceAll(bookingList);
    }

    @Override
    public void clearMemberList() {
        memberAdapter.setModelList(Collections.<Member>emptyList());
    }

    @Override
    public void showLessonInfoContainer() {
        lessonInfoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideError() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddMemberButton() {
        addMemberButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddMemberButton() {
        addMemberButton.setVisibility(View.GONE);
    }

    @Override
    public void showMemberList() {
        membersRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void expandSearchView() {
        if (searchItem != null) {
            // Expanding the item shows the search field in the toolbar.
            searchItem.expandActionView();
        }
    }

    @Override
    public void enableSearch() {
        searchEnabled = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void disableSearch() {
        searchEnabled = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isShownSearchView() {
        return searchItem != null && searchItem.isActionViewExpanded();
    }

    @Override
    public void hideLesssonInfoContainer() {
        lessonInfoContainer.setVisibility(View.GONE);
    }

    @Override
    public void collapseSearchView() {
        // Skipped while a collapse is already under way, because the item is collapsing anyway and
        // calling it again would re-enter the collapse listener.
        if (searchItem != null && !collapsing) {
            searchItem.collapseActionView();
        }
    }

    @Override
    public boolean isShownMemberList() {
        // The member list's visibility is the screen's only record of which mode it is in.
        return membersRecyclerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideBookingList() {
        bookingsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void loadLessonData(Lesson currentLesson) {
        lessonNameTextView.setText(currentLesson.getLessonName());
        lessonTimeTextView.setText(currentLesson.getStartTime() + " - " + currentLesson.getEndTime());
    }

    @Override
    public void updateCapacityInfo(Schedule schedule) {
        // Shows bookings against capacity, e.g. 8 of 15 gives "8 / 15".
        capacityTextView.setText(schedule.getBookings() + " / " + schedule.getCapacity());
    }

    @Override
    public void showBookingList() {
        bookingsRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMemberList(List<Member> members) {
        memberAdapter.setModelList(members);
    }

    @Override
    public boolean shouldFilterInBookingList() {
        // While the member list is visible, search text is for finding members, not for filtering
        // bookings.
        return !isShownMemberList();
    }

    @Override
    public void hideMemberList() {
        membersRecyclerView.setVisibility(View.GONE);
    }
    //endregion
}
