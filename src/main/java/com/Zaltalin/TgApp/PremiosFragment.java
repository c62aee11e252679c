/*
 * A two-tab screen: creation logs an analytics event, the view inflates the layout, binds pager
 * and tabs, tints both tab icons and fills the pager with two child fragments. Selecting a tab
 * moves the pager and recolours icons through the listener methods. The binding is released when
 * the view is destroyed, and on detach the child fragment manager field is cleared by reflection.
 */
package com.Zaltalin.TgApp;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Premios.TabListadoInicialPremios;
import com.Zaltalin.TgApp.Premios.TabMenuInicialPremios;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.viewpagerindicator.IconPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class PremiosFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Built in createTabIcons, which must run before setupTab because setupViewPager assigns them
     * to the tabs.
     */
    private Drawable menuAwardsTab, menuDataAwardsTab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    CustomTabLayout tabs;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         *  Enviando evento de analítica,
         *  indicando que se abrió la pestaña de PREMIOS
         */
        ClassApplication.getInstance().logAnalyticsEvent("logros", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_premios, container, false);
        // Binding has to come first: setupTab works on the bound pager and tabs fields.
        inicializeComponent(view);

        /** Set icon selected on TabLayout */
        createTabIcons();

        /** Tab config */
        setupTab();

        return view;
    }

    private void inicializeComponent(View view) {

        try {
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createTabIcons() {

        int selectTabColor = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int unselectTabColor = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        menuAwardsTab = ContextCompat.getDrawable(getContext(), R.drawable.perm_group_tab_menu_premios);
        menuDataAwardsTab = ContextCompat.getDrawable(getContext(), R.drawable.perm_group_datos);

        // The first icon gets the selected colour and the second the unselected one, matching the
        // pager's initial page 0.
        menuAwardsTab.setColorFilter(selectTabColor, PorterDuff.Mode.SRC_ATOP);
        menuDataAwardsTab.setColorFilter(unselectTabColor, PorterDuff.Mode.SRC_ATOP);
    }

    private void setupTab() {

        // List order fixes tab positions: index 0 is the first tab and index 1 the second,
        // matching the icons set by position in setupViewPager.
        ArrayList<Fragment> data = new ArrayList();
        Fragment fragmentAwardsTab = new TabMenuInicialPremios();
        Fragment fragmentDataAwardsTab = new TabListadoInicialPremios();

        data.add(fragmentAwardsTab);
        data.add(fragmentDataAwardsTab);

        setupViewPager(pager, data);
    }

    private void setupViewPager(ViewPager pager, ArrayList<Fragment> data) {

        try {
            // The tab fragments belong to this fragment, so they go and come back with its view.
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), data);
            pager.setAdapter(viewPagerAdapter);
            // Builds one tab per adapter page, so getTabAt(0) and getTabAt(1) below exist only
            // because the list holds two fragments.
            tabs.setupWithViewPager(pager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** TAB ICONS */
        tabs.getTabAt(0).setIcon(menuAwardsTab);
        tabs.getTabAt(1).setIcon(menuDataAwardsTab);
        // Registered after the icons are set; the selection callbacks then recolour them with
        // SRC_IN.
        tabs.addOnTabSelectedListener(this);
    }

    /**
     * Serves the prebuilt fragment instances by position instead of creating new ones in getItem.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

        private ArrayList<Fragment> data;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            // Position comes from the pager and stays below getCount, so it is a valid list index.
            return data.get(position);
        }

        @Override
        public int getIconResId(int position) {
            return data.size();
        }

        @Override
        public int getCount() {
            return data.size();
        }
    }

    private void setSelectedColorTab(TabLayout.Tab tab) {

        int selectTabColor = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        tab.getIcon().setColorFilter(selectTabColor, PorterDuff.Mode.SRC_IN);
    }

    private void setUnselectedColorTab(TabLayout.Tab tab) {

        int unselectTabColor = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(unselectTabColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with a tapped tab; swipes reach here too because
        // setupWithViewPager links both ways.
        pager.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setUnselectedColorTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroyView() {
        // Requires onCreateView to have bound the views; unbinding drops the references to the
        // destroyed view's widgets.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Clears Fragment#mChildFragmentManager through reflection after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Looks up the private field by name on the support Fragment class; if it is absent,
            // the exception is rethrown unchecked and detaching fails.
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
