/*
 * Builds a three-tab bar when the presenter calls setupTab, and swaps the matching fragment into
 * container_home whenever a tab is selected. Tabs and their fragment factories are kept in
 * parallel, so a tab's position indexes tabContents. Every switch creates a new fragment, so a tab
 * keeps no state once it is left.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyActivity.Fragment.MyActivityFragment;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.HomePresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IHomePresenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IHome;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The member's home: tabs over the user tab, the statistics and the settings tab; the first tab
 * opens at once.
 */
public class HomeFragment extends Fragment implements IHome, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabs_home)
    CustomTabLayout tabs_home;

    /**
     * Makes the fragment a tab shows.
     */
    private interface TabContent {
        /**
         * Called only when its tab is shown, so only that tab's fragment exists.
         */
        Fragment create();
    }

    /**
     * Entry i is the factory of tab i; addTab appends to both in the same step.
     */
    private final List<TabContent> tabContents = new ArrayList<>();
    private IHomePresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new HomePresenterImpl(this);
        presenter.onCreate();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    //region IHome
    @Override
    public void setupTab() {
        // Clearing both first lets setupTab run again without duplicating tabs.
        tabContents.clear();
        tabs_home.removeAllTabs();
        addTab(R.string.txt_tab_home_user, new TabContent() {
            @Override
            public Fragment create() {
                return new UserTabFragment();
            }
        });
        addTab(R.string.txt_tab_home_statistics, new TabContent() {
            @Override
            public Fragment create() {
                return MyActivityFragment.newInstance();
            }
        });
        addTab(R.string.txt_tab_home_settings, new TabContent() {
            @Override
            public Fragment create() {
                return new ConfigurationTabFragment();
            }
        });
        // Attached after the tabs are added. Because addTab passes false, no tab is selected while
        // adding, and showTab(0) shows the first content directly.
        tabs_home.addOnTabSelectedListener(this);
        showTab(0);
    }
    //endregion

    //region TabLayout.OnTabSelectedListener
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
    //endregion

    //region Metodos Private
    private void addTab(@StringRes int title, TabContent content) {
        tabContents.add(content);
        tabs_home.addTab(tabs_home.newTab().setText(title), false);
    }

    private void showTab(int position) {
        // The child fragment manager ties the tab fragments to this fragment's lifecycle, and
        // replace drops the previous tab's fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.container_home, tabContents.get(position).create()).commit();
    }
    //endregion
}
