/*
 * Shows the details of one AADD entry, with pickers for its fields and a button to add it as an
 * exercise. The entry arrives in the OBJECT_AADD Intent extra and is handed to
 * AADDDetailPresenterImpl on every resume; the screen is filled through setDataAADDDetail. Taps on
 * the activity, hour and duration rows and on the add button are sent to the presenter by view id,
 * and createDialogAADD and createDialogHour open the list and hour pickers. Picker results come
 * back through the OnDialogFragmentList and OnDialogFragmentHours callbacks and are forwarded to
 * the presenter. loadParametersAddActivityAndSport turns the displayed entry into request
 * parameters.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentHours;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentList;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.AADDDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.IAADDDetailPresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IAADDDetail;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class AADDDetailActivity extends TgBaseActivity implements IAADDDetail, View.OnClickListener,
        DialogFragmentList.OnDialogFragmentList, DialogFragmentHours.OnDialogFragmentHours {

    private IAADDDetailPresenter presenter;
    /**
     * The entry read from the Intent on each resume, or the item chosen in the list dialog; its id
     * is sent when hours are requested.
     */
    private AADD aadd;
    /**
     * The entry last shown by setDataAADDDetail; parameters are built from it, and it stays null
     * until that first call.
     */
    private AADD aaddSelected;
    /**
     * Fetched once when the activity object is constructed and shared by both picker dialogs.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.iv_activity)
    ImageView iv_activity;
    @BindView(R.id.tv_title_activity)
    TextView tv_title_activity;
    @BindView(R.id.tv_subtitle_activity)
    TextView tv_subtitle_activity;
    @BindView(R.id.iv_hour)
    ImageView iv_hour;
    @BindView(R.id.tv_title_hour)
    TextView tv_title_hour;
    @BindView(R.id.tv_subtitle_hour)
    TextView tv_subtitle_hour;
    @BindView(R.id.iv_duraction)
    ImageView iv_duraction;
    @BindView(R.id.tv_title_duration)
    TextView tv_title_duration;
    @BindView(R.id.tv_subtitle_duration)
    TextView tv_subtitle_duration;
    @BindView(R.id.btn_add_exercise)
    Button btn_add_exercise;
    @BindView(R.id.container_activity)
    LinearLayout container_activity;
    @BindView(R.id.container_hour)
    LinearLayout container_hour;
    @BindView(R.id.container_duration)
    LinearLayout container_duration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadd_detail_v2);
        // Binding must come before setToolbar, setFont and listener, which all use the bound
        // views.
        ButterKnife.bind(this, AADDDetailActivity.this);
        setToolbar();
        setFont();
        listener();

        // Created last, once every view and click listener is ready.
        presenter = new AADDDetailPresenterImpl(AADDDetailActivity.this);
    }

    @Override
    public void setDataAADDDetail(AADD aadd) {

        // Kept so that the add action later uses exactly the entry the screen shows.
        aaddSelected = aadd;

        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // Volley's ImageLoader may answer at once from its cache or later from the network; a null
        // bitmap, as in an immediate miss, leaves the header image unchanged, and load errors are
        // ignored.
        imageLoader.get(aadd.getUrlAADD(), new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    iv_header.setImageBitmap(response.getBitmap());
                }
            }
        });

        tv_title.setText(getResources().getString(R.string.txt_configuration));
        tv_subtitle.setText(getResources().getString(R.string.txt_aadd));

        iv_activity.setImageDrawable(ContextCompat.getDrawable(AADDDetailActivity.this, R.drawable.ic_shoe));
        // Activity name and start hour are shown upper-cased, like the labels under them.
        tv_title_activity.setText(aadd.getActividad().toUpperCase());
        tv_subtitle_activity.setText(getResources().getString(R.string.txt_type_activity).toUpperCase());

        iv_hour.setImageDrawable(ContextCompat.getDrawable(AADDDetailActivity.this, R.drawable.ic_shedule_menu));
        tv_title_hour.setText(aadd.gethInicio().toUpperCase());
        tv_subtitle_hour.setText(getResources().getString(R.string.txt_hour).toUpperCase());

        iv_duraction.setImageDrawable(ContextCompat.getDrawable(AADDDetailActivity.this, R.drawable.ic_duration));
        // The duration is formatted by Funciones.formatTimer and is not upper-cased.
        tv_title_duration.setText(Funciones.formatTimer(aadd.getDuracion()));
        tv_subtitle_duration.setText(getResources().getString(R.string.txt_duration).toUpperCase());
    }

    @Override
    public void setToolbar() {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The title font depends on whether the build's idTgCustom string resource equals the
        // CentersWithSpecialPermits constant.
        if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            Funciones.setFontRalewayBold(AADDDetailActivity.this, titleToolbar);
        } else {
            Funciones.setFont(AADDDetailActivity.this, titleToolbar);
        }
        titleToolbar.setText(getResources().getString(R.string.txt_action_bar_aadd));
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(AADDDetailActivity.this, tv_title);
        Funciones.setFont(AADDDetailActivity.this, tv_subtitle);
        Funciones.setFont(AADDDetailActivity.this, tv_header);
        Funciones.setFont(AADDDetailActivity.this, tv_title_activity);
        Funciones.setFont(AADDDetailActivity.this, tv_subtitle_activity);
        Funciones.setFont(AADDDetailActivity.this, tv_title_hour);
        Funciones.setFont(AADDDetailActivity.this, tv_subtitle_hour);
        Funciones.setFont(AADDDetailActivity.this, tv_subtitle_hour);
        Funciones.setFont(AADDDetailActivity.this, tv_title_duration);
        Funciones.setFont(AADDDetailActivity.this, tv_subtitle_duration);
        Funciones.setFont(AADDDetailActivity.this, btn_add_exercise);
    }

    @Override
    public void listener() {
        // All three rows and the button share this activity as listener; onClick tells them apart
        // only by view id.
        container_activity.setOnClickListener(AADDDetailActivity.this);
        container_hour.setOnClickListener(AADDDetailActivity.this);
        container_duration.setOnClickListener(AADDDetailActivity.this);
        btn_add_exercise.setOnClickListener(AADDDetailActivity.this);
    }

    @Override
    public void createDialogAADD(ArrayList<AADD> itemsAADD) {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            Bundle args = new Bundle();
            // Both dialogs receive the list under the same key, ITEMS_AADD_FILTER; the tag names
            // the fragment inside the shared manager.
            args.putParcelableArrayList("ITEMS_AADD_FILTER", itemsAADD);
            DialogFragmentList dialogFragmentList = new DialogFragmentList();
            dialogFragmentList.setArguments(args);
            dialogFragmentList.show(fragmentManager, "ChatDialog Fragment List");
        }
    }

    @Override
    public void createDialogHour(ArrayList<AADD> itemsAADD) {
        if (!isFinishing()) {
            Bundle args = new Bundle();
            args.putParcelableArrayList("ITEMS_AADD_FILTER", itemsAADD);
            DialogFragmentHours dialogHoursFragment = new DialogFragmentHours();
            dialogHoursFragment.setArguments(args);
            dialogHoursFragment.show(fragmentManager, "ChatDialog Fragment Hours");
        }
    }

    @Override
    public void recoverDataItemsAADDHours(int idDialogSelect) {
        // Sends the id of the current aadd (the Intent entry, or the one picked in the list
        // dialog) with the chosen dialog id, so aadd must already be set by onResume.
        presenter.recoverDataItemsAADDHours(aadd.getId(), idDialogSelect);
    }

    @Override
    public void recoverAllDataItemsAADD() {
        presenter.recoverAllDataItemsAADD();
    }

    @Override
    public void onError(String message) {

        try {
            // An empty message shows nothing; a null message throws inside the try and is only
            // logged.
            if (!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ParametersAddActivityAndSport createParametersAddActivityAndSport(AADD aaddSelected) {

        // Copies the id and duration, uses the start hour as the completion date, and fixes
        // workout type and distance to zero.
        ParametersAddActivityAndSport parametersAddActivityAndSport = new ParametersAddActivityAndSport();
        parametersAddActivityAndSport.setId(aaddSelected.getId());
        parametersAddActivityAndSport.setDuration(aaddSelected.getDuracion());
        parametersAddActivityAndSport.setDateCompleted(aaddSelected.gethInicio());
        parametersAddActivityAndSport.setIdTypeWorkout(0);
        parametersAddActivityAndSport.setDistance(0);

        return parametersAddActivityAndSport;
    }

    @Override
    public ParametersAddActivityAndSport loadParametersAddActivityAndSport() {

        // Relies on setDataAADDDetail having run; while aaddSelected is still null the builder
        // above throws NullPointerException.
        return createParametersAddActivityAndSport(aaddSelected);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is kept in the static DialogFunctions.pDialog, which is what
        // hideProgressDialog and onDestroy dismiss.
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        try {
            // Dismisses whichever dialog was stored last; when none exists the
            // NullPointerException is only logged.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The presenter chooses the action from the id of the row or button tapped.
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onOkButtonClickDialogList(int positionSelectPicker, ArrayList<AADD> itemsAADD) {

        // the picker position is one-based
        int position = positionSelectPicker - 1;
        try {
            // Picker value 3 selects itemsAADD.get(2). A value of 0, or one above the list size,
            // throws here: the error is logged, aadd keeps its old value and the presenter is not
            // told.
            aadd = itemsAADD.get(position);
            // The presenter gets the one-based picker position, not the list index.
            presenter.onOkButtonClikDialogList(positionSelectPicker, itemsAADD);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelButtonClickDialogList() {
        presenter.onCancelButtonClickDialogList();
    }

    @Override
    public void onOkButtonClickDialogHours(int positionSelectPicker, ArrayList<AADD> itemsAADD) {
        // The hour choice is passed on unchanged; this activity keeps no local copy of it.
        presenter.onOkButtonClickDialogHours(positionSelectPicker, itemsAADD);
    }

    @Override
    public void onCancelButtonClickDialogHours() {
        presenter.onCancelButtonClickDialogHours();
    }

    @Override
    public void finishView() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;

        switch (item.getItemId()) {

            // The toolbar's up arrow closes the screen; any other item goes to the base class.
            case android.R.id.home:
                finish();
                flag = true;
                break;

            default:
                flag= super.onOptionsItemSelected(item);
        }

        return flag;
    }

    @Override
    public void onResume() {
        try {
            // Reread from the Intent on every resume, so a list-dialog choice held in aadd is
            // replaced by the original entry whenever the screen resumes.
            aadd = getIntent().getParcelableExtra("OBJECT_AADD");
            presenter.onResume(aadd);
        } catch (Exception e) {
            // Any exception is only logged, so super.onResume, which Android requires, still runs.
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // A progress dialog that is still showing is dismissed before teardown; the presenter
            // is then released before the base class.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.onDestroy();
        super.onDestroy();
    }
}
