/*
 * Shows one class from the schedule with a grid of its places, where the user picks a place and
 * either books it or cancels an existing booking. onCreate binds the views and hands the class
 * list and the day, month and year strings from the intent to a new presenter. The presenter then
 * fills the screen through the IReservationsWithPosts methods below. Grid taps reach the presenter
 * as a position and button taps as a view id, and lastAction records the pressed button for the
 * analytics callback. setDataGridViewPosts must run before updateDataGridViewPosts, because only
 * setDataGridViewPosts creates the adapter.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_GridView_Reservas_Puestos;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.Reservas.SaveEventCalendarActivity;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.Reservas.Tab_Fragment_Horario_Reservas;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.IReservationsWithPostsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.ReservationsWithPostsPresenterImpl;
import com.Zaltalin.TgApp.V2.Reservations.View.IReservationsWithPosts;
import com.Zaltalin.TgApp.libfuncionescomunestg.Analytics;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

/**
 * Books a place of a class on the grid of its places (or cancels the booking), started from the
 * schedule with the class and its day as extras.
 */
public class ReservationsWithPostsActivity extends TgBaseActivity implements IReservationsWithPosts, View.OnClickListener,
        AdapterView.OnItemClickListener {

    private IReservationsWithPostsPresenter presenter;
    /**
     * Created by setDataGridViewPosts and reused by updateDataGridViewPosts; it stays null until
     * the first of these runs.
     */
    private Adapter_GridView_Reservas_Puestos adapter;
    /**
     * The button last pressed, so the analytics event tells a booking from a cancellation.
     */
    private int lastAction;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.gv_posts)
    GridView gv_posts;
    @BindView(R.id.btn_accept)
    Button btn_accept;
    @BindView(R.id.btn_cancelReservations)
    Button btn_cancelReservations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservations_posts_v2);
        // Binding must come before setToolbar and setFont, which read the bound fields.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();

        Intent intent = getIntent();
        presenter = new ReservationsWithPostsPresenterImpl(this);
        // The date arrives as three separate strings and is passed on unparsed.
        presenter.onCreate(intent.getParcelableArrayListExtra(Tab_Fragment_Horario_Reservas.EXTRA_ITEM_AADD),
                intent.getStringExtra(Tab_Fragment_Horario_Reservas.EXTRA_DAY),
                intent.getStringExtra(Tab_Fragment_Horario_Reservas.EXTRA_MONTH),
                intent.getStringExtra(Tab_Fragment_Horario_Reservas.EXTRA_YEAR));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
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
    public void onClick(View v) {
        // Stored before the presenter runs, so any logAnalyticsEvent call made while the presenter
        // handles this click sees this button.
        lastAction = v.getId();
        presenter.onClickListener(v.getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the tapped position is passed on, and the presenter works out the selection.
        presenter.onItemClickListener(position);
    }

    //region IReservationsWithPosts
    @Override
    public void logAnalyticsEvent(String classId) {
        // Any last action other than btn_accept, including none yet (0), logs CANCEL_CLASS. The
        // class id is the only parameter sent.
        ClassApplication.getInstance().logAnalyticsEvent(lastAction == R.id.btn_accept ? Analytics.Event.BOOK_CLASS : Analytics.Event.CANCEL_CLASS,
                Analytics.Params.Builder().put(Analytics.Param.CLASS_ID, classId).build());
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_title.setText(R.string.txt_menu_reservations);
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, toolbar_title);
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, tv_hour);
        Funciones.setFont(this, tv_message);
        Funciones.setFont(this, btn_accept);
        Funciones.setFont(this, btn_cancelReservations);
    }

    @Override
    public void listener() {
        // This class never calls listener() itself, so the buttons and the grid do nothing until
        // the presenter calls it.
        btn_accept.setOnClickListener(this);
        btn_cancelReservations.setOnClickListener(this);
        gv_posts.setOnItemClickListener(this);
    }

    @Override
    public void loadData(Model_Bloque_Reservas_Diarias item) {
        tv_title.setText(item.getNombre().toUpperCase());
        tv_subtitle.setText(item.getSala().toUpperCase() + " / " + item.getNombreCompletoMonitor().toUpperCase());
        // Day, month, year and the class's schedule text fill the four arguments of the
        // txt_reservations_day_hour string.
        tv_hour.setText(getString(R.string.txt_reservations_day_hour, item.getDay(), item.getMonth(), item.getYear(), item.getHorario()));
    }

    @Override
    public void showProgressBar() {
        progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void showButtonCancelBook(boolean visible) {
        btn_cancelReservations.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTextMessageView(String msg) {
        tv_message.setText(msg);
    }

    @Override
    public void setDataGridViewPosts(ArrayList<Model_GridView_Puestos> mArray, int[] occupiedPosts, int selectPostPosition) {
        // Each call replaces any earlier adapter with a new one, which gets the place list,
        // occupiedPosts and the selected position.
        adapter = new Adapter_GridView_Reservas_Puestos(this, mArray, occupiedPosts, selectPostPosition);
        // The selection is also set explicitly here, in addition to the constructor argument.
        adapter.setSelectedItem(selectPostPosition);
        gv_posts.setAdapter(adapter);
    }

    @Override
    public void updateDataGridViewPosts(int selectPostPosition) {
        adapter.setSelectedItem(selectPostPosition);
        // Redraws the grid so that the new selection shows.
        adapter.notifyDataSetChanged();
    }

    /**
     * One row of cells (48dp and their margins) for each row of the places.
     */
    @Override
    public void adjustGridviewSize(int rows) {
        // Each row takes 52dp, converted to pixels and truncated. With density 2.0 that is 104px,
        // so 3 rows with 8px padding at top and bottom give 3 * 104 + 16 = 328px.
        gv_posts.getLayoutParams().height = rows * (int) (52 * getResources().getDisplayMetrics().density) + gv_posts.getPaddingTop() + gv_posts.getPaddingBottom();
        // Needed for the changed height to take effect.
        gv_posts.requestLayout();
    }

    @Override
    public void showButtonAceptBook(boolean visible) {
        btn_accept.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addReminderCalendar(SendCalendarData sendCalendarData) {
        // The calendar data travels under the key "CALENDAR_DATA", and the started activity has to
        // read that same key.
        startActivity(new Intent(this, SaveEventCalendarActivity.class).putExtra("CALENDAR_DATA", sendCalendarData));
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses the dialog held in DialogFunctions.pDialog, so calls should follow
        // showProgressDialog.
        DialogFunctions.pDialog.dismiss();
    }

    @Override
    public void showProgressDialogErrorCodeBook(String codeMsg) {
        // A plain alert whose accept button only closes it.
        new AlertDialog.Builder(this).setMessage(codeMsg).setPositiveButton(R.string.txt_accept, null).show();
    }

    @Override
    public void finishView() {
        finish();
    }
    //endregion
}
