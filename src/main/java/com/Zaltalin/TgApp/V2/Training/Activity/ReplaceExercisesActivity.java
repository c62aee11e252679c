/*
 * Replaces one routine exercise with another chosen from a list. onCreate reads the exercise and
 * the session from the intent, and onResume asks the presenter for the candidates. Each tap
 * records a single chosen id, both in idsSelect and on the exercise, and a click passes the
 * exercise and session to the presenter. The presenter reports back with progress, the list,
 * errors and finishView.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.FilterExercisesAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.IReplaceExercisesPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.ReplaceInteractorPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.IReplaceExercises;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Lists the centre's exercises to replace the routine's exercise ITEM_EXERCISE_PHASE: the row
 * tapped is the one chosen, and the button puts it in place and closes the screen.
 */
public class ReplaceExercisesActivity extends TgBaseActivity implements IReplaceExercises, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.lv_exercises) ListView lv_exercises;
    @BindView(R.id.btn_action) Button btn_action;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;

    private IReplaceExercisesPresenter presenter;
    /**
     * The exercise being replaced. onItemClick writes the chosen id into it, and the presenter
     * receives this object on resume and on click.
     */
    private ExercisePhase itemExercisePhase;
    private Session itemSession;
    /**
     * Holds at most one id, the current choice. The adapter is given this same list, so clearing
     * it and adding to it here change the adapter's checks.
     */
    private ArrayList<Integer> idsSelect = new ArrayList<>();
    private FilterExercisesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_exercises);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, toolbar_title);
        Funciones.setFont(this, btn_action);
        toolbar_title.setText(getString(R.string.txt_replace_exercise).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        btn_action.setText(R.string.txt_replace);
        itemExercisePhase = getIntent().getParcelableExtra("ITEM_EXERCISE_PHASE");
        // The session is only passed through to the presenter on click.
        itemSession = getIntent().getParcelableExtra("ITEM_ROUTINES_SESSION");
        tv_subtitle.setText(itemExercisePhase.getNameExercise());
        btn_action.setOnClickListener(this);
        lv_exercises.setOnItemClickListener(this);
        presenter = new ReplaceInteractorPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the list is fetched again whenever the screen comes back.
        presenter.onResume(itemExercisePhase);
    }

    @Override
    public void onClick(View view) {
        // Only the button is registered here. Its id reaches the presenter together with the
        // exercise, which by now carries any chosen replacement.
        presenter.onClickListener(view.getId(), itemExercisePhase, itemSession);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single choice: clearing first means that tapping exercise A and then B leaves only B,
        // and B's id becomes the replacement.
        idsSelect.clear();
        idsSelect.add(adapter.getItem(position).getExercise().getIdEjercicio());
        itemExercisePhase.setIdExerciseReplace(idsSelect.get(0));
        adapter.notifyDataSetChanged();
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

    //region IReplaceExercises
    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void loadDataListView(ArrayList<ModelAdapterFilterExercises> itemExercisesFilter) {
        // Each load builds a new adapter over a copy of the rows, and it checks rows against
        // idsSelect.
        adapter = new FilterExercisesAdapter(this, new ArrayList<>(itemExercisesFilter), idsSelect);
        lv_exercises.setAdapter(adapter);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void onError(String message) {
        // Empty messages are ignored.
        if (!message.isEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    //endregion
}
