/*
 * A horizontal row of seven day labels that the user toggles on and off, with the selection held
 * as java.util.Calendar day constants (SUNDAY = 1 to SATURDAY = 7). Each label has a fixed
 * position 0 to 6, and getCalendarDay maps a position to a day by offsetting from firstDayOfWeek,
 * so the same selection shows correctly whichever day starts the row. Clicks go through toggleDay,
 * which changes the set, passes a copy to the listener and then redraws. The public setters change
 * state and redraw without notifying the listener.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class DaysOfWeekSelector extends LinearLayout {

    /**
     * Monday (Calendar value 2) starts the row until setFirstDayOfWeek is called.
     */
    public static final int DEFAULT_FIRST_DAY_OF_WEEK = Calendar.MONDAY;
    /**
     * Holds Calendar day constants, not row positions, so moving the first day of the week keeps
     * the same weekdays selected.
     */
    private final Set<Integer> selectedDays = new HashSet<>();
    @BindView(R.id.tv_day_1)
    TextView tv_day_1;
    @BindView(R.id.tv_day_2)
    TextView tv_day_2;
    @BindView(R.id.tv_day_3)
    TextView tv_day_3;
    @BindView(R.id.tv_day_4)
    TextView tv_day_4;
    @BindView(R.id.tv_day_5)
    TextView tv_day_5;
    @BindView(R.id.tv_day_6)
    TextView tv_day_6;
    @BindView(R.id.tv_day_7)
    TextView tv_day_7;
    private SelectionListener listener;
    /**
     * Expected to be a Calendar day constant from 1 to 7, because getCalendarDay wraps only once.
     */
    private int firstDayOfWeek;
    private String sunday;
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;


    public DaysOfWeekSelector(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        initialize();
    }

    public DaysOfWeekSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DaysOfWeekSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DaysOfWeekSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * The order matters. The layout must be inflated before ButterKnife.bind can find the tv_day
     * views, and the label strings and firstDayOfWeek must be set before updateView reads them.
     */
    private void initialize() {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_days_of_week_selector, this);
        ButterKnife.bind(this, this);
        getDayTexts();
        firstDayOfWeek = DEFAULT_FIRST_DAY_OF_WEEK;
        updateView();
    }

    private void getDayTexts() {
        monday = getResources().getString(R.string.txt_siglas_lunes);
        tuesday = getResources().getString(R.string.txt_siglas_martes);
        wednesday = getResources().getString(R.string.txt_siglas_miercoles);
        thursday = getResources().getString(R.string.txt_siglas_jueves);
        friday = getResources().getString(R.string.txt_siglas_viernes);
        saturday = getResources().getString(R.string.txt_siglas_sabado);
        sunday = getResources().getString(R.string.txt_siglas_domingo);
    }

    /**
     * Redraws all seven labels from the current state. Each label gets the text of its mapped day,
     * and its selected flag comes from membership in selectedDays.
     */
    private void updateView() {
        updateDayView(tv_day_1, 0);
        updateDayView(tv_day_2, 1);
        updateDayView(tv_day_3, 2);
        updateDayView(tv_day_4, 3);
        updateDayView(tv_day_5, 4);
        updateDayView(tv_day_6, 5);
        updateDayView(tv_day_7, 6);
    }

    private void updateDayView(TextView tv_day, int position) {
        int calendarDay = getCalendarDay(position);
        tv_day.setText(getDayText(calendarDay));
        tv_day.setSelected(isDaySelected(calendarDay));
    }

    /**
     * Wraps past Saturday (7) back round to Sunday. With firstDayOfWeek = MONDAY (2), position 6
     * gives 8, and 8 − 7 = 1, which is SUNDAY. The result stays within 1 to 7 only for a first day
     * in 1 to 7 and a position in 0 to 6.
     */
    private int getCalendarDay(int dayPosition) {
        int calendarDay = firstDayOfWeek + dayPosition;
        if (calendarDay > 7) {
            calendarDay -= 7;
        }
        return calendarDay;
    }

    /**
     * A value outside Calendar's 1 to 7 leaves the label blank.
     */
    private String getDayText(int calendarDay) {
        String text = "";
        switch (calendarDay) {
            case Calendar.MONDAY:
                text = monday;
                break;
            case Calendar.TUESDAY:
                text = tuesday;
                break;
            case Calendar.WEDNESDAY:
                text = wednesday;
                break;
            case Calendar.THURSDAY:
                text = thursday;
                break;
            case Calendar.FRIDAY:
                text = friday;
                break;
            case Calendar.SATURDAY:
                text = saturday;
                break;
            case Calendar.SUNDAY:
                text = sunday;
                break;
        }
        return text;
    }

    private boolean isDaySelected(int calendarDay) {
        return selectedDays.contains(calendarDay);
    }

    /**
     * **************************************************************************************
     * <br></br>
     * <br></br>
     * WIDGETS
     * <br></br>
     * <br></br>
     * **************************************************************************************
     */
    @OnClick(R.id.tv_day_1)
    void onDay1Click() {
        // Each handler passes a row position, not a weekday. toggleDay converts it, so the click
        // acts on whatever day that label currently shows.
        toggleDay(0);
    }

    @OnClick(R.id.tv_day_2)
    void onDay2Click() {
        toggleDay(1);
    }

    @OnClick(R.id.tv_day_3)
    void onDay3Click() {
        toggleDay(2);
    }

    @OnClick(R.id.tv_day_4)
    void onDay4Click() {
        toggleDay(3);
    }

    @OnClick(R.id.tv_day_5)
    void onDay5Click() {
        toggleDay(4);
    }

    @OnClick(R.id.tv_day_6)
    void onDay6Click() {
        toggleDay(5);
    }

    @OnClick(R.id.tv_day_7)
    void onDay7Click() {
        toggleDay(6);
    }

    /**
     * **************************************************************************************
     * <br></br>
     * <br></br>
     * SELECTION
     * <br></br>
     * <br></br>
     * **************************************************************************************
     */
    private void toggleDay(int dayPosition) {
        // Flips the day shown at this position, reports the new selection, then redraws so the
        // label's selected state matches.
        int calendarDay = getCalendarDay(dayPosition);
        if (isDaySelected(calendarDay)) {
            deselectDay(calendarDay);
        } else {
            selectDay(calendarDay);
        }
        if (listener != null) {
            // The listener gets a new HashSet, so changing it does not alter the selector's own
            // selection.
            listener.onSelectionChanged(new HashSet<>(selectedDays));
        }
        updateView();
    }

    private void selectDay(int calendarDay) {
        selectedDays.add(calendarDay);
    }

    private void deselectDay(int calendarDay) {
        selectedDays.remove(calendarDay);
    }

    /**
     * **************************************************************************************
     * <br></br>
     * <br></br>
     * LISTENER
     * <br></br>
     * <br></br>
     * **************************************************************************************
     */
    public interface SelectionListener {
        /**
         * Called with the whole selection after each user toggle, as Calendar day constants. It is
         * not called by setSelectedDays or setFirstDayOfWeek.
         */
        void onSelectionChanged(Set<Integer> selectedDays);
    }

    /**
     * **************************************************************************************
     * <br></br>
     * <br></br>
     * PUBLIC
     * <br></br>
     * <br></br>
     * **************************************************************************************
     */
    public void setFontTypeFace(@NonNull Typeface typeFace) {
        // Applies the typeface to all seven labels. It needs the views bound, so it works only
        // after construction.
        tv_day_1.setTypeface(typeFace);
        tv_day_2.setTypeface(typeFace);
        tv_day_3.setTypeface(typeFace);
        tv_day_4.setTypeface(typeFace);
        tv_day_5.setTypeface(typeFace);
        tv_day_6.setTypeface(typeFace);
        tv_day_7.setTypeface(typeFace);
    }

    public void setOnSelectionListener(@Nullable SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only which weekday each label shows, and the selection is kept. Passing
     * Calendar.SUNDAY (1) starts the row on Sunday.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        updateView();
    }

    /**
     * Replaces the selection rather than merging it: the contents are copied in, so later changes
     * to the argument have no effect, and null clears every day. Values outside 1 to 7 are stored
     * but never shown as selected. The listener is not notified.
     */
    public void setSelectedDays(@Nullable Set<Integer> selectedDaysOfWeek) {
        selectedDays.clear();
        if (selectedDaysOfWeek != null) {
            selectedDays.addAll(selectedDaysOfWeek);
        }
        updateView();
    }
}
