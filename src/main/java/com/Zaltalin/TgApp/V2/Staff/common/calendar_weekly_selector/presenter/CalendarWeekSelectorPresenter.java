/*
 * Presents a week strip of day buttons plus a pop-up calendar, with an interactor that holds the
 * current date. The constructor starts the interactor at the moment of construction. The
 * day-button, calendar and external setDate paths each update that date, the day numbers, the
 * highlighted position and whether the calendar is shown. Most entry points do nothing when the
 * view is null.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.presenter;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelectorView;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.interactor.CalendarWeekSelectorInteractor;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.interactor.ICalendarWeekSelectorInteractor;

import java.util.Calendar;
import java.util.Date;

public class CalendarWeekSelectorPresenter implements ICalendarWeekSelectorPresenter {
    /**
     * Uses java.util.Calendar day constants, where Sunday is 1, Monday is 2 and Saturday is 7.
     */
    public static final int FIRST_DAY_OF_THE_WEEK = Calendar.SUNDAY;
    public static final int LAST_DAY_OF_THE_WEEK = Calendar.SATURDAY;
    private CalendarWeekSelectorView view;
    private ICalendarWeekSelectorInteractor calendarWeekSelectorInteractor;

    public CalendarWeekSelectorPresenter(CalendarWeekSelectorView view) {
        this.view = view;
        // The interactor begins at the current time, so initialize() shows today's week.
        calendarWeekSelectorInteractor = new CalendarWeekSelectorInteractor(new Date());
    }

    @Override
    public void initialize() {
        Date currentDate = calendarWeekSelectorInteractor.getCurrentDate();

        // Fills the day numbers before highlighting a button, so the highlight lands on numbers
        // for the same week.
        updateWeekDays(currentDate);
        setSelectedDayButton(currentDate);
    }

    @Override
    public void setSelectedDayButton(Date currentDate) {
        int buttonPositionSelected;

        if (view != null) {
            int currentWeekDay = calendarWeekSelectorInteractor.getDayOfTheWeek(currentDate);

            if (view.getFirstDayOfWeek().isMondayFirstDayOfTheWeek() && currentWeekDay != FIRST_DAY_OF_THE_WEEK) {
                buttonPositionSelected = currentWeekDay - Calendar.MONDAY;
            } else if (isLastDayOfTheWeekWhenFirstDayOfTheWeekIsOnMonday(currentWeekDay) || isLastDayOfTheWeekWhenFirstDayOfTheWeekIsOnSunday(currentWeekDay)) {
                buttonPositionSelected = 6;
            } else {
                buttonPositionSelected = currentWeekDay - FIRST_DAY_OF_THE_WEEK;
            }

            view.setSelectedDayButton(buttonPositionSelected);
        }
    }

    private boolean isLastDayOfTheWeekWhenFirstDayOfTheWeekIsOnSunday(int currentWeekDay) {
        return !view.getFirstDayOfWeek().isMondayFirstDayOfTheWeek() && currentWeekDay == LAST_DAY_OF_THE_WEEK;
    }

    private boolean isLastDayOfTheWeekWhenFirstDayOfTheWeekIsOnMonday(int currentWeekDay) {
        return view.getFirstDayOfWeek().isMondayFirstDayOfTheWeek() && currentWeekDay == FIRST_DAY_OF_THE_WEEK;
    }

    @Override
    public void changeDateWhenDayButtonIsClicked(int previousPosSelectedButton, int posSelectedButton, final CalendarWeekSelector.CalendarWeekSelectorListener listener) {
        Date newDate;
        Date currentDate;

        // Moves the date by the difference between the two button positions, for example from
        // position 1 to 4 it adds 3 days. The week stays the same, so the day numbers are not
        // recomputed.
        view.hideCalendar();

        currentDate = calendarWeekSelectorInteractor.getCurrentDate();
        newDate = calendarWeekSelectorInteractor.getDateAddingDays(currentDate, posSelectedButton-previousPosSelectedButton);

        calendarWeekSelectorInteractor.setCurrentDate(newDate);
        listener.onChangeDateWithCalendarWeekSelectorListener(newDate);
    }

    @Override
    public void calendarButtonIsClicked() {
        // Toggles the calendar. Before showing it, the calendar is set to the current date so it
        // opens on the selected day.
        if (view.isShownCalendar()) {
            view.hideCalendar();
        } else {
            view.setCalendarDate(calendarWeekSelectorInteractor.getCurrentDate());
            view.showCalendar();
        }
    }

    @Override
    public void onSelectDateFromCalendar(final Date date, final CalendarWeekSelector.CalendarWeekSelectorListener listener) {
        if (view != null) {
            int[] daysOfTheWeek;

            setSelectedDayButton(date);

            calendarWeekSelectorInteractor.setCurrentDate(date);
            daysOfTheWeek = calendarWeekSelectorInteractor.getWeeklyCalendarDays(date, view.getFirstDayOfWeek());

            view.setDays(daysOfTheWeek);
            view.hideCalendar();

            listener.onChangeDateWithCalendarWeekSelectorListener(date);
        }
    }

    @Override
    public void updateWeekDays(Date date) {
        if (view != null) {
            int[] weekDays = calendarWeekSelectorInteractor.getWeeklyCalendarDays(date, view.getFirstDayOfWeek());
            view.setDays(weekDays);
        }
    }

    @Override
    public void setDate(Date date) {
        if (view != null) {
            int[] daysOfTheWeek;

            calendarWeekSelectorInteractor.setCurrentDate(date);
            setSelectedDayButton(date);
            daysOfTheWeek = calendarWeekSelectorInteractor.getWeeklyCalendarDays(date, view.getFirstDayOfWeek());
            view.setDays(daysOfTheWeek);
            view.hideCalendar();
        }
    }

    @Override
    public void onChangeFirstDayOfWeek() {
        if (view != null) {
            // Update week days texts (MON TUE WED THU FRI SAT SUN or SUN MON TUE WED THU FRI SAT)
            view.setWeekDaysText();

            // Update the week day selected and the week days numbers
            Date currentDate = calendarWeekSelectorInteractor.getCurrentDate();
            updateWeekDays(currentDate);
            setSelectedDayButton(currentDate);
        }
    }
}
