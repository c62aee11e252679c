/*
 * A compound view that inflates its own layout and keeps the shown day as a DateRepresentation,
 * using DateInteractor for formatting and day steps. The arrows compute the neighbouring day from
 * the shown text and hand it to the listener without showing it; the display changes only through
 * setDate. A listener therefore has to call setDate for the arrows to move the shown day.
 */
package com.Zaltalin.TgApp.V2.Staff.common.dateselector;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.Date;

/**
 * Shows one day ("dd MMM yyyy", today at first) between a previous and a next arrow; the arrows
 * tell the listener the day they lead to.
 */
public class DateSelector extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    private final DateInteractor dateInteractor = new DateInteractor();
    private final TextView dateTextView;
    /**
     * Set in the constructor, so getDate never sees null.
     */
    private DateRepresentation currentDate;
    private OnDateSelectedListener listener;

    public DateSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_date_selector, this, true);
        dateTextView = (TextView) findViewById(R.id.tv_date_selector_date);
        Funciones.setFont(context, dateTextView);
        show(dateInteractor.getCurrentDayInHumanReadableString());
        findViewById(R.id.tv_date_selector_previous).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step starts from the shown string, not the Date, so the text format and the
                // day arithmetic must agree.
                select(dateInteractor.getPreviousDayInHumanReadableStringFromStringDate(currentDate.getDateString()));
            }
        });
        findViewById(R.id.tv_date_selector_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(dateInteractor.getNextDayInHumanReadableStringFromStringDate(currentDate.getDateString()));
            }
        });
    }

    public Date getDate() {
        return currentDate.getDate();
    }

    public void setDate(Date date) {
        // Goes through the formatted form, so the stored date and the text come from the same
        // interactor call.
        show(dateInteractor.getDateInHumanReadableString(date));
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void select(DateRepresentation date) {
        // With no listener the arrows do nothing.
        if (listener != null) {
            listener.onDateSelected(date.getDate());
        }
    }

    private void show(DateRepresentation date) {
        currentDate = date;
        dateTextView.setText(date.getDateString());
    }
}
