/*
 * Shows one reservation from the history and lets the user cancel it, using a model-view-presenter
 * split. onCreate builds the views, creates the presenter and hands it the reservation list from
 * the intent. From then on the presenter drives the screen through the ICancelReservations methods
 * below: loadData, the two visibility switches, the dialogs and finishView. The cancel button's
 * click reaches the presenter only after listener() has registered it, and this class never calls
 * listener() itself.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.app.AlertDialog;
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
import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.Reservas.Tab_Fragment_Horario_Reservas;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.CancelReservationsPresenterImpl;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.ICancelReservationsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.View.ICancelReservations;

/**
 * Shows a reservation of the history and cancels it, started from the history with the
 * reservation as extra.
 */
public class CancelReservationsActivity extends TgBaseActivity implements ICancelReservations, View.OnClickListener {

    /**
     * Created in onCreate and released in onDestroy; every click is handed to it.
     */
    private ICancelReservationsPresenter presenter;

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
    @BindView(R.id.btn_cancelReservations)
    Button btn_cancelReservations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservations_v2);
        // Binding must come before setToolbar and setFont, which read the bound fields.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();

        presenter = new CancelReservationsPresenterImpl(this);
        // The extra is read as a Parcelable list under EXTRA_ITEM_AADD, the same key the
        // with-posts and without-posts screens read.
        presenter.onCreate(getIntent().getParcelableArrayListExtra(Tab_Fragment_Horario_Reservas.EXTRA_ITEM_AADD));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in setToolbar, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the view id is passed on, and the presenter decides what the click means.
        presenter.onClickListener(v.getId());
    }

    //region ICancelReservations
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
        Funciones.setFont(this, btn_cancelReservations);
    }

    @Override
    public void listener() {
        btn_cancelReservations.setOnClickListener(this);
    }

    @Override
    public void loadData(Model_Bloque_List_Historial_Reservas item) {
        tv_title.setText(item.getNombre().toUpperCase());
        tv_subtitle.setText(item.getSala().toUpperCase() + " / " + item.getNombreCompletoMonitor().toUpperCase());
        // Date, start and end are joined exactly as returned. For example, hour 9, minutes 30, end
        // hour 10 and end minutes 45 give "<date> · 9:30 - 10:45".
        tv_hour.setText(item.getFecha() + " · " + item.getHora() + ":" + item.getMinutos() + " - " + item.getHoraFin() + ":" + item.getMinutoFin());
    }

    @Override
    public void showContainerCurrentStatus(boolean visible) {
        container_current_status.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBtnCancelReservations(boolean visible) {
        btn_cancelReservations.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses the dialog held in DialogFunctions.pDialog, so calls should follow a call to
        // showProgressDialog.
        DialogFunctions.pDialog.dismiss();
    }

    @Override
    public void showProgressDialogErrorCodeBook(String codeMsg) {
        // The accept button has no listener, so pressing it only closes the alert.
        new AlertDialog.Builder(this).setMessage(codeMsg).setPositiveButton(R.string.txt_accept, null).show();
    }

    @Override
    public void finishView() {
        finish();
    }
    //endregion
}
