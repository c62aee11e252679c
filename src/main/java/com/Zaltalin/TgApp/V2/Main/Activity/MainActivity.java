/*
 * Main screen. The presenter decides what to show from the intent extras and saved state, and
 * calls back to fill the drawer header, build the menu from the permission flags and open a
 * section. The menu is a list of MenuEntry objects kept in the same order as the strings in the
 * drawer adapter, so a tapped position is also an index into entries. Fragment sections replace
 * each other in container_main, under a title set in the toolbar. The other entries start their
 * own activities or hand the click to the presenter.
 */
package com.Zaltalin.TgApp.V2.Main.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod.VistaPuntuacionWodDetalle;
import com.Zaltalin.TgApp.Encuestas.EncuestaGenericaActivity;
import com.Zaltalin.TgApp.Encuestas.EncuestaOpinionClaseActivity;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.PremiosFragment;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.ReservasFragment;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Activities.Fragment.ActivitiesFragment;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.CalendarFragment;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Model.IBackPressedListener;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment.ContainerInteractionClub;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.Zaltalin.TgApp.V2.Main.Model.MainActivityInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.Presenter.IMainActivityPresenter;
import com.Zaltalin.TgApp.V2.Main.Presenter.MainActivityPresenterImpl;
import com.Zaltalin.TgApp.V2.Main.View.IMainActivityView;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.DietDetailsFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.HomeFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.UserTabFragment;
import com.Zaltalin.TgApp.V2.Staff.attendance.fragment.StaffLessonsFragment;
import com.Zaltalin.TgApp.V2.Staff.checking.fragment.StaffCheckingFragment;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment.StaffTaskCalendarFragment;
import com.Zaltalin.TgApp.V2.Training.Activity.ExercisesRoutineActivity;
import com.Zaltalin.TgApp.adapterMenu.NavHeaderDrawerListAdapter;
import com.Zaltalin.TgApp.modelMenu.NavHeaderDrawerItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The hub for members and staff: a drawer on the right whose entries follow the user's
 * permissions; each entry opens its section in one container or starts its activity.
 */
