/*
 * Shows one exercise of a training routine: its name and image, a text standing in for the playing
 * video, a footer with its place in the routine, a countdown chrono and an editable list of
 * series. The data comes from the intent in onCreate. On each onResume the presenter, built with
 * this activity as its IDetailExercise view, is asked to load the exercise, the chrono and the
 * footer. Clicks, list touches, picker results and series row buttons are all passed to that
 * presenter. The chrono is a single Runnable on a main-thread Handler; the load, pause and resume
 * methods start, remove or repost it.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType3;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectDuration;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectNumber;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.DetailExercisePresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IDetailExercisePresenter;
import com.Zaltalin.TgApp.V2.Training.View.IDetailExercise;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Detail of one exercise of the routine: its image (the video), its chrono, and its series, which
 * are added, edited and saved in the list itself (a long press deletes one). The exercise is the
 * one at POSITION_SELECT_EXERCISE in ITEMS_EXERCISES_ROUTINE, the part's exercises as JSON.
 */
public class ExerciseVideoActivity extends TgBaseActivity implements IDetailExercise, View.OnClickListener,
        DialogFragmentSelectNumber.onDialogFragmentSelectNumber, DialogFragmentSelectDuration.onDialogFragmentSelectDuration,
        DialogFragmentQuestionType3.onDialogFragmentQuestionType3 {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.iv_exercise) ImageView iv_exercise;
    @BindView(R.id.tv_video) TextView tv_video;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_footer) TextView tv_footer;
    @BindView(R.id.container_type1) LinearLayout container_type1;
    @BindView(R.id.tv_duration) TextView tv_duration;
    @BindView(R.id.container_type2) LinearLayout container_type2;
    @BindView(R.id.tv_series) TextView tv_series;
    @BindView(R.id.tv_chrono) TextView tv_chrono;
    @BindView(R.id.ic_play) ImageView ic_play;
    @BindView(R.id.ic_pause) ImageView ic_pause;
    @BindView(R.id.container_btnObservations) LinearLayout container_btnObservations;
    @BindView(R.id.btn_editSeries) Button btn_editSeries;
    @BindView(R.id.iv_backgroundSeries) ImageView iv_backgroundSeries;
    @BindView(R.id.tv_legend) TextView tv_legend;
    @BindView(R.id.lv_series) ListView lv_series;
    @BindView(R.id.ic_add) ImageView ic_add;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;

    private IDetailExercisePresenter presenter;
    private ExercisePhase exercisePhase;
    private ArrayList<ExercisePhase> itemsExercisesRoutine;
    private Session itemSession;
    /**
     * ORIGIN from the intent. 0, which is also the default when the extra is missing, is the only
     * value that shows the add button in onCreate.
     */
    private int origin;
    /**
     * Chooses the columns of the series list: true shows repetitions, load and rest, and false
     * shows distance, pulse and duration. It is also passed to the pickers as SHOW_PANEL_STRENGTH.
     */
    private boolean showPanelStrengthAndFlexiblity;
    private SeriesAdapter adapter;

    //region Chrono
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These flags tell the presenter which countdown is running; they go with every click other
     * than edit series, and all three drop back to false when a countdown ends.
     */
    private boolean showChronoRest;
    private boolean showChronoExecutionSeriesPerDuration;
    private boolean showChronoDuration;
    /**
     * Seconds per lap, copied back into remainingChrono each time a lap finishes.
     */
    private int durationChrono;
    private int remainingChrono;
    /**
     * Laps still to run, counting the current one.
     */
    private int lapsChrono;
    /**
     * Runs once a second on the main thread and takes one second off; when a lap reaches zero, the
     * next lap starts full. With duration 30 and 3 laps: after 30 ticks laps becomes 2 and
     * remaining is 30 again; after 90 ticks laps becomes 0, remaining stays 0, the display reads 0
     * and (0), and the chrono stops.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainingChrono--;
            // --lapsChrono runs only once remaining has reached zero, because && short-circuits;
            // the last lap ends with lapsChrono at 0 and no reset.
            if (remainingChrono <= 0 && --lapsChrono > 0) {
                remainingChrono = durationChrono;
            }
            // Math.max keeps both displayed numbers from going below zero.
            tv_chrono.setText(Funciones.formatDate(Math.max(remainingChrono, 0)) + "  (" + Math.max(lapsChrono, 0) + ")");
            if (remainingChrono > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // At the end the image comes back in place of the video text, and no countdown is
                // marked as running.
                showChronoRest = showChronoExecutionSeriesPerDuration = showChronoDuration = false;
                showVideo(true);
            }
        }
    };
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_video);
        // Views must be bound before the toolbar and listeners below use them.
        ButterKnife.bind(this, this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        Funciones.setFont(this, toolbar_title);
        Funciones.setFont(this, tv_name);
        toolbar_title.setText(getString(R.string.txt_exercise).toUpperCase());

        // ITEMS_EXERCISES_ROUTINE must hold a JSON array of ExercisePhase, and
        // POSITION_SELECT_EXERCISE (default 0) must be an index inside it, or get throws. The
        // chosen phase is the same object that stays in the list, which loadFooterRoutine relies
        // on.
        itemsExercisesRoutine = new Gson().fromJson(getIntent().getStringExtra("ITEMS_EXERCISES_ROUTINE"),
                new TypeToken<ArrayList<ExercisePhase>>() {}.getType());
        exercisePhase = itemsExercisesRoutine.get(getIntent().getIntExtra("POSITION_SELECT_EXERCISE", 0));
        itemSession = getIntent().getParcelableExtra("ITEM_SESSION");
        origin = getIntent().getIntExtra("ORIGIN", 0);

        ic_play.setOnClickListener(this);
        ic_pause.setOnClickListener(this);
        ic_add.setOnClickListener(this);
        container_btnObservations.setOnClickListener(this);
        btn_editSeries.setOnClickListener(this);
        ic_add.setVisibility(origin == 0 ? View.VISIBLE : View.GONE);
        // Each touch on the series list is forwarded to the presenter; returning false leaves the
        // event to the list, so scrolling and row clicks keep working.
        lv_series.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                presenter.onTouchListener(event);
                return false;
            }
        });
        // Created last, but before any listener above can fire, since events are delivered only
        // after onCreate returns.
        presenter = new DetailExercisePresenterImpl(this);
    }

    /**
     * The series are read again on coming back, e.g. from the series editing screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start, so the screen is first loaded here rather than in
        // onCreate.
        presenter.onResume(exercisePhase, origin, itemSession);
        presenter.loadDataChrono(exercisePhase);
        presenter.loadFooterRoutine(exercisePhase);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick keeps the countdown from touching views after the activity is
        // gone; the handler runs on the main looper, which outlives the activity.
        handler.removeCallbacks(tick);
        presenter.onDestroy();
        super.onDestroy();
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
    public void onClick(View view) {
        // Edit series opens EditSeriesExerciseActivity with the phase and the session. Every other
        // clicked id (play, pause, add, observations) goes to the presenter together with the
        // countdown flags and the workout type.
        if (view.getId() == R.id.btn_editSeries) {
            Intent intent = new Intent(this, EditSeriesExerciseActivity.class);
            intent.putExtra("EXERCISE_PHASE", exercisePhase);
            intent.putExtra("ITEM_SESSION", itemSession);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } else {
            presenter.onClickListener(view.getId(), showChronoRest, showChronoExecutionSeriesPerDuration, showChronoDuration,
                    exercisePhase.getIdTypeWorkout());
        }
    }

    //region IDetailExercise
    @Override
    public void loadDataExercise(ExercisePhase exercisePhase) {
        tv_name.setText(exercisePhase.getNameExercise());
        loadImgExercise();
    }

    @Override
    public void loadFooterRoutine(ExercisePhase exercisePhase) {
        // indexOf compares with equals. For the phase taken from the list in onCreate at index 2
        // of 5, the string gets 3 and 5; a phase not found would give 0.
        tv_footer.setText(getString(R.string.txt_footer_exercise, itemsExercisesRoutine.indexOf(exercisePhase) + 1,
                itemsExercisesRoutine.size(), exercisePhase.getNamePartWorkout()));
    }

    @Override
    public void showButtonObservations() {
        container_btnObservations.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideButtonObservations() {
        container_btnObservations.setVisibility(View.GONE);
    }

    @Override
    public void navigateToObservationsModal(String observations) {
        Bundle args = new Bundle();
        args.putString("QUESTION_TYPE_3", observations);
        args.putString("TYPE_DIALOG", "OBSERVATIONS");
        DialogFragmentQuestionType3 dialog = new DialogFragmentQuestionType3(this);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "Dialog Observations");
    }

    @Override
    public void onOkButtonClickDialogQuestionType3(String typeDialog) {
    }

    @Override
    public void showImgBackgroundSeries() {
        iv_backgroundSeries.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImgBackgroundSeries() {
        iv_backgroundSeries.setVisibility(View.GONE);
    }

    @Override
    public void showLegendListViewEdition() {
        tv_legend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLegendListViewEdition() {
        tv_legend.setVisibility(View.GONE);
    }

    @Override
    public void hideListViewEdition() {
        lv_series.setVisibility(View.GONE);
        // The add and edit buttons hide along with the list, since both act on series.
        ic_add.setVisibility(View.GONE);
        btn_editSeries.setVisibility(View.GONE);
    }

    @Override
    public void loadListViewSeries(ArrayList<ISecctionListView> itemsSeries, boolean showPanelStrengthAndFlexiblity) {
        // Stored before the adapter is made, because getView reads it for every header and row.
        this.showPanelStrengthAndFlexiblity = showPanelStrengthAndFlexiblity;
        adapter = new SeriesAdapter(this, itemsSeries);
        lv_series.setAdapter(adapter);
    }

    @Override
    public void updateListViewSeries() {
        // adapter stays null until loadListViewSeries has run; a call before that does nothing.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * true shows the exercise's image (the video stopped), false the video playing.
     */
    @Override
    public void showVideo(boolean show) {
        iv_exercise.setVisibility(show ? View.VISIBLE : View.GONE);
        tv_video.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadImgExercise() {
        // getImgUrl must not be null. With an empty URL nothing is requested and the image view
        // keeps what it showed; the placeholder is used both while loading and on error.
        if (!exercisePhase.getImgUrl().isEmpty()) {
            ClassApplication.getInstance().getImageLoader().get(exercisePhase.getImgUrl(), ImageLoader.getImageListener(iv_exercise,
                    R.drawable.ic_image_placeholder, R.drawable.ic_image_placeholder));
        }
    }

    @Override
    public void loadVideo() {
        tv_video.setText(getString(R.string.txt_playing, exercisePhase.getNameExercise()));
    }

    @Override
    public void pauseChronoRest() {
        // All three pause methods remove the same tick, so any of them stops whichever countdown
        // is running; the fields keep the remaining seconds and laps.
        handler.removeCallbacks(tick);
    }

    @Override
    public void resumeChronoRest() {
        // Resuming reposts the tick one second later and continues from the stored remaining time,
        // not from the full duration.
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void pauseChronoExecutionSeriesPerDuration() {
        handler.removeCallbacks(tick);
    }

    @Override
    public void resumeChronoExecutionSeriesPerDuration() {
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void pauseChronoExecution() {
        handler.removeCallbacks(tick);
    }

    @Override
    public void resumeChronoExecution() {
        handler.postDelayed(tick, 1000);
    }

    /**
     * Counts the duration down once per series (or lap).
     */
    @Override
    public void loadChronoExecution(int duration, int series) {
        showChronoExecutionSeriesPerDuration = true;
        startChrono(duration, series);
    }

    @Override
    public void loadChronoExecution(int duration) {
        showChronoDuration = true;
        // A single lap, so the duration counts down once.
        startChrono(duration, 1);
    }

    private void startChrono(int duration, int laps) {
        // Any pending tick is removed first, so two countdowns never run on the same fields.
        handler.removeCallbacks(tick);
        durationChrono = remainingChrono = duration;
        lapsChrono = laps;
        // The starting value is shown at once; the first decrement comes one second later.
        tv_chrono.setText(Funciones.formatDate(duration) + "  (" + laps + ")");
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void loadChronoDuration(String formatTextDuration) {
        tv_duration.setText(formatTextDuration);
    }

    @Override
    public void loadChronoSeriesPerRepetitions(int series, String repetitions) {
        tv_series.setText(getString(R.string.txt_series_repetitions, series, repetitions));
    }

    @Override
    public void loadChronoSeriesPerDuration(int series, String formatTextDuration) {
        tv_series.setText(getString(R.string.txt_series_duration, series, formatTextDuration));
    }

    @Override
    public void showContainerType1(boolean show) {
        container_type1.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContainerType2(boolean show) {
        container_type2.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
    public void showFloatingButton() {
        ic_add.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFloatingButton() {
        ic_add.setVisibility(View.GONE);
    }
    //endregion

    //region Pickers
    @Override
    public void onOkButtonClickDialogNumber(int value, int idPickerSelect, EditSeries itemEditSeries, String TAG) {
        // Both picker results go to the presenter with the series row being edited and the tag.
        presenter.updateSerie(value, itemEditSeries, TAG);
    }

    @Override
    public void onOkButtonClickDialogDuration(int hours, int minutes, int seconds, int idPickerSelect, EditSeries itemEditSeries, String TAG) {
        presenter.updateSerie(hours, minutes, seconds, itemEditSeries, TAG);
    }

    private void showPicker(int idPickerSelect, EditSeries editSeries) {
        Bundle args = new Bundle();
        args.putInt("ID_PICKER_SELECT", idPickerSelect);
        args.putParcelable("ITEM_EDIT_SERIES", editSeries);
        args.putBoolean("SHOW_PANEL_STRENGTH", showPanelStrengthAndFlexiblity);
        // The right column holds a time (rest or duration), so it gets the hours-minutes-seconds
        // dialog; the other two columns get the number dialog. The clicked id also travels in the
        // arguments as ID_PICKER_SELECT.
        android.support.v4.app.DialogFragment dialog = idPickerSelect == R.id.tv_valueRight
                ? new DialogFragmentSelectDuration() : new DialogFragmentSelectNumber();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "Dialog Picker");
    }
    //endregion

    /**
     * The series: a header with the three fields' icons, then one row per series; a row being
     * edited opens the pickers from its values, and its button saves it.
     */
    private class SeriesAdapter extends ArrayAdapter<ISecctionListView> {
        SeriesAdapter(Context context, ArrayList<ISecctionListView> items) {
            super(context, 0, items);
        }

        @Override
        public int getViewTypeCount() {
            // There are two layouts, header and series row. getItemViewType tells ListView which
            // kind a recycled convertView is, so a header is never reused as a row or the reverse.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).isSecction() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int[] fields = {R.id.tv_valueLeft, R.id.tv_valueCenter, R.id.tv_valueRight};
            if (getItem(position).isSecction()) {
                View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.row_header_series, parent, false);
                int[] icons = ((GeneralSection2ListView) getItem(position)).getIcons();
                // The header's icon array needs at least six entries. Indices 0, 1 and 5 are used
                // for the strength panel and 3, 4 and 2 otherwise, placed left, centre and right
                // to match the row values.
                int[] shown = showPanelStrengthAndFlexiblity ? new int[]{icons[0], icons[1], icons[5]} : new int[]{icons[3], icons[4], icons[2]};
                int[] iconViews = {R.id.iv_valueLeft, R.id.iv_valueCenter, R.id.iv_valueRight};
                for (int i = 0; i < iconViews.length; i++) {
                    ((ImageView) view.findViewById(iconViews[i])).setImageResource(shown[i]);
                }
                return view;
            }
            View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.row_item_series_exercise, parent, false);
            // Every item that is not a section must be an EditSeries, or this cast fails.
            final EditSeries editSeries = (EditSeries) getItem(position);
            // The left, centre and right values follow the same panel choice as the header icons;
            // rest and duration are formatted as time by Funciones.formatDate.
            String[] values = showPanelStrengthAndFlexiblity
                    ? new String[]{editSeries.getNumberRepetition(), String.valueOf(editSeries.getLoad()), Funciones.formatDate(editSeries.getRest())}
                    : new String[]{String.valueOf(editSeries.getDistance()), String.valueOf(editSeries.getPulse()), Funciones.formatDate(editSeries.getDuration())};
            for (int i = 0; i < fields.length; i++) {
                TextView tv_value = (TextView) view.findViewById(fields[i]);
                tv_value.setText(values[i]);
                // Values can be tapped only while the row is in edition state; a tap opens the
                // picker for that column and that row.
                tv_value.setEnabled(editSeries.isStateEdition());
                // Listeners are set on every call because convertView is reused; each one must
                // capture the EditSeries of this position.
                tv_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPicker(v.getId(), editSeries);
                    }
                });
            }
            Button btn_edit = (Button) view.findViewById(R.id.btn_edit);
            btn_edit.setText(editSeries.isStateEdition() ? R.string.txt_save_serie : R.string.txt_edit);
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One button does both steps: in edition state it saves the row, otherwise it
                    // switches the row to edition through the presenter.
                    if (editSeries.isStateEdition()) presenter.onClickSaveSerie(editSeries);
                    else presenter.onClickEditSerie(editSeries);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    presenter.onItemLongListener(editSeries);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            return view;
        }
    }
}
