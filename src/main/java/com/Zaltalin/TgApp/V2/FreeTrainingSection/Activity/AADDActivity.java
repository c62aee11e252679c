/*
 * Shows a list of AADD items and opens the detail screen for the one tapped. onCreate binds the
 * widgets, sets up the toolbar and the item click listener, and then creates AADDPresenterImpl
 * with this activity as its view. The presenter drives the screen through the IAADD callbacks: it
 * shows or hides the progress bar, fills the list, navigates or finishes. Taps are turned into
 * AADD objects and sent back to the presenter. Resume and destroy are passed to the presenter
 * before the base class handles them.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.ListAADDAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.AADDPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.IAADDPresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IAADD;

import java.util.ArrayList;

public class AADDActivity extends TgBaseActivity implements IAADD, AdapterView.OnItemClickListener {

    /**
     * Created last in onCreate, so the bound views and the click listener exist when it gets this
     * view.
     */
    private IAADDPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_list_aadd)
    ListView lv_list_aadd;
    @BindView(R.id.pb_receiving_data)
    ProgressBar pb_receiving_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_aadd_v2);
        // Binding must come first, because setToolbar and listener both use the bound views.
        ButterKnife.bind(this, AADDActivity.this);
        setToolbar();
        listener();

        presenter= new AADDPresenterImpl(AADDActivity.this);
    }

    @Override
    public void setDataListViewAADD(ArrayList<ISecctionListView> itemsAADD) {
        // An empty result shows a notice and closes the screen instead of showing an empty list.
        if (itemsAADD.isEmpty()) {
            try {
                // A failure while showing the toast is only logged, so the screen still finishes.
                Toast.makeText(this, getResources().getString(R.string.txt_no_exercises), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishView();
        }
        else {
            // A new adapter is set on each call and replaces any list shown before.
            lv_list_aadd.setAdapter(new ListAADDAdapter(AADDActivity.this, itemsAADD));
        }
    }

    @Override
    public void setLoadingDataError() {
    }

    @Override
    public void navigateToAADDDetail(AADD aadd) {
        try {
            Intent intent = new Intent(AADDActivity.this, AADDDetailActivity.class);
            // The key OBJECT_AADD must match the one AADDDetailActivity reads in onResume; the
            // item travels as a Parcelable extra.
            intent.putExtra("OBJECT_AADD", aadd);
            startActivity(intent);
            // The slide animation is set right after startActivity so it applies to this
            // transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void listener() {
        lv_list_aadd.setOnItemClickListener(AADDActivity.this);
    }

    @Override
    public void setToolbar() {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The title font depends on whether the build's idTgCustom string resource equals the
        // CentersWithSpecialPermits constant.
        if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            Funciones.setFontRalewayBold(AADDActivity.this, titleToolbar);
        } else {
            Funciones.setFont(AADDActivity.this, titleToolbar);
        }
        titleToolbar.setText(getResources().getString(R.string.txt_action_bar_aadd));
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // An empty default title leaves only the custom title view visible.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void showProgressBar() {
        pb_receiving_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE, unlike GONE, keeps the bar's space in the layout.
        pb_receiving_data.setVisibility(View.INVISIBLE);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The adapter's item at the tapped position is cast to AADD; a row whose item is not
            // an AADD throws ClassCastException, which is logged and the tap ignored.
            AADD aadd = (AADD) lv_list_aadd.getAdapter().getItem(position);
            presenter.onItemClickListView(aadd);
        } catch (ClassCastException e) {
            e.printStackTrace();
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
        // The presenter is told first, before the base activity resumes.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class destroys the activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
