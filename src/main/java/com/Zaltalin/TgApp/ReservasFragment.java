/*
 * Hosts the reservations screen as two pager tabs, a schedule page and a history page, plus
 * slide-in filter panels that the menu's filter action opens for whichever page is showing. Each
 * time a panel opens it is filled from that page's current filter options and selection. The apply
 * listeners push the chosen values back into the page and close the panel, and the back key closes
 * an open panel before anything else. The adapter keeps a map from position to the live page
 * instance, and every interaction looks up the page through that map. Setup runs in a fixed order:
 * bind views, build tab icons, attach the pager, then configure the filters.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Reservas.Tab_Fragment_Historial_Reservas;
import com.Zaltalin.TgApp.Reservas.Tab_Fragment_Horario_Reservas;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;
import com.Zaltalin.TgApp.V2.Common.Model.IBackPressedListener;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.lang.reflect.Field;
import java.util.Set;

public class ReservasFragment extends Fragment implements TabLayout.OnTabSelectedListener, IBackPressedListener
{
    /**
     * These positions must match the cases in ViewPagerAdapter.getItem and the tab icon
     * assignments in setupViewPager.
     */
    private static final int SCHEDULE_POSITION = 0;
    private static final int HISTORY_POSITION = 1;

    /**
     * Tinted tab icons built in createTabIcons, which must run before setupViewPager attaches them
     * to the tabs.
     */
    private Drawable menuDailyReservationsTab;
    private Drawable menuBookingHistoryTab;

    private ViewPagerAdapter adapter;
    private Unbinder unbinder;
    /**
     * Created in setupFilterView; holds the past/future choice that ApplyHistoryFilterListener
     * reads when the history filter is applied.
     */
    private StateFilterHelper historyStateFilter;

    @BindView(R.id.tabs)
    CustomTabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.filter_schedule_view)
    FilterView scheduleFilter;

    @BindView(R.id.filter_history_container)
    View historyFilterContainer;

    @BindView(R.id.filter_history_by_state_header)
    View historyStateFilterHeader;

    @BindView(R.id.filter_history_by_group)
    FilterView historyGroupFilter;

    @BindView(R.id.filter_history_by_state_option_1)
    View historyStateOption1;

    @BindView(R.id.filter_history_by_state_option_2)
    View historyStateOption2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets vector drawables be loaded from resources on platforms without native vector
        // support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setHasOptionsMenu(true);

        ClassApplication.getInstance().logAnalyticsEvent("reservas", null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reservas_tg, container, false);

        // Views must be bound first, and the icons must exist before setupViewPager puts them on
        // the tabs.
        initilizeComponents(view);
        createTabIcons();
        setupViewPager(pager);
        setupFilterView();

        return view;
    }



    private void setupFilterView()
    {
        // The apply listener hands the checked set to the schedule page and then hides this panel.
        this.scheduleFilter.setCheckAllByDefault(false);
        this.scheduleFilter.setFilterTypeText(R.string.txt_reservations_filter_schedule_type);
        this.scheduleFilter.setApplyFilterListener(new ApplyScheduleFilterListener());
        this.scheduleFilter.setFontTypeFace(FontFunctions.getDefaultRegularTypeFace(getActivity()));

        //history state
        this.historyStateFilter = new StateFilterHelper(getActivity(), historyStateFilterHeader, historyStateOption1, historyStateOption2);

        //history groups filter
        this.historyGroupFilter.setCheckAllByDefault(false);
        this.historyGroupFilter.setFilterTypeText(R.string.txt_reservations_filter_schedule_type);
        // When applied, the group set is sent together with historyStateFilter's current
        // selection.
        this.historyGroupFilter.setApplyFilterListener(new ApplyHistoryFilterListener());
        this.historyGroupFilter.setFontTypeFace(FontFunctions.getDefaultRegularTypeFace(getActivity()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled;
        // The filter action toggles the panel that belongs to the visible page: it closes it if
        // open, otherwise fills it and shows it.
        if(item.getItemId() == R.id.action_filter)
        {
            int pos = this.pager.getCurrentItem();
            // Null when the page is not instantiated yet; in that case no panel changes, but the
            // action is still reported as handled.
            Fragment fragment = this.adapter.getFragment(pos);

            if(pos == SCHEDULE_POSITION && fragment != null && fragment instanceof Tab_Fragment_Horario_Reservas)
            {
                if(this.scheduleFilter.getVisibility() == View.VISIBLE)
                    this.scheduleFilter.setVisibility(View.GONE);
                else
                {
                    Tab_Fragment_Horario_Reservas scheduleFragment = (Tab_Fragment_Horario_Reservas) fragment;
                    // Options and the preselected filter are reloaded on every opening, so the
                    // panel reflects the page's current data rather than earlier unapplied clicks.
                    this.scheduleFilter.setFilterOptions(scheduleFragment.getFilterOptions());
                    this.scheduleFilter.setFilter(Tab_Fragment_Horario_Reservas.filtroGruposActividad);
                    this.scheduleFilter.setVisibility(View.VISIBLE);
                }
            } else if(pos == HISTORY_POSITION && fragment != null && fragment instanceof Tab_Fragment_Historial_Reservas)
            {
                if(this.historyFilterContainer.getVisibility() == View.VISIBLE)
                    this.historyFilterContainer.setVisibility(View.GONE);
                else
                {
                    Tab_Fragment_Historial_Reservas historyFragment = (Tab_Fragment_Historial_Reservas) fragment;
                    this.historyGroupFilter.setFilterOptions(historyFragment.getGroupFilterOptions());
                    this.historyGroupFilter.setFilter(historyFragment.getGroupFilter());
                    // Restoring the page's state discards any past/future toggles made while the
                    // panel was last open but not applied.
                    this.historyStateFilter.setState(historyFragment.getStateFilter());
                    this.historyFilterContainer.setVisibility(View.VISIBLE);
                }
            }
            // Reported as handled for the filter action whether or not a panel changed.
            handled = true;
        } else
        {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void initilizeComponents(View view)
    {
        try
        {
            // The returned Unbinder is kept so onDestroyView can clear the bound fields.
            this.unbinder = ButterKnife.bind(this, view);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void createTabIcons()
    {
        int dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        // Icons are tinted up front: the schedule tab starts dark because position 0 is the page
        // shown first, and the history tab starts gray.
        this.menuDailyReservationsTab = ContextCompat.getDrawable(getContext(), R.drawable.perm_group_datos);
        this.menuBookingHistoryTab = ContextCompat.getDrawable(getContext(), R.drawable.perm_group_tab_menu_historial_reservas);

        this.menuDailyReservationsTab.setColorFilter(dark_gray, PorterDuff.Mode.SRC_ATOP);
        this.menuBookingHistoryTab.setColorFilter(gray, PorterDuff.Mode.SRC_ATOP);
    }

    private void setupViewPager(ViewPager pager)
    {
        try
        {
            // The pages belong to this fragment's child fragment manager, so their lifecycle is
            // tied to this fragment rather than to the activity.
            this.adapter = new ViewPagerAdapter(getChildFragmentManager());
            // setupWithViewPager rebuilds the tabs from the adapter, so icons can only be set
            // after this call.
            pager.setAdapter(this.adapter);

            this.tabs.setupWithViewPager(pager);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // getTabAt relies on the two tabs created from the adapter's count of 2.
        this.tabs.getTabAt(SCHEDULE_POSITION).setIcon(this.menuDailyReservationsTab);
        this.tabs.getTabAt(HISTORY_POSITION).setIcon(this.menuBookingHistoryTab);

        // The listener is added after the icons are set, so the initial colours come from
        // createTabIcons and not from onTabSelected.
        this.tabs.addOnTabSelectedListener(this);
    }

    private void setSelectedColorTab(TabLayout.Tab tab)
    {
        int dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        // SRC_IN replaces the icon's colour with the tint while keeping its shape from the alpha
        // channel.
        tab.getIcon().setColorFilter(dark_gray, PorterDuff.Mode.SRC_IN);
    }

    private void setUnselectedColorTab(TabLayout.Tab tab)
    {
        int gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(gray, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // Keeps the pager in step with a tab tapped directly.
        pager.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
        setUnselectedColorTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onDestroyView()
    {
        // After this the bound view fields are null, so nothing may touch them until onCreateView
        // binds again.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Reset the support library's child fragment manager through reflection
        try
        {
            // Looks up the private field by name on the Fragment base class; if it is absent or
            // cannot be written, detaching fails with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(ReservasFragment.this, null);

        } catch (NoSuchFieldException e)
        {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }


    @Override
    public boolean handleBackPressed(boolean physical)
    {
        boolean handled;
        // Back closes the visible page's open filter panel and consumes the event; otherwise it
        // returns false so the caller runs its default back handling.
        int pos = this.pager.getCurrentItem();
        Fragment fragment = this.adapter.getFragment(pos);

        if(pos == SCHEDULE_POSITION && fragment != null && fragment instanceof Tab_Fragment_Horario_Reservas)
        {
            if(this.scheduleFilter.getVisibility() == View.VISIBLE)
            {
                this.scheduleFilter.setVisibility(View.GONE);
                handled = true;
            } else
                handled = false;
        } else if(pos == HISTORY_POSITION && fragment != null && fragment instanceof Tab_Fragment_Historial_Reservas)
        {
            if(this.historyFilterContainer.getVisibility() == View.VISIBLE)
            {
                this.historyFilterContainer.setVisibility(View.GONE);
                handled = true;
            } else
                handled = false;
        } else
            handled = false;

        return handled;
    }

    private class ApplyScheduleFilterListener implements FilterView.OnApplyFilterClickListener
    {
        @Override
        public void onApplyFilter(Set<Integer> filter)
        {
            // The page is looked up at apply time, since the adapter may have destroyed and
            // recreated it since the panel opened.
            Fragment fragment = ReservasFragment.this.adapter.getFragment(SCHEDULE_POSITION);
            if(fragment != null && fragment instanceof Tab_Fragment_Horario_Reservas)
            {
                ((Tab_Fragment_Horario_Reservas) fragment).applyFilter(filter);
            }

            // The panel is hidden even when the page is not available to receive the filter.
            ReservasFragment.this.scheduleFilter.setVisibility(View.GONE);
        }
    }

    private class ApplyHistoryFilterListener implements FilterView.OnApplyFilterClickListener
    {
        @Override
        public void onApplyFilter(Set<Integer> filter)
        {
            // The group set comes from the panel, and the state is read from historyStateFilter at
            // this moment.
            Fragment fragment = ReservasFragment.this.adapter.getFragment(HISTORY_POSITION);
            if(fragment != null && fragment instanceof Tab_Fragment_Historial_Reservas)
            {
                ((Tab_Fragment_Historial_Reservas) fragment).applyFilter(filter, historyStateFilter.getState());
            }

            ReservasFragment.this.historyFilterContainer.setVisibility(View.GONE);
        }
    }

    /**
     * FragmentStatePagerAdapter creates and destroys pages as the user swipes, so this adapter
     * tracks the instances currently alive.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter
    {

        /**
         * Position to live page; an entry exists only between instantiateItem and destroyItem for
         * that position.
         */
        private SparseArray<Fragment> registeredFragments;

        ViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
            registeredFragments = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment fragment;
            switch (position)
            {
                case SCHEDULE_POSITION:
                    fragment = new Tab_Fragment_Horario_Reservas();
                    break;
                case HISTORY_POSITION:
                    fragment = new Tab_Fragment_Historial_Reservas();
                    break;
                default:
                    // Positions other than 0 and 1 give null, but getCount keeps the pager from
                    // asking for them.
                    fragment = null;
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount()
        {
            // Must equal the number of cases in getItem and the tabs configured in setupViewPager.
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // The superclass may return a restored or existing instance instead of calling
            // getItem, so the instance it actually returns is the one registered.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            this.registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removed first, so getFragment returns null for a page that is being torn down.
            this.registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Nullable
        public Fragment getFragment(int position)
        {
            // Null for any position whose page is not currently alive.
            return this.registeredFragments.get(position);
        }
    }

    /**
     * Manages two mutually exclusive check options, past and future, where tapping the selected
     * option clears it back to FILTER_NULL.
     */
    public static class StateFilterHelper
    {
        public static final int FILTER_NULL = 0;
        public static final int FILTER_PAST = 1;
        public static final int FILTER_FUTURE = 2;

        /**
         * Always one of the three constants; at most one option shows as checked.
         */
        private int currentSelection = FILTER_NULL;

        private ImageView option1Check;
        private ImageView option2Check;

        public StateFilterHelper(Context context, View historyStateFilterHeader, View historyStateOption1, View historyStateOption2)
        {
            // The passed views must contain the header and option child ids looked up below, or
            // the casts and setters fail.
            historyStateFilterHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            TextView historyHeader1 = (TextView) historyStateFilterHeader.findViewById(R.id.tv_header_1);
            TextView historyHeader2 = (TextView) historyStateFilterHeader.findViewById(R.id.tv_header_2);

            Funciones.setFont(context, historyHeader1);
            Funciones.setFont(context, historyHeader2);

            historyHeader1.setText(R.string.txt_filter_view_header);
            historyHeader2.setText(R.string.txt_reservations_filter_history_type);

            TextView option1Title = (TextView) historyStateOption1.findViewById(R.id.tv_filter_view_option);
            Funciones.setFont(context, option1Title);
            option1Title.setText(R.string.txt_reservations_filter_history_past);
            this.option1Check = (ImageView) historyStateOption1.findViewById(R.id.iv_filter_view_option);

            TextView option2Title = (TextView) historyStateOption2.findViewById(R.id.tv_filter_view_option);
            Funciones.setFont(context, option2Title);
            option2Title.setText(R.string.txt_reservations_filter_history_future);
            this.option2Check = (ImageView) historyStateOption2.findViewById(R.id.iv_filter_view_option);

            historyStateOption1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Example: from FILTER_NULL a tap selects FILTER_PAST; a second tap returns to
                    // FILTER_NULL; from FILTER_FUTURE a tap switches straight to FILTER_PAST.
                    currentSelection = currentSelection == FILTER_PAST ? FILTER_NULL : FILTER_PAST;
                    updateCheckBoxes();
                }
            });

            historyStateOption2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    currentSelection = currentSelection == FILTER_FUTURE ? FILTER_NULL : FILTER_FUTURE;
                    updateCheckBoxes();
                }
            });

            // Draws the initial state, where both options are unchecked.
            this.updateCheckBoxes();
        }

        private void updateCheckBoxes()
        {
            // Redraws both icons from currentSelection, so every state change must go through this
            // method.
            this.option1Check.setImageResource(this.currentSelection == FILTER_PAST ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            this.option2Check.setImageResource(this.currentSelection == FILTER_FUTURE ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        }

        public void setState(int selection)
        {
            // Any value outside the constants becomes FILTER_NULL, for example 7 leaves both
            // options unchecked.
            switch (selection)
            {
                case FILTER_PAST:
                    this.currentSelection = FILTER_PAST;
                    break;
                case FILTER_FUTURE:
                    this.currentSelection = FILTER_FUTURE;
                    break;
                case FILTER_NULL:
                default:
                    this.currentSelection = FILTER_NULL;
                    break;
            }

            this.updateCheckBoxes();
        }

        public int getState()
        {
            return this.currentSelection;
        }
    }
}
