/*
 * Compound view for picking a day within a week. It shows seven day columns and a calendar button,
 * and it can attach a month calendar to a container the host supplies. Each constructor binds the
 * layout, labels the columns and fills the button array, then creates a presenter that receives
 * this view. Taps on day columns or calendar days update the highlight here and pass the change,
 * together with the host's listener, to that presenter. Calendar methods do nothing until a
 * container is set, and the month calendar exists only after prepareCalendar has run with that
 * container.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.presenter.CalendarWeekSelectorPresenter;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.presenter.ICalendarWeekSelectorPresenter;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.util.Calendar;
import java.util.Date;

/**
 * Clase para seleccionar un dia de la semana, basado en un selector de días o bien un calendario.
 * Para mostrar el calendario, es necesario inicializarlo siguiendo los siguientes pasos.<br><br>
 * <code>
 *     CalendarWeekSelector myCalendarWeekSelector = (...)<br>
 *     <br>
 *     myCalendarWeekSelector.setCalendarContainer(calendarContainer);<br>
 *     myCalendarWeekSelector.prepareCalendar(savedInstanceState, fragmentManager);<br>
 *     myCalendarWeekSelector.showCalendar();
 * </code><br><br>
 * Xml del contenedor del calendario<br><br>
 * <code>
 *      <LinearLayout<br>
 *         android:id="@+id/linearlayout_calendarweekselector_calendar_container"<br>
 *         android:layout_width="match_parent"<br>
 *         android:layout_height="wrap_content"<br>
 *         android:padding="@dimen/margin_content"<br>
 *         android:orientation="vertical"<br>
 *         android:visibility="visible">
 *     </LinearLayout>
 * </code>
 */
public class CalendarWeekSelector extends LinearLayout implements CalendarWeekSelectorView
{

    /**
     * Read at tap time and handed to the presenter on each day or calendar tap; this class never
     * checks it for null.
     */
    private CalendarWeekSelectorListener listener;

