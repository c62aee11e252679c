/*
 * Shows one scheduled activity that arrives as a Serializable intent extra. The toolbar shows its
 * name and a back arrow, and a two-tab host holds its times, room, intensity and instructor on one
 * tab and its description on the other. onCreate inflates the layout, binds and styles the views
 * and builds the tabs, then creates the presenter. onResume passes the extra to the presenter, and
 * setDataView fills every text from an AADDProperty. onDestroy notifies the presenter before the
 * activity is torn down.
 */
package com.Zaltalin.TgApp.V2.Activities.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;
import com.Zaltalin.TgApp.V2.Activities.Presenter.ActivityDetailsPresenterImpl;
import com.Zaltalin.TgApp.V2.Activities.Presenter.IActivityDetailsPresenter;
import com.Zaltalin.TgApp.V2.Activities.View.IActivityDetailsView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * Detail of an activity of the schedule, handed as the extra AADD_PROPERTY: its data on one tab,
 * its description on the other.
 */
public class ActivityDetailsActivity extends TgBaseActivity implements IActivityDetailsView {
    //region Extras
    public static final String AADD_PROPERTY = "AADD_PROPERTY";
    //endregion

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tabhost)
    TabHost tabhost;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_intensity)
    TextView tv_intensity;
    @BindView(R.id.tv_monitor)
    TextView tv_monitor;
    @BindView(R.id.tv_description)
    TextView tv_description;

    /**
     * Created at the end of onCreate, so onResume and onDestroy, which run after it, find it set.
     */
    private IActivityDetailsPresenter presenter;

    /**
     * Opens the screen from any activity; the property is put in the intent under AADD_PROPERTY as
     * a Serializable and read back with the same key in onResume.
     */
    public static void start(Activity activity, AADDProperty aaddProperty) {
        activity.startActivity(new Intent(activity, ActivityDetailsActivity.class).putExtra(AADD_PROPERTY, aaddProperty));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and the bound views must exist before
        // the toolbar, fonts and tabs are set up below.
        setContentView(R.layout.activity_activity_details_v2);
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        initTabHost();
        listener();
        presenter = new ActivityDetailsPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read again on every resume rather than once in onCreate.
        presenter.onResume((AADDProperty) getIntent().getSerializableExtra(AADD_PROPERTY));
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified first, while the activity is still fully alive.
        presenter.onDestroy();
        super.onDestroy();
    }

    //region IActivityDetailsView
    @Override
    public void setFont() {
        Funciones.setFont(this, toolbar_title);
        Funciones.setFont(this, tv_hour);
        Funciones.setFont(this, tv_duration);
        Funciones.setFont(this, tv_room);
        Funciones.setFont(this, tv_intensity);
        Funciones.setFont(this, tv_monitor);
        Funciones.setFont(this, tv_description);
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(toolbar);
        // The built-in title is hidden because toolbar_title shows the activity's name; clicks on
        // the up arrow are handled in listener().
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setDataView(AADDProperty aaddProperty) {
        toolbar_title.setText(aaddProperty.getActividad());
        // Start and end joined by a dash, e.g. horaIni 10:00 and horaFin 11:00 give 10:00 - 11:00.
        tv_hour.setText(aaddProperty.getHoraIni() + " - " + aaddProperty.getHoraFin());
        // The duration in minutes is formatted by Funciones.formatTimer and inserted as the string
        // resource's argument.
        tv_duration.setText(getString(R.string.txt_activities_duration, Funciones.formatTimer(aaddProperty.getDuracion())));
        tv_room.setText(aaddProperty.getSala());
        tv_intensity.setText(getString(R.string.txt_activities_intensity, aaddProperty.getIntensidad()));
        // trim drops the joining space when one part is empty, so an instructor with empty
        // apellidos shows with no trailing space.
        tv_monitor.setText((aaddProperty.getMonitor() + " " + aaddProperty.getApellidos()).trim());
        loadDescription(aaddProperty.getDescripcion());
    }

    @Override
    public void initTabHost() {
        // setup() must run before addTab for a TabHost taken from a layout rather than a
        // TabActivity, or adding tabs fails.
        tabhost.setup();
        // Each tab's content is a view already in the layout, found by id: the data block for the
        // first tab, the description text for the second.
        tabhost.addTab(tabhost.newTabSpec("data").setIndicator(getString(R.string.txt_activities_tab_data)).setContent(R.id.tab_data));
        tabhost.addTab(tabhost.newTabSpec("description").setIndicator(getString(R.string.txt_activities_tab_description))
                .setContent(R.id.tv_description));
    }

    @Override
    public void loadDescription(String comment) {
        tv_description.setText(comment);
    }

    @Override
    public void listener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow just closes this screen, returning to the one below it.
                finish();
            }
        });
    }
    //endregion
}
