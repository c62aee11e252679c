/*
 * The screen enters a run: a typed distance, a time of day and a duration. Clicks on the hour row,
 * the duration row and the add button all go to the presenter by view id. The pickers opened by
 * createDialogFragmentHours and createDialogFragmentDuration send the chosen time back to the
 * presenter with the id that asked for it. setHour and setDuration show values and keep the
 * duration as a number. loadParametersAddActivityAndSport gathers the shown hour text, that number
 * and the parsed distance into one parameters object.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.IRunPresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.RunPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IRun;

import java.util.Calendar;
import java.util.Locale;

/**
 * Registers a run: distance (in the member's unit), the hour it was done and its duration.
 */
public class RunActivity extends TgBaseActivity implements IRun, View.OnClickListener {

    private IRunPresenter presenter;
    private EditText et_distance;
    private TextView tv_unit, tv_title_hour, tv_title_duration;
    /**
     * Duration in whole minutes, kept apart from the shown text so the parameters get a number;
     * seconds are dropped.
     */
    private int durationMinutes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_v2);
        et_distance = (EditText) findViewById(R.id.et_distance);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        tv_title_hour = (TextView) findViewById(R.id.tv_title_hour);
        tv_title_duration = (TextView) findViewById(R.id.tv_title_duration);
        findViewById(R.id.container_hour).setOnClickListener(this);
        findViewById(R.id.container_duration).setOnClickListener(this);
        findViewById(R.id.btn_add_exercise).setOnClickListener(this);
        setToolbar(this, R.string.txt_run);

        Calendar now = Calendar.getInstance();
        // Defaults shown before any pick: the current time of day and a zero duration.
        setHour(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0);
        setDuration(0, 0, 0);

        // Created last; onResume, onDestroy and the click handlers rely on it being set here.
        presenter = new RunPresenterImpl(this);
    }

    /**
     * The toolbar of the free-training screens: the title and the back arrow.
     */
    static void setToolbar(TgBaseActivity activity, int title) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(activity, titleToolbar);
        titleToolbar.setText(activity.getString(title));
        // The empty title leaves only the custom title view showing text.
        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
        ActionBar ab = activity.getSupportActionBar();
        // getSupportActionBar can return null, hence the check before the back arrow is set.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * An hours and minutes picker; OK hands them to the listener.
     */
    static void showTimePicker(TgBaseActivity activity, final OnTimePicked listener) {
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                listener.onTimePicked(hourOfDay, minute);
            }
        }, 0, 0, true).show();
    }

    interface OnTimePicked {
        void onTimePicked(int hours, int minutes);
    }

    static String formatHour(int hours, int minutes) {
        // Locale.US keeps ASCII digits. Example: 9 and 5 give 09:05.
        return String.format(Locale.US, "%02d:%02d", hours, minutes);
    }

    @Override
    public void setDataRunView(String unit) {
        tv_unit.setText(unit);
    }

    @Override
    public void onError(String message) {
        // A null or empty message shows no toast.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        // The progress dialog sits in a shared static field; any exception while dismissing it is
        // printed and ignored.
        try {
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void createDialogFragmentHours(final int id) {
        showTimePicker(this, new OnTimePicked() {
            @Override
            public void onTimePicked(int hours, int minutes) {
                // The view id is carried into the callback so the presenter knows which field the
                // time is for; seconds are always 0.
                presenter.setDataDialogPicker(hours, minutes, 0, id);
            }
        });
    }

    @Override
    public void createDialogFragmentDuration(int id) {
        // Durations use the same hours-and-minutes picker, so they range from 0 to 23 hours 59
        // minutes.
        createDialogFragmentHours(id);
    }

    @Override
    public void setHour(int hours, int minutes, int seconds) {
        // Seconds are ignored; the label holds hours and minutes only.
        tv_title_hour.setText(formatHour(hours, minutes));
    }

    @Override
    public void setDuration(int hours, int minutes, int seconds) {
        // Example: 1 hour and 25 minutes gives 85.
        durationMinutes = hours * 60 + minutes;
        tv_title_duration.setText(Funciones.formatTimer(durationMinutes));
    }

    @Override
    public ParametersAddActivityAndSport loadParametersAddActivityAndSport() {
        ParametersAddActivityAndSport parameters = new ParametersAddActivityAndSport();
        parameters.setDuration(durationMinutes);
        // The value sent is the label text, an HH:mm string from formatHour, not a full date.
        parameters.setDateCompleted(tv_title_hour.getText().toString());
        try {
            // Double.parseDouble takes only a dot as decimal mark, so blank or non-numeric text,
            // including a comma decimal such as 5,2, gives 0.
            parameters.setDistance(Double.parseDouble(et_distance.getText().toString()));
        } catch (NumberFormatException e) {
            parameters.setDistance(0);
        }
        return parameters;
    }

    @Override
    public void onClick(View view) {
        // All three clickable views arrive here, and the presenter decides by id.
        presenter.onClickListener(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The presenter is told before the base onResume runs.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
