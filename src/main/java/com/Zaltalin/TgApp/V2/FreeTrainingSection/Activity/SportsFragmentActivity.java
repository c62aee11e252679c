package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentList;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.ISportsPresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.SportsPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.ISports;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registers a sport: the sport (picked with the activities' list dialog), the hour and the duration.
 */
public class SportsFragmentActivity extends TgBaseActivity implements ISports, View.OnClickListener,
        DialogFragmentList.OnDialogFragmentList {

    private ISportsPresenter presenter;
    private TextView tv_title_activity, tv_title_hour, tv_title_duration;
    private View pb_receiving_data;
    /**
     * Null until setDataExercise runs; while it is null, the sport id sent is 0.
     */
    private Exercise exerciseSelected;
    /**
     * The sports last shown in the dialog; the dialog's answer is resolved against this list.
     */
    private ArrayList<Exercise> exercisesDialog = new ArrayList<>();
    /**
     * Total minutes, derived in setDuration and sent as the duration.
     */
    private int durationMinutes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadd_detail_v2);
        tv_title_activity = (TextView) findViewById(R.id.tv_title_activity);
        tv_title_hour = (TextView) findViewById(R.id.tv_title_hour);
        tv_title_duration = (TextView) findViewById(R.id.tv_title_duration);
        pb_receiving_data = findViewById(R.id.pb_receiving_data);
        ((TextView) findViewById(R.id.tv_subtitle_activity)).setText(getString(R.string.txt_sport).toUpperCase());
        ((TextView) findViewById(R.id.tv_subtitle_hour)).setText(getString(R.string.txt_hour).toUpperCase());
        ((TextView) findViewById(R.id.tv_subtitle_duration)).setText(getString(R.string.txt_duration).toUpperCase());
        findViewById(R.id.container_activity).setOnClickListener(this);
        findViewById(R.id.container_hour).setOnClickListener(this);
        findViewById(R.id.container_duration).setOnClickListener(this);
        findViewById(R.id.btn_add_exercise).setOnClickListener(this);
        RunActivity.setToolbar(this, R.string.txt_sports);

        Calendar now = Calendar.getInstance();
        // Starts the hour at the current time and the duration at zero, before the user picks
        // anything.
        setHour(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0);
        setDuration(0, 0, 0);

        presenter = new SportsPresenterImpl(this);
    }

    @Override
    public void showProgressBar() {
        pb_receiving_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_receiving_data.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        // Any exception from dismissing the shared dialog is printed and ignored, so hiding never
        // breaks the screen.
        try {
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recoverAllDataExercises() {
        presenter.recoverAllDataExercises();
    }

    @Override
    public void createToDialogHours(final int id) {
        // The picked time goes to the presenter with the id of the field that asked; the seconds
        // are always 0.
        RunActivity.showTimePicker(this, new RunActivity.OnTimePicked() {
            @Override
            public void onTimePicked(int hours, int minutes) {
                presenter.setHour(hours, minutes, 0, id);
            }
        });
    }

    /**
     * The sports go to the list dialog as AADD items named after them.
     */
    @Override
    public void createToDialogListSport(List<Exercise> exercises) {
        // Nothing is shown while the activity is finishing or when there are no sports; showing
        // the "no sports" message is left to showToastNoData.
        if (!isFinishing() && !exercises.isEmpty()) {
            // Copied so that onOkButtonClickDialogList can give the presenter the same list the
            // dialog was built from.
            exercisesDialog = new ArrayList<>(exercises);
            ArrayList<AADD> items = new ArrayList<>();
            for (Exercise exercise : exercises) {
                // Only the id and the name matter to the dialog; the start hour and url are empty
                // and the duration is 0.
                items.add(new AADD(exercise.getId(), "", exercise.getNombre(), 0, ""));
            }
            Bundle args = new Bundle();
            args.putParcelableArrayList("ITEMS_AADD_FILTER", items);
            DialogFragmentList dialogFragmentList = new DialogFragmentList();
            dialogFragmentList.setArguments(args);
            dialogFragmentList.show(getSupportFragmentManager(), "ChatDialog Fragment List");
        }
    }

    @Override
    public void onOkButtonClickDialogList(int value, ArrayList<AADD> itemsAADD) {
        // The dialog's own item list is ignored; the presenter matches the value against
        // exercisesDialog.
        presenter.onOkButtonClickDialogListSports(value, exercisesDialog);
    }

    @Override
    public void onCancelButtonClickDialogList() {
        presenter.onCancellButtonClickDialogListSport();
    }

    @Override
    public void setHour(int hours, int minutes, int seconds) {
        // The seconds are not used; the text set here is the one sent as dateCompleted.
        tv_title_hour.setText(RunActivity.formatHour(hours, minutes));
    }

    @Override
    public void setDuration(int hours, int minutes, int seconds) {
        // For example, 1 hour and 30 minutes gives 90, and formatTimer shows that count of
        // minutes.
        durationMinutes = hours * 60 + minutes;
        tv_title_duration.setText(Funciones.formatTimer(durationMinutes));
    }

    @Override
    public void onError(String message) {
        // A null or empty message shows no toast.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setDataExercise(List<Exercise> exercises) {
        // Only the first exercise is used, so the list must have at least one item; an empty list
        // throws IndexOutOfBoundsException.
        exerciseSelected = exercises.get(0);
        tv_title_activity.setText(exerciseSelected.getNombre().toUpperCase());
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showToastNoData() {
        hideProgressBar();
        Toast.makeText(this, getString(R.string.txt_no_sports), Toast.LENGTH_SHORT).show();
    }

    @Override
    public ParametersAddActivityAndSport loadParametersAddActivityAndSport() {
        ParametersAddActivityAndSport parameters = new ParametersAddActivityAndSport();
        // The sport id is 0 when no sport has been picked.
        parameters.setIdTypeWorkout(exerciseSelected == null ? 0 : exerciseSelected.getId());
        parameters.setDuration(durationMinutes);
        // The hour is taken as the text on screen, in the format given by RunActivity.formatHour.
        parameters.setDateCompleted(tv_title_hour.getText().toString());
        return parameters;
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The presenter is told before the base class resumes; onDestroy below does the same
        // before tearing down.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
