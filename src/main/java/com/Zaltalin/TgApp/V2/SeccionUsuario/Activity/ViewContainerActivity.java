/*
 * Hosts a single section fragment in container_view, with its own toolbar and a back arrow.
 * onCreate builds the toolbar and a presenter that has this activity as its view. onResume hands
 * the requested menu position to that presenter, which answers through the IViewContainer methods
 * by setting the title and calling a navigateTo method. Most navigateTo methods swap a fragment
 * in. The web reservation instead opens an external viewer and closes the container, and two
 * methods have empty bodies. Back is offered to the shown fragment first.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.PremiosFragment;
import com.Zaltalin.TgApp.ReservasFragment;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Activities.Fragment.ActivitiesFragment;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.CalendarFragment;
import com.Zaltalin.TgApp.V2.MyActivity.Fragment.MyActivityFragment;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.DietDetailsFragment;
import com.Zaltalin.TgApp.V2.Training.Activity.ExercisesRoutineActivity;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Model.IBackPressedListener;
import com.Zaltalin.TgApp.V2.Documentation.Fragment.DocumentationFragment;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IViewContainerPresenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.ViewContainerPresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IViewContainer;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows one section, chosen by the extra OPTION_MENU (a menu position, as ViewContainerPresenterImpl
 * numbers them), under a toolbar with its title. The sections of other areas are joined in their
 * navigateTo methods.
 */
public class ViewContainerActivity extends TgBaseActivity implements IViewContainer {
    //region Extras
    public static final String OPTION_MENU = "OPTION_MENU";
    //endregion

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Created in onCreate and used from onResume and onDestroy, so those must not run before
     * onCreate.
     */
    private IViewContainerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_container);
        // Must follow setContentView: binding searches the window's views and throws if toolbar or
        // toolbar_title is missing.
        ButterKnife.bind(this, this);
        Funciones.setFont(this, toolbar_title);
        // Blanks the built-in title, so only toolbar_title carries the section's name.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        presenter = new ViewContainerPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // -1 stands for a missing OPTION_MENU extra. This runs on every resume, not only the
        // first, so the presenter receives the position again each time the activity returns to
        // the front.
        presenter.onResume(getIntent().getIntExtra(OPTION_MENU, -1));
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow goes through onBackPressed, so the shown section gets the same chance
        // to consume it as the hardware back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back goes first to the section, if it can use it.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container_view);
        // The cast is reached only after the instanceof check. A true result means the section
        // consumed the press. Otherwise the default back runs, and since showSection adds nothing
        // to the back stack, that closes the container.
        if (current instanceof IBackPressedListener && ((IBackPressedListener) current).handleBackPressed(true)) {
            return;
        }
        super.onBackPressed();
    }

    //region IViewContainer
    @Override
    public void setTileToolbar(String title) {
        toolbar_title.setText(title);
    }

    @Override
    public void navigateToSchedule() {
        showSection(new ActivitiesFragment());
    }

    @Override
    public void navigateToTrainFree() {
        showSection(new TrainingFreeFragment());
    }

    @Override
    public void navigateToCalendar() {
        showSection(new CalendarFragment());
    }

    /**
     * The points are read afresh each time the awards open.
     */
    @Override
    public void navigateToAwards(String mainOrigen) {
        presenter.deleteCachePointsRewards(mainOrigen);
        showSection(new PremiosFragment());
    }

    @Override
    public void navigateToDevice() {
        showSection(MyActivityFragment.newInstance());
    }

    /**
     * The achievements are the awards' screen, which logs them ("logros").
     */
    @Override
    public void navigateToAchievements() {
        showSection(new PremiosFragment());
    }

    @Override
    public void navigateToNutrition() {
        showSection(new DietDetailsFragment());
    }

    @Override
    public void navigateToReservations(String reservationType, String reservationURL) {
        // For a web reservation, reservationURL opens in whatever app handles ACTION_VIEW, and
        // finish removes the container, so back does not return to it.
        if (InfoMenuPreferences.isWebReservation(reservationType)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reservationURL)));
            finish();
        } else {
            showSection(new ReservasFragment());
        }
    }

    @Override
    public void navigateToTrainNow() {
        showSection(new ExercisesRoutineActivity());
    }

    @Override
    public void navigateToHealth() {
        showSection(new SaludFragment());
    }

    /**
     * No screen for queries is part of this build.
     */
    @Override
    public void navigateToQueries() {
    }

    /**
     * No screen for news is part of this build.
     */
    @Override
    public void navigateToNews() {
    }

    @Override
    public void navigateToDocumentation() {
        showSection(new DocumentationFragment());
    }
    //endregion

    //region Metodos Private
    private void showSection(Fragment fragment) {
        // replace removes whatever fragment container_view held, so one section shows at a time.
        // The transaction is not put on the back stack, and commit applies it asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_view, fragment).commit();
    }
    //endregion
}
