/*
 * Lists the member's data sources as a single-choice list. Row taps and the add button go to
 * ChangeDataSourcePresenterImpl, which pushes the list back through showDataSources and can open
 * SyncSettingsActivity. The activity keeps its own copy of the shown list, so that a tapped row
 * position maps back to its DataSource. The presenter is told about onCreate, onResume and
 * onDestroy.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.ChangeDataSourcePresenterImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.IChangeDataSourcePresenter;
import com.Zaltalin.TgApp.V2.MyActivity.View.IChangeDataSourceView;

import java.util.ArrayList;
import java.util.List;

/**
 * The synced apps the member can read activity from; the checked one is the main data source.
 * A tap makes a source main, or clears it when it already is.
 *
 * @see IChangeDataSourceView
 */
public class ChangeDataSourceActivity extends TgBaseActivity implements IChangeDataSourceView {
    @BindView(R.id.lv_data_sources)
    ListView lv_data_sources;
    @BindView(R.id.tv_data_sources_empty)
    TextView tv_data_sources_empty;
    @BindView(R.id.btn_add_data_sources)
    Button btn_add_data_sources;

    private IChangeDataSourcePresenter presenter;
    /**
     * Holds the sources in the same order as the adapter's names, so a row position is also an
     * index here.
     */
    private final List<DataSource> dataSources = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeDataSourceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_data_source);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, btn_add_data_sources);
        lv_data_sources.setEmptyView(tv_data_sources_empty);
        lv_data_sources.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The presenter is only used on a tap, and by then onCreate has finished and
                // assigned it.
                presenter.onDataSourceClick(dataSources.get(position));
            }
        });
        // Created after ButterKnife binding, so any view method the presenter calls finds the
        // fields already set.
        presenter = new ChangeDataSourcePresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.btn_add_data_sources)
    void onAddDataSourcesClick() {
        presenter.onAddDataSourcesClick();
    }

    //region IChangeDataSourceView
    @Override
    public void showDataSources(List<DataSource> dataSources, DataSource mainDataSource) {
        this.dataSources.clear();
        // The list is copied in, so later changes to the caller's list do not move positions away
        // from the rows.
        this.dataSources.addAll(dataSources);
        List<String> names = new ArrayList<>();
        for (DataSource dataSource : dataSources) {
            names.add(DataSource.getPrettyName(this, dataSource));
        }
        // A new adapter is set on each call; the single-choice row layout gives each name a
        // checkable mark.
        lv_data_sources.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Clears any earlier check, so no row stays marked when the main source is null or no
        // longer listed.
        lv_data_sources.clearChoices();
        if (mainDataSource != null && dataSources.contains(mainDataSource)) {
            // contains and indexOf use DataSource equality; for example, with sources [A, B, C]
            // and main source B, row 1 is checked.
            lv_data_sources.setItemChecked(dataSources.indexOf(mainDataSource), true);
        }
    }

    @Override
    public void navigateToSyncSettings() {
        SyncSettingsActivity.start(this);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
    //endregion
}
