/*
 * Hosts a training session screen. onCreate binds the views, sets up the toolbar with a fixed
 * title and creates the presenter. onResume reads the session, origin and session info from the
 * launching intent and hands them to the presenter. navigateToTrainNow packs the same three values
 * into a Bundle and shows an ExercisesRoutineActivity fragment in the frame. The home arrow
 * finishes the activity, and onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Calendar.Activity;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.IViewContainerRoutineWorkoutPresenter;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.ViewContainerRoutineWorkoutPresenterImpl;
import com.Zaltalin.TgApp.V2.Calendar.View.IViewContainerRoutineWrokoutActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ExercisesRoutineActivity;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public class ViewContainerRoutineWorkoutActivity extends TgBaseActivity implements IViewContainerRoutineWrokoutActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private IViewContainerRoutineWorkoutPresenter presenter;
    private Session sessionsTraining;
    private TextView titleToolbar;
    private InfoGeneralSession infoGeneralSession;
    private int accessEvo = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_container_v2);
        // Binding must come before setToolbar, which reads the bound toolbar field.
        ButterKnife.bind(this, this);
        setToolbar();
        // Runs after setToolbar because setTileToolbar writes to titleToolbar, which setToolbar
        // assigns.
        setTileToolbar(getResources().getString(R.string.txt_daily_training_option).toUpperCase());
        presenter = new ViewContainerRoutineWorkoutPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The default title is blanked so only the custom toolbar_title text shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public void setTileToolbar(String title) {
        titleToolbar.setText(title);
    }

    @Override
    public void navigateToTrainNow(Session sessionsTraining, int origin, InfoGeneralSession infoGeneralSession) {
        try {
            Bundle args = new Bundle();
            // The argument keys repeat the intent extra keys read in onResume.
            args.putParcelable("SESSIONS_TRAINING", sessionsTraining);
            args.putInt("ORIGIN", origin);
            args.putParcelable("INFO_GENERAL_SESSION", infoGeneralSession);

            Fragment fragment = new ExercisesRoutineActivity();
            fragment.setArguments(args);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace swaps out whatever fragment the frame held, so a repeated call leaves one
            // exercise fragment; with no back-stack entry, back leaves the activity.
            ft.replace(R.id.frameLayout, fragment);
            ft.commit();

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rtdo = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            rtdo = true;
        } else {
            rtdo = super.onOptionsItemSelected(item);
        }
        return rtdo;
    }

    @Override
    public void onResume() {
        try {
            // A missing ORIGIN extra reads as 0, while the two parcelables come back null when
            // absent and are passed on as such.
            int origin = getIntent().getIntExtra("ORIGIN", 0);
            sessionsTraining = getIntent().getParcelableExtra("SESSIONS_TRAINING");
            infoGeneralSession = getIntent().getParcelableExtra("INFO_GENERAL_SESSION");
            presenter.onResume(sessionsTraining, origin, infoGeneralSession);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions are swallowed above so super.onResume is always reached, which the framework
        // requires.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
