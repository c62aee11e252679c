/*
 * The staff attendance screen: a fragment that acts as the view for StaffLessonsPresenterImpl. It
 * forwards date changes, filter actions and lesson taps to the presenter and carries out the
 * presenter's display calls. onCreateView binds the views, builds the adapter and presenter,
 * configures the week selector and then calls initialize to load the day. A tap on an unvalidated
 * lesson opens StaffLessonValidationActivity for a result; when it returns RESULT_OK, initialize
 * runs again to reload the list. onDestroyView destroys the presenter before unbinding the views.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.attendance.activity.StaffLessonValidationActivity;
import com.Zaltalin.TgApp.V2.Staff.attendance.adapter.StaffLessonAdapter;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_list.StaffLessonsInteractor;
import com.Zaltalin.TgApp.V2.Staff.attendance.presenter.IStaffLessonsPresenter;
import com.Zaltalin.TgApp.V2.Staff.attendance.presenter.StaffLessonsPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.attendance.view.IStaffLessonsView;
import com.Zaltalin.TgApp.V2.Staff.common.StaffFilter;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Staff attendance: the lessons of a day, filtered by employee and group; a lesson not yet
 * validated opens its validation, and the list reloads when that succeeds.
 */
public class StaffLessonsFragment extends Fragment implements IStaffLessonsView,
        CalendarWeekSelector.CalendarWeekSelectorListener, DateSelector.OnDateSelectedListener,
        StaffLessonAdapter.OnItemClickListener, StaffFilter.OnApplyFilterListener {

    /**
     * Identifies the validation result in onActivityResult; other request codes are ignored there.
     */
    private static final int REQUEST_VALIDATION = 1;

    @BindView(R.id.recyclerview_lessons)
    RecyclerView lessonsRecyclerview;
    @BindView(R.id.dateselector_lessons_calendar)
    DateSelector dateSelector;
    @BindView(R.id.calendarweekselector_staff_lessons)
    CalendarWeekSelector calendarWeekSelector;
    @BindView(R.id.linearLayout_lessons_task_calendar_container)
    LinearLayout calendarContainer;
    @BindView(R.id.constraintLayout_lessons_task_progressbar_container)
    ConstraintLayout progressBarContainer;
    @BindView(R.id.staff_error_container)
    View errorContainer;
    @BindView(R.id.staff_error_subtitle)
    TextView errorSubtitle;
    @BindView(R.id.container_filters_lessons)
    LinearLayout filtersContainter;
    @BindView(R.id.container_filter_header)
    View container_filter_header;

    private Unbinder unbinder;
    private IStaffLessonsPresenter presenter;
    private StaffLessonAdapter adapter;
    private StaffFilter filter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the filter menu action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_lessons, container, false);
        // The bound fields are null until this returns, so every use of them comes after this
        // line.
        unbinder = ButterKnife.bind(this, view);
        adapter = new StaffLessonAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        lessonsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        lessonsRecyclerview.setAdapter(adapter);
        dateSelector.setListener(this);
        // A fresh presenter is made for each view creation. The week selector is configured with
        // the saved state before initialize, so loading happens against the set-up calendar.
        presenter = new StaffLessonsPresenterImpl(this, new StaffLessonsInteractor());
        presenter.configureCalendarWeekSelector(savedInstanceState);
        presenter.initialize();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed while the views are still bound, and only then are the fields
        // cleared.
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
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful validation triggers a reload; a cancelled or failed screen leaves the
        // list as it was.
        if (requestCode == REQUEST_VALIDATION && resultCode == Activity.RESULT_OK) {
            // initialize doubles as the reload, fetching the lessons again.
            presenter.initialize();
        }
    }

    @OnClick(R.id.iv_delete_filter)
    void onDeleteFilterClick() {
        presenter.onDeleteFilterClick();
    }

    //region Listeners
    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date currentDate) {
        // The week calendar and the day selector both lead to the same presenter call, so a date
        // chosen in either is handled the same way.
        presenter.onChangedDate(currentDate);
    }

    @Override
    public void onDateSelected(Date date) {
        presenter.onChangedDate(date);
    }

    @Override
    public void onNotValidatedButtonClicked(Lesson lesson) {
        presenter.onNotValidatedButtonClicked(lesson);
    }

    @Override
    public void onApplyFilter(Set<Integer> selectedEmployees, Set<Integer> selectedGroups) {
        presenter.onApplyFilterClick(selectedEmployees, selectedGroups);
    }
    //endregion

    //region IStaffLessonsView
    @Override
    public void setupFilter(boolean hasEmployeeFilter) {
        // The filter exists only after this call. setFilter, toggleFilterView, hideFilterView,
        // showFilterHeader and hideFilterHeader all use it, so the presenter must call this first.
        filter = new StaffFilter(filtersContainter, container_filter_header, hasEmployeeFilter, this);
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public Date getDateFromDaySelector() {
        return dateSelector.getDate();
    }

    @Override
    public void setDayInSelector(Date date) {
        dateSelector.setDate(date);
    }

    @Override
    public void setDayInWeekCalendarWidget(Date date) {
        calendarWeekSelector.setDate(date);
    }

    @Override
    public void setFilter(SparseArray<String> employees, Set<Integer> selectedEmployees,
                          SparseArray<String> groups, Set<Integer> selectedGroups) {
        filter.setFilter(employees, selectedEmployees, groups, selectedGroups);
    }

    @Override
    public void toggleFilterView() {
        filter.toggle();
    }

    @Override
    public void hideFilterView() {
        filter.hide();
    }

    @Override
    public void goToLessonValidationActivity(Lesson lesson, ArrayList<Staff> staffList, int year, int month, int day) {
        Intent intent = new Intent(getActivity(), StaffLessonValidationActivity.class);
        intent.putExtra(StaffLessonValidationActivity.EXTRA_LESSON, lesson);
        intent.putParcelableArrayListExtra(StaffLessonValidationActivity.EXTRA_STAFF_LIST, staffList);
        intent.putExtra(StaffLessonValidationActivity.EXTRA_YEAR, year);
        intent.putExtra(StaffLessonValidationActivity.EXTRA_MONTH, month);
        intent.putExtra(StaffLessonValidationActivity.EXTRA_DAY, day);
        // Started from the fragment, so the result is delivered to this fragment's
        // onActivityResult with REQUEST_VALIDATION.
        startActivityForResult(intent, REQUEST_VALIDATION);
    }

    @Override
    public void setupWeekCalendarSelector(Bundle savedInstanceState, FirstDayOfWeek firstDayOfWeek) {
        calendarWeekSelector.setListener(this);
        calendarWeekSelector.setFirstDayOfWeek(firstDayOfWeek);
        calendarWeekSelector.setCalendarContainer(calendarContainer);
        // The calendar is built with the child fragment manager, which scopes any fragments it
        // adds to this fragment.
        calendarWeekSelector.prepareCalendar(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void showFilterHeader(String filterText) {
        filter.showHeader(filterText);
    }

    @Override
    public void hideFilterHeader() {
        filter.hideHeader();
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDataInLessonList(List<Lesson> lessonList) {
        // Replaces the adapter's list; an empty list shows no rows.
        adapter.setModelList(lessonList);
    }
    //endregion
}
