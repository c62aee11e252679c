/*
 * Shows the workout templates of one objective's family in a list and lets the user assign one of
 * them as a routine. The objective arrives as a parcelable intent extra, and onResume reads it
 * each time and passes its family id to the presenter. The presenter answers through the
 * IWorkoutDetail callbacks, which fill the list, show or hide the shared progress dialog, show
 * errors or close the screen. A row tap hands its template to the presenter, and the assign dialog
 * reports its OK back here so that the presenter validates that template's routine id.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.WorkoutDetailTemplatesAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentAssignRoutineWorkoutTemplates;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.WorkoutDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IWorkoutDetail;

import java.util.ArrayList;

public class WorkoutDetailActivity extends TgBaseActivity implements IWorkoutDetail, AdapterView.OnItemClickListener, DialogFragmentAssignRoutineWorkoutTemplates.OnDialogFragmentAssignRoutineWorkoutTemplates {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lv_workout_detail)
    ListView lv_workout_detail;

    @BindView(R.id.pb_receiving_data)
    ProgressBar pb_receiving_data;

    /**
     * Created at the end of onCreate; onResume, the click handlers and onDestroy all call it
     * without a null check, so it must exist before any of them run.
     */
    private WorkoutDetailPresenterImpl presenter;

    // RECEIVING DATA FROM BUNDLE  =============================================================================================================================================================
    private ObjetivesWorkout itemObjetivesWorkout;

    // WIDGETS DIALOG  =========================================================================================================================================================================
    FragmentManager fragmentManager = getSupportFragmentManager();

    // FUNCTIONS ACTIVITY  =====================================================================================================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_workout_detail_v2);
        // The layout has to be set before ButterKnife.bind, which looks up the toolbar, list and
        // progress bar in it; setToolbar and the item click listener below depend on those bound
        // views.
        ButterKnife.bind(this, this);

        setToolbar();

        lv_workout_detail.setOnItemClickListener(this);

        // Built after the views are bound and before onResume, which is the first method that asks
        // it for data.
        presenter = new WorkoutDetailPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        // The title is drawn by a TextView inside the toolbar layout, and the toolbar's own title
        // is set to empty below so that the text does not appear twice.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The bold Raleway font is used only when the idTgCustom string resource equals the
        // COOLWELLBEING constant; every other value gets the font from Funciones.setFont.
        if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            Funciones.setFontRalewayBold(this, titleToolbar);
        } else {
            Funciones.setFont(this, titleToolbar);
        }
        titleToolbar.setText(getResources().getString(R.string.txt_workout));
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        // getSupportActionBar can return null, so the back arrow is set only when an action bar
        // exists; its taps arrive in onOptionsItemSelected as android.R.id.home.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Get the filter workout templates list and set adapter on listView
     */
    @Override
    public void setWorkoutTemplatesFilterIdFamily(ArrayList<WorkoutTemplates> itemsWorkoutTemplatesFilterIdFamily) {
        // Each call replaces the adapter. It also passes the objective read in onResume, so it
        // relies on itemObjetivesWorkout being set before the presenter answers.
        lv_workout_detail.setAdapter(new WorkoutDetailTemplatesAdapter(this, itemsWorkoutTemplatesFilterIdFamily, itemObjetivesWorkout));
    }

    /**
     * Create dialog fragment assign workout template (routine)
     */
    @Override
    public void createDialogFragmentAssignRoutine(WorkoutTemplates itemWorkoutTemplates) {
        // Showing a fragment on an activity that is finishing can fail, so the dialog opens only
        // while the activity is still active.
        if (!isFinishing()) {
            Bundle args = new Bundle();
            // The dialog receives the tapped template through its arguments under this key.
            args.putParcelable("ITEM_WORKOUT_TEMPLATE", itemWorkoutTemplates);

            DialogFragmentAssignRoutineWorkoutTemplates dialogFragmentAssignRoutineWorkoutTemplates = new DialogFragmentAssignRoutineWorkoutTemplates();

            dialogFragmentAssignRoutineWorkoutTemplates.setArguments(args);
            dialogFragmentAssignRoutineWorkoutTemplates.show(fragmentManager, "ChatDialog Fragment Assing Workout Routine");
        }
    }

    // CLICK VIEWS  ============================================================================================================================================================================

    /**
     * LISTVIEW ITEM DETAIL WORKOUT CLICK
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The item is looked up by position in the current adapter. A failed cast, or an
            // adapter not yet set, is only logged, so the tap is ignored.
            WorkoutTemplates item = (WorkoutTemplates) lv_workout_detail.getAdapter().getItem(position);
            presenter.onItemClickListView(item);
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BUTTON OK CLICK [LISTENERS ACTIVITY = DIALOG FRAGMENT]
     */
    @Override
    public void onOkButtonClickDialogAssingRoutineWorkoutTemplates(WorkoutTemplates itemWorkoutTemplates) {
        // Called by the assign dialog when it is confirmed; only the template's routine id goes to
        // the presenter for validation.
        presenter.validateWorkoutRoutine(itemWorkoutTemplates.getIdRutina());
    }

    @Override
    public void onCancelButtonClickDialogAssingRoutineWorkoutTemplates() {

    }


    // VIEW PRESENTER ==========================================================================================================================================================================

    /**
     * Finish activity
     */
    @Override
    public void finishedActivity() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        try {
            // An empty message shows no toast. A null message throws, and the exception is caught,
            // so it is also dropped without a toast.
            if (!message.isEmpty())
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is kept in the static DialogFunctions.pDialog, which hideProgressDialog and
        // onDestroy read back.
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        try {
            // Dismisses whichever dialog the shared static currently holds; if none was ever
            // shown, the null access is caught and logged.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar back arrow closes the screen directly; every other item falls through to the
        // base activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    // LIFECYCLE ===============================================================================================================================================================================
    @Override
    public void onResume() {
        try {
            // RECEIVING DATA FROM BUNDLE
            itemObjetivesWorkout = getIntent().getParcelableExtra("INTEM_OBJETIVES_WORKOUT");
            // The extra is stored before the presenter is called so that its templates callback
            // can use it. If the extra is missing, getIdFamilia throws, the exception is logged
            // and no data is requested. This runs on every resume, so coming back to the screen
            // reloads the list.
            presenter.onResume(itemObjetivesWorkout.getIdFamilia());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // A progress dialog still showing at destroy time would leak its window, so it is
            // dismissed before the presenter and then the base class are torn down.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing())
                hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.onDestroy();
        super.onDestroy();
    }
}