    // Loading components you need for operation.
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week)
    ConstraintLayout firstDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week)
    ConstraintLayout secondDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week)
    ConstraintLayout thirdDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week)
    ConstraintLayout fourthDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week)
    ConstraintLayout fifthDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week)
    ConstraintLayout sixthDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week)
    ConstraintLayout lastDayOfWeekButtonContainer;
    // First or Monday of week
    @BindView(R.id.textview_calendarweekselector_first_day_of_week_label)
    TextView firstDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_first_day_of_week_number)
    TextView firstDayOfWeekNumberTextView;

    // Second or Tuesday of week
    @BindView(R.id.textview_calendarweekselector_second_day_of_week_label)
    TextView secondDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_second_day_of_week_number)
    TextView secondDayOfWeekNumberTextView;
    // Third or Wednesday of the week
    @BindView(R.id.textview_calendarweekselector_third_day_of_weeek_label)
    TextView thirdDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_third_day_of_weeek_number)
    TextView thirdDayOfWeekNumberTextView;
    // Fourth or Thursday of week
    @BindView(R.id.textview_calendarweekselector_fourth_day_of_week_label)
    TextView fourthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_fourth_day_of_week_number)
    TextView fourthDayOfWeekNumberTextView;
    // Fifth or Friday of the week
    @BindView(R.id.textview_calendarweekselector_fifth_day_of_week_label)
    TextView fifthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_fifth_day_of_week_number)
    TextView fifthDayOfWeekNumberTextView;
    // Sixth or Saturday of the week
    @BindView(R.id.textview_calendarweekselector_sixth_day_of_week_label)
    TextView sixthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_sixth_day_of_week_number)
    TextView sixthDayOfWeekNumberTextView;
    // Last or Sunday of week
    @BindView(R.id.textview_calendarweekselector_last_day_of_week_label)
    TextView lastDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_last_day_of_week_number)
    TextView lastDayOfWeekNumberTextView;

    /**
     * Stored in slot 7 of viewButtons so it can carry the selected state like a day column.
     */
    @BindView(R.id.button_calendarweekselector_calendar)
    RelativeLayout calendarButton;
    /**
     * Always shown and hidden together with calendarButton.
     */
    @BindView(R.id.view_calendarweekselector_calendar_separator_line)
    View calendarSeparatorLine;

    // Initial name of each day
    String monday;
    String tuesday;
    String wednesday;
    String thursday;
    String friday;
    String saturday;
    String sunday;

    /**
     * Supplied by the host; while it is null, prepareCalendar, showCalendar and hideCalendar
     * return without doing anything and isShownCalendar returns false.
     */
    LinearLayout calendarContainer;
    /**
     * Stays null until prepareCalendar succeeds, and setCalendarDate skips its work while it is
     * null.
     */
    CompactCalendarView calendarView;

    /**
     * Slots 0-6 hold the day columns from left to right and slot 7 holds the calendar button;
     * posSelectedButton indexes into this array and starts at the first column.
     */
    private View[] viewButtons = new View[8];
    private int posSelectedButton = 0;

    private ICalendarWeekSelectorPresenter presenter;

    /**
     * Field initializers run before the constructor body, so setWeekDaysText already sees Monday
     * here when the constructor calls it.
     */
    private FirstDayOfWeek firstDayOfWeek = FirstDayOfWeek.Monday;

    /**
     * The order matters: views must be bound before fonts and labels touch them, and the array
     * must be filled before the presenter is built, so any view calls made during initialize find
     * everything in place.
     */
    public CalendarWeekSelector(Context context)
    {
        super(context);
        initializeView();
        setFont();
        setWeekDaysText();    // Se modifican los nombres de los días
        setupWeekDaysSelector(); // View buttons days
        initializePresenter();
    }

    public CalendarWeekSelector(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initializeView();
        setFont();
        setWeekDaysText();    // Se modifican los nombres de los días
        setupWeekDaysSelector(); // View buttons days
        initializePresenter();
    }

    public CalendarWeekSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initializeView();
        setFont();
        setWeekDaysText();    // Se modifican los nombres de los días
        setupWeekDaysSelector(); // View buttons days
        initializePresenter();
    }

    /**
     * Sets the abbreviated names of the days, ordered by the <b>first day of the week</b> of the selector <br><br>
     * If Sunday is the first day of the week, text values start as follow:<br>
     * Domingo, Lunes, Martes, Miercoles, Jueves, Viernes, Sabado<br>
     * If {@link FirstDayOfWeek#Monday FirstDayOfWeek.Monday} text values start as follow:<br>
     * Lunes, Martes, Miercoles, Jueves, Viernes, Sabado, Domingo
     * <br>
     * This method is called when init the object without check the first day of week (always monday).
     */
    @Override
    public void setWeekDaysText()
    {
        // Names are read from resources on every call, and prepareCalendar reuses these fields for
        // the month calendar's header.
        monday = getResources().getString(R.string.txt_siglas_lunes);
        tuesday = getResources().getString(R.string.txt_siglas_martes);
        wednesday = getResources().getString(R.string.txt_siglas_miercoles);
        thursday = getResources().getString(R.string.txt_siglas_jueves);
        friday = getResources().getString(R.string.txt_siglas_viernes);
        saturday = getResources().getString(R.string.txt_siglas_sabado);
        sunday = getResources().getString(R.string.txt_siglas_domingo);

        // The seven label slots stay fixed and only the names move: with Sunday first, slot 0
        // reads Sunday and Saturday falls into slot 6.
        if (firstDayOfWeek.isMondayFirstDayOfTheWeek()) {
            firstDayOfWeekLabelTextView.setText(monday);
            secondDayOfWeekLabelTextView.setText(tuesday);
            thirdDayOfWeekLabelTextView.setText(wednesday);
            fourthDayOfWeekLabelTextView.setText(thursday);
            fifthDayOfWeekLabelTextView.setText(friday);
            sixthDayOfWeekLabelTextView.setText(saturday);
            lastDayOfWeekLabelTextView.setText(sunday);
        } else { // SUNDAY is the first day of week
            firstDayOfWeekLabelTextView.setText(sunday);
            secondDayOfWeekLabelTextView.setText(monday);
            thirdDayOfWeekLabelTextView.setText(tuesday);
            fourthDayOfWeekLabelTextView.setText(wednesday);
            fifthDayOfWeekLabelTextView.setText(thursday);
            sixthDayOfWeekLabelTextView.setText(friday);
            lastDayOfWeekLabelTextView.setText(saturday);
        }
    }

    /**
     * Setup view buttons
     */
    @Override
    public void setupWeekDaysSelector()
    {
        // Slot order matches the label order, so index N always means the Nth column on screen,
        // whichever day starts the week.
        viewButtons[0] = firstDayOfWeekButtonContainer;
        viewButtons[1] = secondDayOfWeekButtonContainer;
        viewButtons[2] = thirdDayOfWeekButtonContainer;
        viewButtons[3] = fourthDayOfWeekButtonContainer;
        viewButtons[4] = fifthDayOfWeekButtonContainer;
        viewButtons[5] = sixthDayOfWeekButtonContainer;
        viewButtons[6] = lastDayOfWeekButtonContainer;
        viewButtons[7] = calendarButton;
    }

    @Override
    public void setSelectedDayButton(int pos)
    {
        // The old highlight is cleared before the new index is stored. The index is not
        // range-checked, so it must be 0-7, and 7 highlights the calendar button.
        viewButtons[posSelectedButton].setSelected(false);
        this.posSelectedButton = pos;
        viewButtons[this.posSelectedButton].setSelected(true);
    }

    /**
     * Marca el CompactCalendarView en la fecha pasada por parámetro
     *
     * @param date Fecha
     */
    @Override
    public void setCalendarDate(Date date)
    {
        // Removing all events first keeps the marker on one day only, and the calendar then moves
        // to that date.
        if (calendarView != null) {
            calendarView.removeAllEvents();
            calendarView.addEvent(new Event(ContextCompat.getColor(getContext(), R.color.calendarEventsDayBackground), date.getTime()), false);
            calendarView.setCurrentDate(date);
        }
    }

    @Override
    public void setDate(Date date)
    {
        // Marks the month calendar and also hands the date to the presenter. Unlike day taps, no
        // listener is passed along here.
        setCalendarDate(date);
        presenter.setDate(date);
    }

    @Override
    public void prepareCalendar(Bundle savedInstanceState, FragmentManager fragmentManager)
    {
        // Only the container and the current first day are used here; savedInstanceState and
        // fragmentManager are not read in this body.
        if (calendarContainer != null) {
            try {
                LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                mInflater.inflate(R.layout.calendar_week_selector_full_calendar, calendarContainer, true);

                calendarView = (CompactCalendarView) calendarContainer.findViewById(R.id.compactcalendar);
                // The column start is taken from firstDayOfWeek as it stands now; a later
                // setFirstDayOfWeek does not change it in this class.
                calendarView.setFirstDayOfWeek(firstDayOfWeek.isMondayFirstDayOfTheWeek() ? Calendar.MONDAY : Calendar.SUNDAY);
                // Show the day names header
                calendarView.setShouldDrawDaysHeader(true);
                // The names start on the same first day as the columns.
                String[] dayNames = firstDayOfWeek.isMondayFirstDayOfTheWeek()
                        ? new String[]{monday, tuesday, wednesday, thursday, friday, saturday, sunday}
                        : new String[]{sunday, monday, tuesday, wednesday, thursday, friday, saturday};
                // Relies on the name fields that setWeekDaysText set during construction.
                calendarView.setDayColumnNames(dayNames);
                calendarView.shouldScrollMonth(true);
                calendarView.setListener(calListener);
                // Current date
                setCalendarDate(new Date());
            } catch (Exception e) {
                // Any failure is only printed. calendarView may then be null or only partly set
                // up, and the other methods go on with that state.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showCalendar()
    {
        if (calendarContainer != null) {
            calendarContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideCalendar()
    {
        // isShown is false when the container or any ancestor is not visible, so in that case the
        // visibility is left unchanged.
        if (calendarContainer != null && calendarContainer.isShown()) {
            calendarContainer.setVisibility(GONE);
        }
    }

    @Override
    public boolean isShownCalendar()
    {
        // This reports false whenever any ancestor is hidden, even if the container itself is set
        // to VISIBLE.
        return calendarContainer != null && calendarContainer.isShown();
    }

    /**
     * SetText of the days in number
     */
    @Override
    public void setDays(int[] weekDays)
    {
        // Needs at least seven entries, with index 0 going to the leftmost column. Values are
        // shown as given, for example {30,31,1,2,3,4,5} for a week that spans two months.
        firstDayOfWeekNumberTextView.setText(String.valueOf(weekDays[0]));
        secondDayOfWeekNumberTextView.setText(String.valueOf(weekDays[1]));
        thirdDayOfWeekNumberTextView.setText(String.valueOf(weekDays[2]));
        fourthDayOfWeekNumberTextView.setText(String.valueOf(weekDays[3]));
        fifthDayOfWeekNumberTextView.setText(String.valueOf(weekDays[4]));
        sixthDayOfWeekNumberTextView.setText(String.valueOf(weekDays[5]));
        lastDayOfWeekNumberTextView.setText(String.valueOf(weekDays[6]));
    }

    @Override
    public void setFirstDayOfWeek(FirstDayOfWeek firstDayOfWeek)
    {
        // The new value is stored before the presenter is told, so a presenter reading
        // getFirstDayOfWeek sees the change.
        this.firstDayOfWeek = firstDayOfWeek;
        presenter.onChangeFirstDayOfWeek();
    }

    @Override
    public FirstDayOfWeek getFirstDayOfWeek()
    {
        return this.firstDayOfWeek;
    }

    @Override
    public void showCalendarButton()
    {
        calendarButton.setVisibility(VISIBLE);
        calendarSeparatorLine.setVisibility(VISIBLE);
    }

    @Override
    public void hideCalendarButton()
    {
        calendarButton.setVisibility(GONE);
        calendarSeparatorLine.setVisibility(GONE);
    }

    /**
     * Esta es la función principal por el cual se llama cuando se pulsa un día del selector.
     *
     * @param view View
     */
    @OnClick({R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week,
            R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week,
            R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week,
            R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week,
            R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week,
            R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week,
            R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week})
    public void onChangeWeekDayButton(View view)
    {
        // Taps are ignored while the view is disabled.
        if (isEnabled()) {
            // The old and new positions both go to the presenter along with the listener.
            int previousPosSelectedButton = posSelectedButton;
            viewButtons[previousPosSelectedButton].setSelected(false);
            // The tapped container's tag must be a String holding its column index 0-6. A tag that
            // is not a String throws ClassCastException, and a null or non-numeric one throws
            // NumberFormatException.
            posSelectedButton = Integer.valueOf((String) view.getTag());
            viewButtons[posSelectedButton].setSelected(true);

            // The highlight is already moved before the presenter is called.
            presenter.changeDateWhenDayButtonIsClicked(previousPosSelectedButton, posSelectedButton, listener);
        }
    }

    @OnClick(R.id.button_calendarweekselector_calendar)
    public void onCalendarButton()
    {
        if (isEnabled()) {
            // The presenter alone decides what the calendar button does.
            presenter.calendarButtonIsClicked();
        }
    }

    /**
     * A calendar tap marks the date on the calendar first, then passes it with the host's listener
     * to the presenter, the same route a day-column tap takes.
     */
    private final CompactCalendarView.CompactCalendarViewListener calListener = new CompactCalendarView.CompactCalendarViewListener()
    {
        @Override
        public void onDayClick(Date dateClicked)
        {
            setCalendarDate(dateClicked);
            presenter.onSelectDateFromCalendar(dateClicked, listener);
        }

        // Scrolling to another month does not change the selected date.
        @Override
        public void onMonthScroll(Date firstDayOfNewMonth)
        {
        }
    };

    public CalendarWeekSelectorListener getListener()
    {
        return listener;
    }

    /**
     * It can be replaced at any time; the next tap uses the new listener because the field is read
     * on each tap.
     */
    public void setListener(CalendarWeekSelectorListener listener)
    {
        this.listener = listener;
    }

    public LinearLayout getCalendarContainer()
    {
        return calendarContainer;
    }

    public void setCalendarContainer(LinearLayout calendarContainer)
    {
        this.calendarContainer = calendarContainer;
    }

    private void initializeView()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendar_week_selector, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Each construction builds a new presenter that holds this view and calls initialize on it
     * once.
     */
    private void initializePresenter()
    {
        presenter = new CalendarWeekSelectorPresenter(this);
        presenter.initialize();
    }

    // Listener interface
    public interface CalendarWeekSelectorListener
    {
        /**
         * Implemented by the host. This class only passes the listener to the presenter on day and
         * calendar taps and never calls the method itself.
         */
        void onChangeDateWithCalendarWeekSelectorListener(Date currentDate);
    }

    /**
     * Applies the font to all fourteen label and number TextViews; the calendar button is left
     * untouched.
     */
    private void setFont()
    {
        Funciones.setFont(getContext(), firstDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), firstDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), secondDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), secondDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), thirdDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), thirdDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), fourthDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), fourthDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), fifthDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), fifthDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), sixthDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), sixthDayOfWeekNumberTextView);
        Funciones.setFont(getContext(), lastDayOfWeekLabelTextView);
        Funciones.setFont(getContext(), lastDayOfWeekNumberTextView);
    }
}
