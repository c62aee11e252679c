/*
 * Shows one week of activities as a list, with a week selector, previous and next week buttons, a
 * no-data panel and a filter panel. Every user action is forwarded to an IActivitiesPresenter,
 * which answers through the IActivitiesView methods. onCreateView binds the views, prepares the
 * filter and sets fonts, then builds the presenter and calls initialize with the current date and
 * then setupWeekDaysSelector. The visibility of container_pb_sync doubles as the loading flag:
 * showLoading sets it, and showData, showNoData and showError clear it. Click handlers check
 * isLoading to drop input while a request is pending.
 */
package com.Zaltalin.TgApp.V2.Activities.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Adapter.BloqueActividadesHorarioAdapter;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.BloqueActividades;
import com.Zaltalin.TgApp.Model.Item_Horario;
import com.Zaltalin.TgApp.Model.ObjetoAADD;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Activities.Activity.ActivityDetailsActivity;
import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;
import com.Zaltalin.TgApp.V2.Activities.Presenter.ActivitiesPresenterImpl;
import com.Zaltalin.TgApp.V2.Activities.Presenter.IActivitiesPresenter;
import com.Zaltalin.TgApp.V2.Activities.View.IActivitiesView;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;
import com.Zaltalin.TgApp.V2.Common.Model.IBackPressedListener;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * The fragment is its own listener for week changes, list taps, filter apply and back press, so
 * all these callbacks land here and are routed to the presenter.
 */
