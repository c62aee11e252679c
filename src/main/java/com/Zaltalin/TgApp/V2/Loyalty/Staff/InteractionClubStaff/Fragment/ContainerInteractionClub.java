/*
 * Fragment for the staff club-interaction section. It inflates the totals and tab layout, hands
 * control to its presenter, and lets the presenter call back to show loading, build the tabs and
 * fill in the totals. The tabs are built only after the presenter reports a successful load, so
 * the tab fragments find their data ready. Errors show a short toast.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.ContainerInteractionClubPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.IContainerInteractionClubPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerInteractionClub;

/**
 * Staff section "interaction with the club": the totals and two tabs made once the data is loaded.
 */
public class ContainerInteractionClub extends Fragment implements IContainerInteractionClub {

    private ProgressBar pb_loading;
    private TextView tv_feedbackReceived;
    private TextView tv_pointsEarned;
    private CustomTabLayout tabs;
    private ViewPager pager;
    private IContainerInteractionClubPresenter presenter;

    /**
     * A new presenter and request are made on every view creation; the view fields must be
     * assigned before presenter.onResume, which shows the loading bar at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_interaction_club_loyalty, container, false);
        pb_loading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        tv_feedbackReceived = (TextView) rootView.findViewById(R.id.tv_feedbackReceived);
        tv_pointsEarned = (TextView) rootView.findViewById(R.id.tv_pointsEarned);
        tabs = (CustomTabLayout) rootView.findViewById(R.id.tabs);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        Funciones.setFont(getActivity(), tv_feedbackReceived);
        Funciones.setFont(getActivity(), tv_pointsEarned);

        presenter = new ContainerInteractionClubPresenterImpl(this);
        presenter.onResume();
        return rootView;
    }

    @Override
    public void showLoading() {
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void setTabs() {
        // Tabs are child fragments of this one, so they live and die with it; position 0 is the
        // interaction tab, any other position the points tab.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new ContainerTabInteractionClubOption1() : new ContainerTabInteractionClubOption2();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.txt_tab_interaction_club : R.string.txt_tab_points_club);
            }
        });
        // Called after the adapter is set, so the tab labels come from getPageTitle.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public void setDetails(DetailsInteractionClub details) {
        // The feedback count is an int and the points a string, each filled into its own format
        // string.
        tv_feedbackReceived.setText(getString(R.string.txt_feedback_received, details.getFeedbackReceived()));
        tv_pointsEarned.setText(getString(R.string.txt_points_feedback_earned, details.getPointsFeedbackEarned()));
    }

    @Override
    public void onError() {
        // Any exception from showing the toast is printed and dropped, so a late error does not
        // crash the screen.
        try {
            Toast.makeText(getActivity(), R.string.error_generic_loyalti, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the load and detaches the view before the fragment is torn down, so a late
        // answer touches no views.
        presenter.onDestroy();
        super.onDestroy();
    }
}
