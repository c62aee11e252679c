/*
 * Ends a workout. It shows the session name and lets the member pick one of three faces, and on
 * Continue the presenter closes the session and the screen reports how many exercises were done.
 * Each onResume decodes the exercise list from the intent, works out whether all of them are
 * marked, and hands both to the presenter together with the summary. Clicks only report the view
 * id and the three faces' selected states. The presenter drives selection, progress, errors and
 * navigation back through the ISurveyFinishWorkout methods.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Presenter.ISurveyFinishWorkoutPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.SurveyFinishWorkoutOPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.ISurveyFinishWorkout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * End of the workout: how did it go (three faces), then Continue finishes the session on the
 * server and tells how many exercises were done.
 */
public class FinishRoutineWorkoutActivity extends TgBaseActivity implements ISurveyFinishWorkout, View.OnClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.iv_imgSurveyUnhappy) ImageView iv_imgSurveyUnhappy;
    @BindView(R.id.iv_imgSurveyNormal) ImageView iv_imgSurveyNormal;
    @BindView(R.id.iv_imgSurveyHappy) ImageView iv_imgSurveyHappy;
    @BindView(R.id.btn_continue) Button btn_continue;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;

    /**
     * Built in onCreate, so it exists before the first onResume uses it.
     */
    private ISurveyFinishWorkoutPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_routine_workout);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, toolbar_title);
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, btn_continue);
        toolbar_title.setText(getString(R.string.txt_finish_routine).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        iv_imgSurveyUnhappy.setOnClickListener(this);
        iv_imgSurveyNormal.setOnClickListener(this);
        iv_imgSurveyHappy.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        presenter = new SurveyFinishWorkoutOPresenterImpl(this);
    }

    /**
     * All exercises are validated when every one of them is marked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The exercises arrive as a JSON string, and the same string is also passed on to the
        // presenter unchanged.
        String itemsExercisesRoutine = getIntent().getStringExtra("ITEMS_EXERCISES_ROUTINE");
        // The TypeToken keeps the element type, so Gson builds ExercisePhase objects rather than
        // plain maps.
        ArrayList<ExercisePhase> exercises = new Gson().fromJson(itemsExercisesRoutine, new TypeToken<ArrayList<ExercisePhase>>() {}.getType());
        // Starts true and ANDs in each mark. Marks true, false, true give false, and an empty list
        // stays true.
        boolean validateAllExercises = true;
        for (ExercisePhase exercise : exercises) {
            validateAllExercises &= exercise.isSelect();
        }
        SummaryWorkoutRoutine summaryWorkoutRoutine = getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE");
        tv_title.setText(summaryWorkoutRoutine.getNameSession());
        // Runs on every resume, so coming back to this screen repeats the call with the same
        // intent data.
        presenter.onResume(itemsExercisesRoutine, summaryWorkoutRoutine, validateAllExercises);
    }

    @Override
    public void onClick(View view) {
        // The face states are read from the views at click time, so the presenter sees whatever
        // selectSurveyOption last set.
        presenter.onClickListener(view.getId(), iv_imgSurveyUnhappy.isSelected(), iv_imgSurveyNormal.isSelected(), iv_imgSurveyHappy.isSelected());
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
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    //region ISurveyFinishWorkout
    @Override
    public void selectSurveyOption(int id) {
        // At most one face ends up selected, the one whose id matches. Any other id, such as the
        // button's, clears all three.
        iv_imgSurveyUnhappy.setSelected(id == R.id.iv_imgSurveyUnhappy);
        iv_imgSurveyNormal.setSelected(id == R.id.iv_imgSurveyNormal);
        iv_imgSurveyHappy.setSelected(id == R.id.iv_imgSurveyHappy);
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void setError(String message) {
        // An empty message shows nothing.
        if (!message.isEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the summary and goes back to the routine.
     */
    @Override
    public void navigateToSummaryWorkout(SummaryWorkoutRoutine summaryWorkoutRoutine, int numberOfValidatedExercises) {
        // The string gets the validated count first and the session's total second, for example 5
        // and 8 for five of eight exercises.
        Toast.makeText(this, getString(R.string.txt_summary_workout, numberOfValidatedExercises,
                summaryWorkoutRoutine.getNumberExercises()), Toast.LENGTH_LONG).show();
        finish();
    }
    //endregion
}
