/*
 * Lets the member search exercises by name and pick several to add to a session. onCreate loads
 * the list through the presenter, and the search icon reloads it with the typed name. Taps toggle
 * exercise ids in the filter's selected list, and the button hands the session and filter to the
 * presenter. The presenter answers through showProgressBar, hideProgressBar, loadDataListView and
 * finishView. One filter object serves the search, the selection and the adapter for the screen's
 * whole life.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.FilterExercisesAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.IListExercisesPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.ListExercisesPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.IListExercises;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Searches the centre's exercises by name; the rows tapped are checked, and the button adds them
 * to the routine's session (ITEM_ROUTINE_SESSION) and closes the screen.
 */
public class FilterExercisesActivity extends TgBaseActivity implements IListExercises, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.iv_search) ImageView iv_search;
    @BindView(R.id.lv_exercises) ListView lv_exercises;
    @BindView(R.id.btn_action) Button btn_action;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;

    private IListExercisesPresenter presenter;
    /**
     * Read once from the intent in onCreate and passed unchanged to every presenter call.
     */
    private Session itemSession;
    /**
     * Created with the activity and never replaced, so the search name and the selected ids are
     * kept in one object across reloads.
     */
    private ExercisesFilter itemFilterExercises = new ExercisesFilter();
    private FilterExercisesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_exercises);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, toolbar_title);
        Funciones.setFont(this, btn_action);
        toolbar_title.setText(getString(R.string.txt_add_exercises).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        btn_action.setText(R.string.txt_add);
        itemSession = getIntent().getParcelableExtra("ITEM_ROUTINE_SESSION");
        iv_search.setOnClickListener(this);
        btn_action.setOnClickListener(this);
        lv_exercises.setOnItemClickListener(this);
        presenter = new ListExercisesPresenterImpl(this);
        // The first load runs right away with the filter as constructed, before any text has been
        // typed.
        presenter.getExercisesFilter(itemFilterExercises, itemSession);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_search) {
            // The name is read only when the icon is tapped; typing alone does not reload the
            // list.
            itemFilterExercises.setNombre(et_search.getText().toString());
            presenter.getExercisesFilter(itemFilterExercises, itemSession);
        } else {
            // The only other view registered here is the action button. The presenter decides what
            // to do from its id and calls finishView when done.
            presenter.onClickListener(view.getId(), itemSession, itemFilterExercises);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id stays a boxed Integer so remove matches by value, not by position. For example, a
        // first tap on exercise 7 adds it and a second tap removes it, and the adapter is then
        // redrawn to show the new checks.
        Integer idEjercicio = adapter.getItem(position).getExercise().getIdEjercicio();
        if (!itemFilterExercises.getIdsEjercicioSelect().remove(idEjercicio)) {
            itemFilterExercises.getIdsEjercicioSelect().add(idEjercicio);
        }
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
        // Lets the presenter release this view before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    //region IListExercises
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
        // Each load builds a new adapter over a copy of the rows. The checks are read from the
        // filter's selected ids, which are held by the same filter object across searches.
        adapter = new FilterExercisesAdapter(this, new ArrayList<>(itemExercisesFilter), itemFilterExercises.getIdsEjercicioSelect());
        lv_exercises.setAdapter(adapter);
    }

    @Override
    public void finishView() {
        finish();
    }
    //endregion
}