public class MainActivity extends TgBaseActivity implements IMainActivityView {
    //region Extras
    public static final String TIPO_ACCESO = MainActivityInteractorImpl.TIPO_ACCESO;
    //endregion

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.lv_drawer_header)
    ListView lv_drawer_header;
    @BindView(R.id.lv_drawer_menu)
    ListView lv_drawer_menu;

    /**
     * A drawer entry: its title and what opening it does.
     */
    private static class MenuEntry {
        /**
         * A string resource id that is both the shown label and the key that openSection and
         * navigateToNotifications compare against.
         */
        final int title;
        final Runnable open;

        MenuEntry(int title, Runnable open) {
            this.title = title;
            this.open = open;
        }
    }

    /**
     * Rebuilt by setMenu and kept index for index with menuAdapter; the click listener and
     * openSection rely on that.
     */
    private final List<MenuEntry> entries = new ArrayList<>();
    /**
     * Starts empty and is refilled by setMenu, so it must exist before the presenter first calls
     * back.
     */
    private ArrayAdapter<String> menuAdapter;
    private IMainActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fills the @BindView fields from this activity's layout; none of them can be used before
        // this call.
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden; showSection writes the section title into
        // toolbar_title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Funciones.setFont(this, toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is attached at the end edge, so every open, close and isDrawerOpen
                // call here uses GravityCompat.END.
                drawer_layout.openDrawer(GravityCompat.END);
            }
        });
        menuAdapter = new ArrayAdapter<>(this, R.layout.item_drawer_menu, R.id.tv_drawer_menu, new ArrayList<String>());
        lv_drawer_menu.setAdapter(menuAdapter);
        lv_drawer_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawer_layout.closeDrawer(GravityCompat.END);
                // Positions line up with entries because both lists are filled in the same order
                // by setMenu.
                entries.get(position).open.run();
            }
        });
        // getExtras() is null when the intent carries no extras, and savedInstanceState is null on
        // a first start; the presenter receives both as they are.
        presenter = new MainActivityPresenterImpl(this, this, getIntent().getExtras(), savedInstanceState);
        presenter.onCreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the new extras too.
        setIntent(intent);
        presenter.onNewIntent(intent.getExtras());
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Back goes first to the section, if it can use it, then closes the drawer, then leaves.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container_main);
        // A section that does not implement IBackPressedListener, or returns false, lets back fall
        // through; instanceof is also false when the container is empty.
        if (current instanceof IBackPressedListener && ((IBackPressedListener) current).handleBackPressed(true)) {
            return;
        }
        if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
            drawer_layout.closeDrawer(GravityCompat.END);
            return;
        }
        super.onBackPressed();
    }

    //region IMainActivityView
    @Override
    public void setHeader(ArrayList<NavHeaderDrawerItem> header) {
        lv_drawer_header.setAdapter(new NavHeaderDrawerListAdapter(this, header));
    }

    @Override
    public void setMenu(PermissionsMenuOptions permissions, boolean staff) {
        // Entries are added in a fixed order and skipped when not permitted, so positions shift
        // with permissions: with only home and exit allowed, home is 0 and exit is 1.
        entries.clear();
        addEntry(permissions.isGetHome(), R.string.txt_menu_home, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_home, new HomeFragment());
            }
        });
        addEntry(permissions.isGetDailyTraining(), R.string.txt_menu_daily_training, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_daily_training, new ExercisesRoutineActivity());
            }
        });
        addEntry(permissions.isGetCalendar(), R.string.txt_menu_calendar, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_calendar, new CalendarFragment());
            }
        });
        addEntry(permissions.isGetActivities(), R.string.txt_menu_activities, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_activities, new ActivitiesFragment());
            }
        });
        addEntry(permissions.isGetReservations(), R.string.txt_menu_reservations, new Runnable() {
            @Override
            public void run() {
                // Reservations open in the browser when the stored type is a web one, otherwise in
                // the app's own section.
                if (InfoMenuPreferences.isWebReservation(InfoMenuPreferences.getReservationType())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(InfoMenuPreferences.getReservationURL())));
                } else {
                    showSection(R.string.txt_menu_reservations, new ReservasFragment());
                }
            }
        });
        addEntry(permissions.isGetDiets(), R.string.txt_menu_nutrition, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_nutrition, new DietDetailsFragment());
            }
        });
        addEntry(permissions.isGetPointsLoyaltyUser(), R.string.txt_menu_awards, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_awards, new PremiosFragment());
            }
        });
        addEntry(permissions.isGetHealth(), R.string.txt_menu_health, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_health, new SaludFragment());
            }
        });
        addEntry(permissions.isGetMyQuestionnaries(), R.string.health_score_my_questionnaires, new Runnable() {
            @Override
            public void run() {
                // Questionnaires open in their own activity, built by UserTabFragment; nothing
                // changes in the container.
                startActivity(UserTabFragment.getIntentQuestionnaires(MainActivity.this, 0));
            }
        });
        // Polls depend only on the user not being staff, not on a permission flag; the presenter
        // handles the click.
        addEntry(!staff, R.string.txt_menu_polls, new Runnable() {
            @Override
            public void run() {
                presenter.onPollsClick();
            }
        });
        addEntry(permissions.isGetEvo(), R.string.txt_menu_evo, new Runnable() {
            @Override
            public void run() {
                // Today's WOD scoreboard (weight type 1)
                Intent intent = new Intent(MainActivity.this, VistaPuntuacionWodDetalle.class);
                // The id goes as the string "1", not as an int.
                intent.putExtra("IdSelect", "1");
                // Two-digit day and month and a four-digit year, formatted with Locale.US so the
                // digits stay ASCII whatever the device locale.
                intent.putExtra("FechaSelect", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));
                intent.putExtra("Titulo", getString(R.string.txt_menu_evo));
                startActivity(intent);
            }
        });
        addEntry(permissions.isGetAttendanceStaff(), R.string.txt_menu_attendance_staff, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_attendance_staff, new StaffLessonsFragment());
            }
        });
        addEntry(permissions.isGetCheckinStaff(), R.string.txt_menu_checkin_staff, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_checkin_staff, new StaffCheckingFragment());
            }
        });
        addEntry(permissions.isGetTaskStaff(), R.string.txt_menu_tasks_staff, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_tasks_staff, new StaffTaskCalendarFragment());
            }
        });
        addEntry(permissions.isGetPoinsLoayltyStaff(), R.string.txt_menu_loyalty_staff, new Runnable() {
            @Override
            public void run() {
                showSection(R.string.txt_menu_loyalty_staff, new ContainerInteractionClub());
            }
        });
        addEntry(permissions.isGetExit(), R.string.txt_menu_exit, new Runnable() {
            @Override
            public void run() {
                // Exit goes to the presenter; the drawer lists it only when permitted.
                presenter.onExitClick();
            }
        });
        // The labels are swapped in after the whole list is built, in the same order, which keeps
        // tap positions and entries aligned.
        menuAdapter.clear();
        for (MenuEntry entry : entries) {
            menuAdapter.add(getString(entry.title));
        }
    }

    @Override
    public void openSection(int position) {
        // A position at or past the end falls back to the first entry, and with an empty menu
        // nothing opens. For example, position 7 with 5 entries opens entry 0.
        int section = position < entries.size() ? position : 0;
        // The exit entry is never opened this way, so its action only runs on a tap.
        if (section < entries.size() && entries.get(section).title != R.string.txt_menu_exit) {
            entries.get(section).open.run();
        }
    }

    @Override
    public void navigateToNotifications() {
        // Runs each entry titled with the notifications string; if the menu holds none, the call
        // does nothing.
        for (MenuEntry entry : entries) {
            if (entry.title == R.string.txt_menu_notifications) {
                entry.open.run();
            }
        }
    }

    @Override
    public void navigateToLoyaltySurvey() {
        SurveyLauncherActivity.start(this);
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(this, LoginTg.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back from login cannot
        // return here; finish ends this one right away.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToPollOpinionClass(String uuid) {
        EncuestaOpinionClaseActivity.start(this, uuid);
    }

    @Override
    public void navigateToGenericSurvey(String uuid, String type) {
        EncuestaGenericaActivity.start(this, uuid, type);
    }
    //endregion

    //region Metodos Private
    private void addEntry(boolean permitted, @StringRes int title, Runnable open) {
        // Unpermitted entries are not added at all, rather than hidden.
        if (permitted) {
            entries.add(new MenuEntry(title, open));
        }
    }

    /**
     * Shows a section in the container, under its title; the section already shown stays as it is.
     */
    private void showSection(@StringRes int title, Fragment fragment) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container_main);
        // Compares exact classes: choosing the section already shown keeps its fragment and state,
        // and leaves the title as it is.
        if (current != null && current.getClass() == fragment.getClass()) {
            return;
        }
        toolbar_title.setText(title);
        // replace removes whatever fragment was in container_main; the transaction is not added to
        // the back stack, so back does not return to the previous section.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }
    //endregion
}
