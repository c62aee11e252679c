/*
 * Shows a portrait screen without a title that asks whether to add a reservation to the device
 * calendar. onCreate binds the title, subtitle and yes/no buttons, applies the app font and
 * registers this activity as the buttons' click listener. onResume reads the reservation times and
 * title from the launching intent's "CALENDAR_DATA" parcelable. Yes builds begin and end times
 * from that data and opens the system calendar's insert screen. No, or the home button, closes the
 * activity.
 */
package com.Zaltalin.TgApp.Reservas;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.Calendar;

public class SaveEventCalendarActivity extends TgBaseActivity implements ISaveEventCalendar, View.OnClickListener {

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.btn_yes) Button btn_yes;
    @BindView(R.id.btn_no) Button btn_no;

    /**
     * Set in onResume. If the extra is absent it stays null, and addCalendarEvent's first access
     * throws an exception that is only printed.
     */
    private SendCalendarData sendCalendarData;

    // =============================================================================================
    // LIFE CYCLE ACTIVITY
    // =============================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_save_event_calendar_v2);

        // Binding has to follow setContentView so the ids exist in the window; setFont and
        // listener then rely on the bound fields.
        ButterKnife.bind(this, this);

        setFont();

        listener();
    }

    @Override
    public void onResume() {

        try {
            // Read on each resume, before super.onResume, so the data is in place before a click
            // can reach onClick.
            sendCalendarData = getIntent().getParcelableExtra("CALENDAR_DATA");

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // =============================================================================================
    // INTERFACE METHODS
    // =============================================================================================
    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, btn_yes);
        Funciones.setFont(this, btn_no);
    }

    @Override
    public void listener() {
        btn_yes.setOnClickListener(this);
        btn_no.setOnClickListener(this);
    }

    @Override
    public void addCalendarEvent(SendCalendarData sendCalendarData) {

        try {
            Calendar beginTime = Calendar.getInstance();
            // Calendar months are zero-based, so month 3 from the data becomes 2.
            beginTime.set(
                    sendCalendarData.getYear(),
                    (sendCalendarData.getMonth() - 1),
                    (sendCalendarData.getDay()),
                    sendCalendarData.getHourInit(),
                    sendCalendarData.getMinuteInit());

            Calendar endTime = Calendar.getInstance();
            // The end uses the same date as the start; only hour and minute differ.
            endTime.set(
                    sendCalendarData.getYear(),
                    (sendCalendarData.getMonth() - 1),
                    (sendCalendarData.getDay()),
                    sendCalendarData.getHourEnd(),
                    sendCalendarData.getMinuteEnd());

            // ACTION_INSERT on the events URI opens the calendar app's editor, prefilled and
            // marked busy, where the user still confirms the event.
            Intent i = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                    .putExtra(CalendarContract.Events.TITLE, sendCalendarData.getTitle().toUpperCase())
                    .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

            // If no app handles the intent, startActivity throws ActivityNotFoundException, which
            // the catch below prints.
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Ids are compared because this activity is the single listener for both buttons.
        if (view.getId() == R.id.btn_yes) {
            addCalendarEvent(sendCalendarData);

        } else if (view.getId() == R.id.btn_no) {
            finishView();
        }
    }

    // =============================================================================================
    // USER METHODS
    // =============================================================================================

    private void finishView() {
        try {
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =============================================================================================
    // ACTION BAR METHODS
    // =============================================================================================
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The home (up) button closes the screen like the no button; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;

        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
