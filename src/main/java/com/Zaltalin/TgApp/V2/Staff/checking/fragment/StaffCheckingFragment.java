/*
 * Drives the staff lesson-checking screen as the passive side of StaffCheckingPresenter.
 * onCreateView sets up the views, user actions are forwarded to the presenter, and the presenter
 * calls back through the IStaffCheckingView methods to show loading, errors, lessons, the filter
 * and the next screen. The presenter and adapter are rebuilt with each view, and the presenter is
 * destroyed with it. Shared state is the date held by DateSelector, read by the resume reload and
 * by getDateFromSelector, and the StaffFilter, which exists only after the presenter calls
 * setupFilter.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_list.StaffLessonsInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.activity.BookingSelectionActivity;
import com.Zaltalin.TgApp.V2.Staff.checking.adapter.LessonCheckingAdapter;
import com.Zaltalin.TgApp.V2.Staff.checking.presenter.IStaffCheckingPresenter;
import com.Zaltalin.TgApp.V2.Staff.checking.presenter.StaffCheckingPresenter;
import com.Zaltalin.TgApp.V2.Staff.checking.view.IStaffCheckingView;
import com.Zaltalin.TgApp.V2.Staff.common.StaffFilter;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Staff check-in: the lessons of a day with their bookings and capacity, filtered by employee and
 * group; a lesson opens its bookings. The list reloads each time the screen comes back.
 */
public class StaffCheckingFragment extends Fragment implements IStaffCheckingView,
        DateSelector.OnDateSelectedListener, LessonCheckingAdapter.OnItemClickListener,
        StaffFilter.OnApplyFilterListener {

    @BindView(R.id.recyclerview_lessons)
    RecyclerView lessonsRecyclerview;
    @BindView(R.id.dateselector_lessons_calendar)
    DateSelector dateSelector;
    @BindView(R.id.calendarweekselector_staff_lessons)
    View calendarWeekSelector;
    @BindView(R.id.constraintLayout_lessons_task_progressbar_container)
    View progressBarContainer;
    @BindView(R.id.staff_error_container)
    View errorContainer;
    @BindView(R.id.container_filters_lessons)
    LinearLayout filtersContainter;
    @BindView(R.id.container_filter_header)
    View container_filter_header;

    /**
     * Set in onCreateView and used once in onDestroyView to null the bound fields.
     */
    private Unbinder unbinder;
    private IStaffCheckingPresenter presenter;
    private LessonCheckingAdapter adapter;
    /**
     * Null until setupFilter runs; hideFilterView, hideFilterHeader, toggleFilterView, setFilter
     * and showFilterHeader all dereference it, so the presenter must call setupFilter before any
     * of them.
     */
    private StaffFilter filter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and the filter action
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_lessons, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This screen uses only the single-day DateSelector, so the week selector in the layout is
        // hidden.
        calendarWeekSelector.setVisibility(View.GONE);
        adapter = new LessonCheckingAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        lessonsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        lessonsRecyclerview.setAdapter(adapter);
        dateSelector.setListener(this);
        // A new presenter for each view creation, given this fragment as its view and a fresh
        // lessons interactor.
        presenter = new StaffCheckingPresenter(this, new StaffLessonsInteractor());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads for the day the selector shows, so coming back from the booking screen keeps the
        // chosen day.
        presenter.onResume(dateSelector.getDate());
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed while the views are still bound; after unbind every @BindView
        // field is null, and the view methods that touch them would find null.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_staff_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_staff_filter) {
            presenter.onFilterClick();
            // Consumes the filter action; any other item goes to the default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iv_delete_filter)
    void onDeleteFilterClick() {
        presenter.onDeleteFilterClick();
    }

    //region Listeners
    @Override
    public void onDateSelected(Date date) {
        // DateSelector's arrows only report the day, so setting it here is what moves the shown
        // date, before the presenter loads that day.
        dateSelector.setDate(date);
        presenter.onChangeDate(date);
    }

    @Override
    public void onLessonItemClicked(Lesson lesson) {
        presenter.addUserCheckingButtonInListClicked(lesson);
    }

    @Override
    public void onApplyFilter(Set<Integer> selectedEmployees, Set<Integer> selectedGroups) {
        // Comes from StaffFilter with both selections: one newly applied, the other as last passed
        // through setFilter.
        presenter.onApplyFilterClick(selectedEmployees, selectedGroups);
    }
    //endregion

    //region IStaffCheckingView
    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void loadDataInLessonList(List<Lesson> lessonList) {
        adapter.setModelList(lessonList);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }

    /**
     * As StaffCheckingPresenter calls it: the lesson, the date sent to the server and the year,
     * month (1-12) and day of that date.
     */
    @Override
    public void goToUserSelectionForChecking(Lesson currentLesson, String lessonDate, int year, int month, int day) {
        // The extras are keyed by BookingSelectionActivity's own constants, so both sides share
        // one set of names; Lesson goes in as a serializable or parcelable extra.
        Intent intent = new Intent(getActivity(), BookingSelectionActivity.class);
        intent.putExtra(BookingSelectionActivity.EXTRA_LESSON, currentLesson);
        intent.putExtra(BookingSelectionActivity.EXTRA_DATE, lessonDate);
        intent.putExtra(BookingSelectionActivity.EXTRA_YEAR, year);
        intent.putExtra(BookingSelectionActivity.EXTRA_MONTH, month);
        intent.putExtra(BookingSelectionActivity.EXTRA_DAY, day);
        startActivity(intent);
    }

    @Override
    public void hideFilterView() {
        // Collapses the filter panel and leaves the header naming the applied filter as it is.
        filter.hide();
    }

    @Override
    public void hideFilterHeader() {
        filter.hideHeader();
    }

    @Override
    public void toggleFilterView() {
        filter.toggle();
    }

    @Override
    public void setupFilter(boolean hasEmployeeFilter) {
        // The employee FilterView stays gone when hasEmployeeFilter is false; calling this again
        // replaces the filter object and sets new apply listeners on the same widgets.
        filter = new StaffFilter(filtersContainter, container_filter_header, hasEmployeeFilter, this);
    }

    @Override
    public void setFilter(SparseArray<String> employees, Set<Integer> selectedEmployees,
                          SparseArray<String> groups, Set<Integer> selectedGroups) {
        // Fills both option lists and ticks the selected ids; StaffFilter keeps these sets to pair
        // with the next single apply.
        filter.setFilter(employees, selectedEmployees, groups, selectedGroups);
    }

    @Override
    public void showFilterHeader(String headerText) {
        filter.showHeader(headerText);
    }

    @Override
    public Date getDateFromSelector() {
        return dateSelector.getDate();
    }

    @Override
    public void showError() {
        errorContainer.setVisibility(View.VISIBLE);
    }
    //endregion
}