public class ActivitiesFragment extends Fragment implements IActivitiesView,
        CalendarWeekSelector.CalendarWeekSelectorListener,
        AdapterView.OnItemClickListener, FilterView.OnApplyFilterClickListener, IBackPressedListener {

    private Unbinder unbinder;

    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.btn_previosWeek)
    ImageView btn_previosWeek;
    @BindView(R.id.tv_dateWeek)
    TextView tv_dateWeek;
    @BindView(R.id.btn_nextWeek)
    ImageView btn_nextWeek;
    @BindView(R.id.lv_generic)
    ListView lv_generic;
    @BindView(R.id.container_pb_sync)
    View container_pb_sync;
    @BindView(R.id.container_main)
    RelativeLayout container_main;
    @BindView(R.id.container_noData)
    RelativeLayout container_noData;
    @BindView(R.id.tv_titleNoData)
    TextView tv_titleNoData;
    @BindView(R.id.tv_subtitleNoData)
    TextView tv_subtitleNoData;
    @BindView(R.id.filter_view)
    FilterView filter_view;
    @BindView(R.id.container_filter_header)
    View container_filter_header;
    /**
     * These two are not bound by ButterKnife. They live inside container_filter_header and are
     * looked up in setupFilter, which must run before setFont uses them.
     */
    private TextView tv_filter_header_1;
    private TextView tv_filter_header_2;
    /**
     * Created anew in each onCreateView and destroyed in onDestroyView, so it lives as long as the
     * view, not the fragment.
     */
    private IActivitiesPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Without this, onCreateOptionsMenu is not called and the filter item from menu_filter
        // never appears.
        setHasOptionsMenu(true);
        ClassApplication.getInstance().logAnalyticsEvent("actividades", null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        menu.findItem(R.id.action_filter);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.action_filter) {
            // While loading, the tap is still reported as handled, so it is swallowed instead of
            // being passed on to the activity.
            if (!isLoading()) presenter.onFilterClick();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean handleBackPressed(boolean physical) {
        boolean handled;
        if (filter_view.getVisibility() == View.VISIBLE) {
            filter_view.setVisibility(View.GONE);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_actitivities_v2, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        lv_generic.setOnItemClickListener(this);
        // Must come before setFont, which uses the two header text views that this call looks up.
        setupFilter();

        setFont();

        presenter = new ActivitiesPresenterImpl(this);
        // initialize gets today's date and runs before setupWeekDaysSelector, which passes
        // savedInstanceState back so the week selector can restore its state.
        presenter.initialize(Funciones.getCurrentDate());
        presenter.setupWeekDaysSelector(savedInstanceState);

        return rootView;
    }

    /////////////////////////////////////////////////////////////////////
    ///////////////////////////// VIEWS /////////////////////////////////
    /////////////////////////////////////////////////////////////////////


    private void setFont() {
        Funciones.setFont(getActivity(), tv_dateWeek);
        Funciones.setFont(getActivity(), tv_titleNoData);
        Funciones.setFont(getActivity(), tv_subtitleNoData);
        Funciones.setFont(getActivity(), tv_filter_header_1);
        Funciones.setFont(getActivity(), tv_filter_header_2);
        filter_view.setFontTypeFace(FontFunctions.getDefaultRegularTypeFace(getActivity()));
    }

    private void setupFilter() {
        tv_filter_header_1 = container_filter_header.findViewById(R.id.tv_header_1);
        tv_filter_header_2 = container_filter_header.findViewById(R.id.tv_header_2);
        tv_filter_header_1.setText(R.string.txt_activities_filter_label);
        tv_filter_header_2.setMaxLines(1);
        tv_filter_header_2.setEllipsize(TextUtils.TruncateAt.END);
        filter_view.setCheckAllByDefault(false);
        filter_view.setFilterTypeText(R.string.txt_activities_filter_type);
        filter_view.setApplyFilterListener(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before unbind, while the bound views still exist.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    ////////////////////////////////////////////////////////////
    /////////////////// I ACTIVITIES VIEW IMPL /////////////////
    ////////////////////////////////////////////////////////////

    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        calendarweek.setListener(this);
        calendarweek.hideCalendarButton();
        // The selector receives the saved state and the child fragment manager; onDetach later
        // clears that manager by reflection.
        calendarweek.prepareCalendar(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void onApplyFilter(Set<Integer> filter) {
        presenter.onApplyFilter(filter);
    }

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date date) {
        // Date changes from the selector are dropped while a request is pending.
        if (!isLoading()) presenter.onChangedDayOfWeek(date);
    }

    @Override
    public void setDayOfWeek(Date date) {
        calendarweek.setDate(date);
    }

    @Override
    public void setWeekInterval(String weekIntervalText) {
        tv_dateWeek.setText(weekIntervalText);
    }

    @Override
    public void setFirstDayMonday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Monday);
    }

    @Override
    public void setFirstDaySunday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Sunday);
    }

    @Override
    public void showNoData() {
        container_pb_sync.setVisibility(View.GONE);
        lv_generic.setVisibility(View.GONE);
        container_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        container_pb_sync.setVisibility(View.VISIBLE);
        lv_generic.setVisibility(View.GONE);
        container_noData.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Falls back to the no-data layout, which also ends the loading state, then shows a short
        // toast. Any exception from the toast is caught and printed so it does not escape this
        // callback.
        showNoData();

        try {
            Toast.makeText(getActivity(), R.string.msg_no_tienes_datos_horario_titulo, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showData(ArrayList<Item_Horario> itemsProcessedActivities, int scrollToPosition) {
        // Hiding container_pb_sync ends the loading state, which lets the click handlers act
        // again.
        container_pb_sync.setVisibility(View.GONE);
        lv_generic.setVisibility(View.VISIBLE);
        container_noData.setVisibility(View.GONE);

        if (!itemsProcessedActivities.isEmpty()) {
            container_main.setVisibility(View.VISIBLE);
            container_noData.setVisibility(View.GONE);
        }

        // SETEAR EL ADAPTER
        BloqueActividadesHorarioAdapter adapter = new BloqueActividadesHorarioAdapter(getActivity(), itemsProcessedActivities);
        lv_generic.setAdapter(adapter);

        // Position 0 is skipped because a new adapter already starts at the top, and out-of-range
        // values are ignored. For example, with 10 items a value of 3 selects the fourth row,
        // while 10 or -1 does nothing.
        if (scrollToPosition > 0 && scrollToPosition < itemsProcessedActivities.size()) {
            lv_generic.setSelection(scrollToPosition);
        }
    }

    @Override
    public void showFilterHeader(String filterText) {
        tv_filter_header_2.setText(filterText);
        container_filter_header.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterHeader() {
        container_filter_header.setVisibility(View.GONE);
    }

    /**
     * Any exception while starting the details screen is caught and printed, so the user stays on
     * this list with no message.
     */
    @Override
    public void navigateToActivityDetails(AADDProperty aaddProperty) {
        try {
            ActivityDetailsActivity.start(getActivity(), aaddProperty);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFilter(@Nullable SparseArray<String> filterOptions, @Nullable Set<Integer> filter) {
        // When filterOptions is null the filter view is left untouched, even if a filter set is
        // passed.
        if (filterOptions != null) {
            filter_view.setFilterOptions(filterOptions);
            filter_view.setFilter(filter);
        }
    }

    @Override
    public void toggleFilterView() {
        if (filter_view.getVisibility() == View.VISIBLE) {
            filter_view.setVisibility(View.GONE);
        } else {
            filter_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideFilterView() {
        filter_view.setVisibility(View.GONE);
    }


    //////////////////////////////////////////////////////////////
    ///////////////////////////// HELPERS ////////////////////////
    //////////////////////////////////////////////////////////////

    private AADDProperty createToActivitiesProperty(ObjetoAADD objetoAADD) {
        AADDProperty property = null;

        try {
            property = new AADDProperty();
            property.setActividad(objetoAADD.getActividad());
            property.setUrlAADD(objetoAADD.getUrlAADD());
            property.setDuracion(objetoAADD.getDuracion());
            property.setIntensidad(objetoAADD.getIntensidad());
            property.setHoraIni(objetoAADD.gethInicio());
            property.setHoraFin(objetoAADD.gethFin());
            property.setSala(objetoAADD.getSala());
            property.setDescripcion(objetoAADD.getDescripcion());
            property.setUrlMonitor(objetoAADD.getUrlMonitor());
            property.setMonitor(objetoAADD.getMonitor());
            property.setApellidos(objetoAADD.getApellidos());
        } catch (Exception e) {
            e.printStackTrace();
            property = null;
        }

        return property;
    }


    //////////////////////////////////////////////////////////////
    ////////////////////////// LISTENERS /////////////////////////
    //////////////////////////////////////////////////////////////

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is resolved against the adapter currently attached to lv_generic, which
        // each showData call replaces. Only BloqueActividades rows open details; other
        // Item_Horario rows are ignored.
        if (!isLoading()) {
            try {
                Item_Horario itemHorario = (Item_Horario) lv_generic.getAdapter().getItem(position);

                if (itemHorario instanceof BloqueActividades) {

                    BloqueActividades bloqueActividades = (BloqueActividades) itemHorario;
                    ObjetoAADD objetoAADD = bloqueActividades.getObjetoAADD();
                    AADDProperty aaddProperty = createToActivitiesProperty(objetoAADD);

                    // The property goes to the presenter rather than straight to
                    // navigateToActivityDetails.
                    if (aaddProperty != null) presenter.onActivityClick(aaddProperty);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btn_previosWeek)
    public void onPreviousWeekClick() {
        if (!isLoading()) presenter.onPreviousWeekClick();
    }

    @OnClick(R.id.btn_nextWeek)
    public void onNextWeekClick() {
        if (!isLoading()) presenter.onNextWeekClick();
    }

    @OnClick(R.id.iv_delete_filter)
    public void onDeleteFilterClick() {
        if (!isLoading()) presenter.onDeleteFilterClick();
    }

    //////////////////////////////////////////////////////////////
    /////////////////////////// UTILS ///////////////////////////
    //////////////////////////////////////////////////////////////

    /**
     * Indica si la vista está todavía procesando los data o errores de la peticion
     */
    private boolean isLoading() {
        // The shown code sets container_pb_sync to VISIBLE only in showLoading, so this is true
        // from that call until the next showData, showNoData or showError.
        boolean isLoading = container_pb_sync.getVisibility() == View.VISIBLE;

        return isLoading;
    }

    /**
     * Limpia por reflexión el childFragmentManager al desacoplar el fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // A missing field or refused access is rethrown unchecked. With a support library that
        // lacks mChildFragmentManager, every detach would therefore throw.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
