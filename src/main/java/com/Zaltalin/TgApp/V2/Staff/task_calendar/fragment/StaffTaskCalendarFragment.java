/*
 * Displays a day's staff tasks in a list and lets the user pick the day with either a week strip
 * or a single-date selector. Both selectors report to the same presenter call, onChangedDate. The
 * presenter in turn drives the screen through the IStaffTaskCalendarview methods below: the
 * loading indicator, both selectors' dates, the week selector setup and the task list. It is built
 * with a StaffTaskCalendarInteractor, which fetches the tasks from the server. Views are bound in
 * onCreateView and released in onDestroyView, so the view methods can only work between those two
 * calls.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.IStaffTaskCalendarview;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter.StaffTaskAdapter;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.CalendarTask;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.StaffTaskCalendarInteractor;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.presenter.IStaffTaskCalendarPresenter;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.presenter.StaffTaskCalendarPresenter;

import java.util.Date;
import java.util.List;

/**
 * The staff member's tasks of a day, chosen on the week selector or the day selector.
 */
public class StaffTaskCalendarFragment extends Fragment implements IStaffTaskCalendarview,
        CalendarWeekSelector.CalendarWeekSelectorListener, DateSelector.OnDateSelectedListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView;
     * the same holds for the four bound views below.
     */
    @BindView(R.id.recyclerview_lessons)
    RecyclerView tasksRecyclerview;
    @BindView(R.id.dateselector_lessons_calendar)
    DateSelector dateSelector;
    @BindView(R.id.calendarweekselector_staff_lessons)
    CalendarWeekSelector calendarWeekSelector;
    @BindView(R.id.linearLayout_lessons_task_calendar_container)
    LinearLayout calendarContainer;
    @BindView(R.id.constraintLayout_lessons_task_progressbar_container)
    View progressBarContainer;

    private Unbinder unbinder;
    private IStaffTaskCalendarPresenter presenter;
    private StaffTaskAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_lessons, container, false);
        // Binding has to come first, because every following line uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        adapter = new StaffTaskAdapter(getActivity());
        tasksRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and layout manager are in place before the presenter starts, so a task list
        // it delivers has somewhere to be shown.
        tasksRecyclerview.setAdapter(adapter);
        dateSelector.setListener(this);
        presenter = new StaffTaskCalendarPresenter(this, new StaffTaskCalendarInteractor());
        // The presenter gets the saved state before initialize; setupWeekCalendarSelector below is
        // the view method that hands such a Bundle on to the week selector's prepareCalendar.
        presenter.configureCalendarWeekSelector(savedInstanceState);
        presenter.initialize();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told while the views are still bound; after unbind the bound fields are
        // null.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date currentDate) {
        // Week selector and date selector both end in the same presenter call, so either one can
        // change the shown day.
        presenter.onChangedDate(currentDate);
    }

    @Override
    public void onDateSelected(Date date) {
        presenter.onChangedDate(date);
    }

    //region IStaffTaskCalendarview
    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public Date getDayFromSelector() {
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
    public void setupWeekCalendarSelector(Bundle savedInstanceState, FirstDayOfWeek firstDayOfWeek) {
        calendarWeekSelector.setListener(this);
        calendarWeekSelector.setFirstDayOfWeek(firstDayOfWeek);
        calendarWeekSelector.setCalendarContainer(calendarContainer);
        // Listener, first day of week and container are all set before prepareCalendar;
        // getChildFragmentManager is the manager for fragments nested inside this fragment.
        calendarWeekSelector.prepareCalendar(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void setDataInCalendarTaskList(List<CalendarTask> calendarTaskList) {
        adapter.setModelList(calendarTaskList);
    }
    //endregion
}
