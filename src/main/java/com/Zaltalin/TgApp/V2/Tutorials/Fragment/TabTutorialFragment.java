/*
 * Shows one page of the tutorial. The position passed to newInstance is kept in the arguments and,
 * each time the view is created, selects which of seven presenters drives the page. The fragment
 * implements every tab's view interface, so any presenter can call setData to fill the title and
 * subtitle, and finish to end the tutorial. Lifecycle calls are forwarded: onResume goes to the
 * presenter, and onDestroyView calls the presenter's onDestroy before the views are unbound. A
 * click on the close icon reaches the presenter as that icon's view id.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorials;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ITabTutorialPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialActivityPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialAwardsPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialDietsPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialHealthPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialLoginPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialReservationPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialTrainingPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialActivity;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialAwards;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialDiets;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialHealth;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialLogin;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialReservation;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialTraining;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * One page of the tutorial; its position picks the tab's presenter.
 */
public class TabTutorialFragment extends Fragment implements ITabTutorialLogin, ITabTutorialActivity, ITabTutorialTraining,
        ITabTutorialReservation, ITabTutorialDiets, ITabTutorialAwards, ITabTutorialHealth {
    /**
     * Page count returned by the pager adapter. Positions 0 to 5 each have their own case in
     * createPresenter, and 6 or any higher position falls to the health presenter.
     */
    public static final int TABS = 7;
    private static final String POSITION = "POSITION";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    private ITabTutorialPresenter presenter;
    private Unbinder unbinder;

    /**
     * Keeping the position in the arguments rather than a field lets it survive when the framework
     * recreates the fragment through its no-argument constructor.
     */
    public static TabTutorialFragment newInstance(int position) {
        TabTutorialFragment fragment = new TabTutorialFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tutorial, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Fonts are applied after binding, because tv_title and tv_subtitle are null before it.
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        // Requires the fragment to have been built by newInstance; without arguments
        // getArguments() returns null and this line throws.
        presenter = createPresenter(getArguments().getInt(POSITION));
        return view;
    }

    /**
     * Example: position 3 gives the reservation presenter; 6, or any value above 6, gives the
     * health presenter.
     */
    private ITabTutorialPresenter createPresenter(int position) {
        switch (position) {
            case 0:
                return new TabTutorialLoginPresenterImpl(this);
            case 1:
                return new TabTutorialActivityPresenterImpl(this);
            case 2:
                return new TabTutorialTrainingPresenterImpl(this);
            case 3:
                return new TabTutorialReservationPresenterImpl(this);
            case 4:
                return new TabTutorialDietsPresenterImpl(this);
            case 5:
                return new TabTutorialAwardsPresenterImpl(this);
            default:
                return new TabTutorialHealthPresenterImpl(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while the text views are still bound; after unbind they are
        // null, so a later setData would throw.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.iv_closeView)
    void onCloseClick() {
        // Passes the icon's id so the presenter's onClickListener can tell which view was clicked.
        presenter.onClickListener(R.id.iv_closeView);
    }

    @Override
    public void setData(TutorialData data) {
        // The ints are passed to the setText overload that takes a string resource id.
        tv_title.setText(data.getTitle());
        tv_subtitle.setText(data.getText());
    }

    /**
     * Closing the page closes the tutorial.
     */
    @Override
    public void finish() {
        // getActivity() is null once the fragment is detached, so a late call does nothing; the
        // cast assumes ContainerTutorials is the host.
        if (getActivity() != null) {
            ((ContainerTutorials) getActivity()).onTutorialClosed();
        }
    }
}
