/*
 * Edits the list of series for one exercise. onCreate reads the exercise phase and session from
 * the intent and hands them to the presenter. The presenter chooses either the
 * strength/flexibility panel or the cardio panel, and the chosen panel sets a flag. That flag
 * decides how the three input fields (left, center, right) map onto an EditSeries, and it is
 * passed along with every click. Field and add clicks build an EditSeries from the current inputs
 * and send it to the presenter. Picker dialogs report back through their callbacks, which also go
 * to the presenter. Swiping a row shows a delete action that asks the presenter to remove that
 * series.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectDuration;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectNumber;
import com.Zaltalin.TgApp.V2.Training.Adapter.EditSeriesAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.EditSeriesExercisePresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IEditSeriesExercisePresenter;
import com.Zaltalin.TgApp.V2.Training.View.IEditSeriesExercise;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EditSeriesExerciseActivity extends TgBaseActivity implements IEditSeriesExercise, View.OnClickListener,
        SwipeMenuListView.OnMenuItemClickListener, SwipeMenuListView.OnSwipeListener,
        DialogFragmentSelectNumber.onDialogFragmentSelectNumber, DialogFragmentSelectDuration.onDialogFragmentSelectDuration,
        EditSeriesAdapter.customActionListener{

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_valueLeft) ImageView iv_valueLeft;
    @BindView(R.id.tv_valueLeft) TextView tv_valueLeft;
    @BindView(R.id.et_valueLeft) TextView et_valueLeft;
    @BindView(R.id.iv_valueCenter) ImageView iv_valueCenter;
    @BindView(R.id.tv_valueCenter) TextView tv_valueCenter;
    @BindView(R.id.et_valueCenter) EditText et_valueCenter;
    @BindView(R.id.iv_valueRight) ImageView iv_valueRight;
    @BindView(R.id.tv_valueRight) TextView tv_valueRight;
    @BindView(R.id.et_valueRight) TextView et_valueRight;
    @BindView(R.id.lv_series) SwipeMenuListView lv_series;
    @BindView(R.id.pg_sync) ProgressBar pg_sync;
    @BindView(R.id.iv_add) ImageView iv_add;

    private FragmentManager fragmentManager;
    private IEditSeriesExercisePresenter presenter;
    private ExercisePhase exercisePhase;
    private Session itemSession;
    /**
     * dateFormat and format share the HH:mm:ss pattern. format parses the assembled time string
     * and dateFormat writes it back zero-padded.
     */
    private DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    private Date dateTime;
    /**
     * time and dateTime are scratch values that setTextValueRight overwrites on each call.
     */
    private String time = "";
    private String timeDefault = "00:00:00";
    /**
     * True after showPanelStrengthAndFlexiblity and false after showPanelCardio. It decides field
     * meaning in createItemEditSeries, the adapter's row layout and what the presenter receives.
     */
    private boolean showPanelStrengthAndFlexiblity = false;
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
    /**
     * The last picked duration. It stays 0/0/0 until setTextValueRight runs, and it becomes rest
     * or duration depending on the panel.
     */
    private int hourSelect = 0;
    private int minuteSelect = 0;
    private int secondSelect = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_series_exercise_v2);
        hideKeyboard();
        // Binding has to come before setToolbar, setFont and listener, because all three use bound
        // fields.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        listener();
        fragmentManager = getSupportFragmentManager();
        presenter = new EditSeriesExercisePresenterImpl(this);

        try {
            // getParcelableExtra returns null when an extra is absent, so the presenter can
            // receive nulls. Any exception thrown on this path is printed and onResume is skipped.
            exercisePhase = getIntent().getParcelableExtra("EXERCISE_PHASE");
            itemSession = getIntent().getParcelableExtra("ITEM_SESSION");
            presenter.onResume(exercisePhase, itemSession);
        } catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // The toolbar's own title is blanked below, and this custom title view shows the
        // upper-cased text instead.
        titleToolbar.setText(getResources().getString(R.string.txt_title_tab_tutorial_training).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null){
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_valueLeft);
        Funciones.setFont(this, et_valueLeft);
        Funciones.setFont(this, tv_valueCenter);
        Funciones.setFont(this, et_valueCenter);
        Funciones.setFont(this, tv_valueRight);
        Funciones.setFont(this, et_valueRight);
    }

    @Override
    public void listener() {
        et_valueLeft.setOnClickListener(this);
        et_valueCenter.setOnClickListener(this);
        et_valueRight.setOnClickListener(this);
        iv_add.setOnClickListener(this);

        /*
        DAR COLOR AL SWIPE
         */

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row's swipe menu gets one delete item, 90 dp wide, with the header colour
                // and a delete icon. Tapping it calls onMenuItemClick.
                try{
                    // create "delete" item
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    // set item background
                    deleteItem.setBackground(ContextCompat.getDrawable(EditSeriesExerciseActivity.this,
                            R.color.f_Cabecera_tg));
                    // set item width
                    deleteItem.setWidth(dp2px(90));
                    // set item icon
                    deleteItem.setIcon(R.drawable.ic_delete);
                    // add to menu
                    menu.addMenuItem(deleteItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // set creator
        lv_series.setMenuCreator(creator);
        lv_series.setOnMenuItemClickListener(this);
    }

    @Override
    public void showProgressBar() {
        // The dialog is held in DialogFunctions.pDialog, a shared static reference, which both
        // hideProgressBar and onDestroy dismiss.
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressBar() {
        try {
            // If no dialog was ever shown, the exception is only printed.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e){e.printStackTrace();}

    }


    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        try {
            // The swipe position indexes straight into the adapter, and its item is cast to
            // EditSeries.
            EditSeries editSeries = (EditSeries) lv_series.getAdapter().getItem(position);
            presenter.deleteSerie(editSeries);
        } catch (Exception e){e.printStackTrace();}
        // Returning false lets the swipe menu close after the delete.
        return false;
    }

    @Override
    public void onSwipeStart(int position) {

    }

    @Override
    public void onSwipeEnd(int position) {

    }

    @Override
    public void hideKeyboard() {
        // Keeps the soft keyboard hidden when the window opens, even though et_valueCenter is an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void showPanelStrengthAndFlexiblity() {
        // The flag is set before the labels change. loadListView and createItemEditSeries read it,
        // so a panel must be chosen before either one is used.
        showPanelStrengthAndFlexiblity = true;
        iv_valueLeft.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_black_repetitions));
        tv_valueLeft.setText(getResources().getString(R.string.txt_repeticiones_edicion_ejercicio).toUpperCase());
        iv_valueCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_black_dumbbell));
        tv_valueCenter.setText(getResources().getString(R.string.txt_carga_editar_ejer).toUpperCase());
        iv_valueRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_black_chronometer));
        tv_valueRight.setText(getResources().getString(R.string.txt_descanso_editar_ejer).toUpperCase());
    }

    @Override
    public void showPanelCardio() {
        showPanelStrengthAndFlexiblity = false;
        iv_valueLeft.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_black_distance));
        // The left label gets the kilometre unit appended in parentheses.
        tv_valueLeft.setText(getResources().getString(R.string.txt_distancia_editar_ejer).toUpperCase() +
        " ("+getResources().getString(R.string.km).toUpperCase()+")");
        iv_valueCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_black_heart));
        tv_valueCenter.setText(getResources().getString(R.string.txt_pulso_editar_ejer).toUpperCase());
        iv_valueRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_black_chronometer));
        tv_valueRight.setText(getResources().getString(R.string.txt_duracion_editar_ejer).toUpperCase());
    }


    @Override
    public void onError(String message) {
        try{
            // An empty message shows nothing. A null message throws inside the try and is only
            // printed.
            if (!message.isEmpty())
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public EditSeries createItemEditSeries() {
        EditSeries editSeries = new EditSeries();
        try {
            // Each Integer.parseInt can fail, for example on an empty field. The catch then skips
            // the remaining setters and a partly filled object is returned. For example, with
            // repetitions typed and an empty load field in strength mode, idDetail and repetitions
            // are set while load and rest stay unset.
            editSeries.setIdDetail(Integer.parseInt(exercisePhase.getIdExerciseDetail()));
            if (showPanelStrengthAndFlexiblity){
                // Repetitions are kept as raw text. Load, distance and pulse must be whole
                // numbers.
                editSeries.setNumberRepetition(et_valueLeft.getText().toString());
                editSeries.setLoad(Integer.parseInt(et_valueCenter.getText().toString()));
                // Rest and duration come from the last picked hours, minutes and seconds, not from
                // et_valueRight's text.
                editSeries.setRest(Funciones.processDuration(hourSelect, minuteSelect, secondSelect));
            } else {
                editSeries.setDistance(Integer.parseInt(et_valueLeft.getText().toString()));
                editSeries.setPulse(Integer.parseInt(et_valueCenter.getText().toString()));
                editSeries.setDuration(Funciones.processDuration(hourSelect, minuteSelect, secondSelect));
            }
        } catch (ClassCastException cast){cast.printStackTrace();} catch (Exception e){e.printStackTrace();}
        return editSeries;
    }

    @Override
    public void loadListView(List<EditSeries> itemsSeries) {
        // A new adapter is built on each call with the flag as it is now, so rows follow the
        // current panel.
        EditSeriesAdapter adapter = new EditSeriesAdapter(this,
                itemsSeries, showPanelStrengthAndFlexiblity);
        lv_series.setAdapter(adapter);
        adapter.setCustomActionListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click, including clicks that only open a picker, first builds an EditSeries from
        // the current inputs.
        presenter.onClickListener(view.getId(), createItemEditSeries(), showPanelStrengthAndFlexiblity);
    }

    @Override
    public int dp2px(int dp) {
        // Converts density-independent pixels to pixels for this screen and truncates the result.
        // For example, 90 dp at density 2.0 gives 180 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void createDialogFragmentNumberSelector(int idPickerSelect, EditSeries editSeries) {
        try {
            // Guards against showing a dialog while the activity is finishing. The picker id, the
            // series and the panel flag go into the arguments.
            if (!isFinishing()){
                Bundle bundle = new Bundle();
                bundle.putInt("ID_PICKER_SELECT", idPickerSelect);
                bundle.putParcelable("ITEM_EDIT_SERIES", editSeries);
                bundle.putBoolean("SHOW_PANEL_STRENGTH", showPanelStrengthAndFlexiblity);
                DialogFragmentSelectNumber dialogFragmentSelectNumber = new DialogFragmentSelectNumber();
                dialogFragmentSelectNumber.setArguments(bundle);
                dialogFragmentSelectNumber.show(fragmentManager, "ChatDialog Fragment Select Number");
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void showDurationPicker(int idPickerSelect, EditSeries editSeries) {
        try {
            if (!isFinishing()){
                Bundle bundle = new Bundle();
                // Unlike the number picker, this bundle carries no panel flag.
                bundle.putInt("ID_PICKER_SELECT", idPickerSelect);
                bundle.putParcelable("ITEM_EDIT_SERIES", editSeries);
                DialogFragmentSelectDuration dialogFragmentSelectDuration = new DialogFragmentSelectDuration();
                dialogFragmentSelectDuration.setArguments(bundle);
                dialogFragmentSelectDuration.show(fragmentManager, "ChatDialog Fragment Select Duration");
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void setTextValueLeft(int valueLeft) {et_valueLeft.setText(String.valueOf(valueLeft)); }

    @Override
    public void setTextValueCenter(int valueCenter) {et_valueCenter.setText(String.valueOf(valueCenter));}

    @Override
    public void setTextValueRight (int hours, int minutes, int seconds) {
        try{
            hourSelect = hours;
            minuteSelect = minutes;
            secondSelect = seconds;
            // For example, 1, 5 and 9 build "1:5:9". format parses it and dateFormat shows
            // "01:05:09". If parsing fails, the stored hour, minute and second fields are already
            // updated but the text is left as it was.
            time = String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds);
            dateTime = format.parse(time);
            et_valueRight.setText(dateFormat.format(dateTime));
        } catch (ParseException e){e.printStackTrace();}
    }

    @Override
    public void onOkButtonClickDialogNumber(int positionSelectPickerNumber, int idPickerSelect, EditSeries itemEditSeries, String TAG) {
        // The presenter takes the picker id before the selected position, which is the reverse of
        // this callback's order. TAG is not used.
        presenter.onButtonClickDialogNumber(idPickerSelect, positionSelectPickerNumber, itemEditSeries, showPanelStrengthAndFlexiblity);
    }

    @Override
    public void onOkButtonClickDialogDuration(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, int idPickerSelect, EditSeries itemEditSeries, String TAG) {
        presenter.onButtonClickDialogDuration(idPickerSelect, positionSelectPickerHour, positionSelectPickerMinute,
                positionSelectPickerSecond, itemEditSeries, showPanelStrengthAndFlexiblity);
    }

    @Override
    public void onClickListener(int id, EditSeries itemEditSeries, int positionSelect) {
        // The adapter callback for a row. The row's position is not forwarded, only the id, the
        // row's series and the panel flag.
        presenter.onClickListener(id, itemEditSeries, showPanelStrengthAndFlexiblity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean regreso = false;
        // The toolbar's up arrow closes the screen. Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            regreso = true;
        } else {
            regreso = super.onOptionsItemSelected(item);
        }
        return regreso;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try
        {
            // Dismisses the shared progress dialog if it is still showing, then releases the
            // presenter before the superclass teardown.
            if (DialogFunctions.pDialog !=null && DialogFunctions.pDialog.isShowing()){
                hideProgressBar();}
        }catch (Exception e){e.printStackTrace();}
        presenter.onDestroy();
        super.onDestroy();
    }
}
