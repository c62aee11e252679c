/*
 * Shows one class from the schedule that is booked without choosing a place, with its occupancy
 * and a single book or cancel action. onCreate binds the views and hands the class list and the
 * day, month and year strings from the intent to a new presenter. The presenter then drives the
 * screen through the IReservastionsWithoutPosts methods below. Unlike the grid screen, loadData
 * itself decides which of the two buttons shows, based on getClaseReservada. Button taps reach the
 * presenter as view ids, and lastAction records which one was pressed for the analytics callback.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.SaveEventCalendarActivity;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.Reservas.Tab_Fragment_Horario_Reservas;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.IReservationsWithoutPostsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.ReservationsWithoutPostsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.View.IReservastionsWithoutPosts;
import com.Zaltalin.TgApp.libfuncionescomunestg.Analytics;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

/**
 * Books a class that has no places (or cancels its booking), started from the schedule with the
 * class and its day as extras.
 */
public class ReservationsWithoutPostsActivity extends TgBaseActivity implements IReservastionsWithoutPosts, View.OnClickListener {

    /**
     * Created in onCreate and released in onDestroy.
     */
    private IReservationsWithoutPostsPresenter presenter;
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
    @BindView(R.id.container_current_status)
    LinearLayout container_current_status;
    @BindView(R.id.tv_current_status)
    TextView tv_current_status;
    @BindView(R.id.btn_accept)
    Button btn_accept;
    @BindView(R.id.btn_cancelReservations)
    Button btn_cancelReservations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with CancelReservationsActivity but binds more of it, including
        // tv_current_status and btn_accept.
        setContentView(R.layout.activity_reservations_v2);
        // Binding must come before setToolbar and setFont, which read the bound fields.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();

        Intent intent = getIntent();
        presenter = new ReservationsWithoutPostsPresenter(this);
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
        // Stored before the presenter runs, so an analytics call made while the presenter handles
        // this click reads the right button.
        lastAction = v.getId();
        presenter.onClickListener(v.getId());
    }

    //region IReservastionsWithoutPosts
    @Override
    public void logAnalyticsEvent(String classId) {
        // Any last action other than btn_accept, including none yet (0), logs CANCEL_CLASS, with
        // the class id as its only parameter.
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
        Funciones.setFont(this, tv_current_status);
        Funciones.setFont(this, btn_accept);
        Funciones.setFont(this, btn_cancelReservations);
    }

    @Override
    public void listener() {
        // This class never calls listener() itself, so both buttons do nothing until the presenter
        // calls it.
        btn_accept.setOnClickListener(this);
        btn_cancelReservations.setOnClickListener(this);
    }

    /**
     * A booked class offers its cancellation; any other, its booking.
     */
    @Override
    public void loadData(Model_Bloque_Reservas_Diarias item) {
        tv_title.setText(item.getNombre().toUpperCase());
        tv_subtitle.setText(item.getSala().toUpperCase() + " / " + item.getNombreCompletoMonitor().toUpperCase());
        tv_hour.setText(getString(R.string.txt_reservations_day_hour, item.getDay(), item.getMonth(), item.getYear(), item.getHorario()));
        // getReservas() and getPlazasTotal() fill the two arguments of the
        // txt_reservations_current_status string; values of 12 and 20, for example, are passed in
        // that order.
        tv_current_status.setText(getString(R.string.txt_reservations_current_status, item.getReservas(), item.getPlazasTotal()));
        // Both lines test the same value, so exactly one button shows: 0 shows btn_accept, and any
        // other value, such as 1, shows btn_cancelReservations.
        btn_accept.setVisibility(item.getClaseReservada() == 0 ? View.VISIBLE : View.GONE);
        btn_cancelReservations.setVisibility(item.getClaseReservada() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addReminderCalendar(SendCalendarData sendCalendarData) {
        // The calendar data travels under the key "CALENDAR_DATA", which the started activity must
        // read back.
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
