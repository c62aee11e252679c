/*
 * Shows the daily data of one DataSource. newInstance puts the source in the fragment's arguments,
 * and onCreateView binds the views, sets up the RecyclerView with an AppDayDataAdapter and builds
 * MyActivityAppPresenterImpl for that source. The presenter then drives units, sync state and data
 * through the view methods. The swipe and the scroll-top button send events to the presenter, and
 * onDestroyView stops the presenter before the views are unbound.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.Common.Devices.Data.IAppDayData;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyActivity.Adapter.AppDayDataAdapter;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.IMyActivityAppPresenter;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.MyActivityAppPresenterImpl;
import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityAppView;

import java.util.List;

/**
 * The daily activity of one data source, newest day first; a swipe down synchronizes it.
 *
 * @see IMyActivityAppView
 */
public class MyActivityAppFragment extends Fragment implements IMyActivityAppView {
  /**
   * Key shared by newInstance, which stores the source, and onCreateView, which reads it back.
   */
  private static final String ARG_DATA_SOURCE = "DATA_SOURCE";

  private IMyActivityAppPresenter presenter;
  private Unbinder unbinder;
  private AppDayDataAdapter adapter;
  @BindView(R.id.recyclerview) RecyclerView recyclerView;
  @BindView(R.id.swipe_container) SwipeRefreshLayout swipeLayout;
  @BindView(R.id.fab_scroll_top) FloatingActionButton scrollTopFab;

  public static MyActivityAppFragment newInstance(DataSource dataSource) {
    MyActivityAppFragment fragment = new MyActivityAppFragment();
    Bundle args = new Bundle();
    // Keeping the source in the arguments lets a re-created fragment find it again.
    args.putParcelable(ARG_DATA_SOURCE, dataSource);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_activity_app, container, false);

    // Bind Views
    unbinder = ButterKnife.bind(this, view);

    // Init UI
    adapter = new AppDayDataAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    // A swipe asks the presenter to synchronize; the spinner stops in showData or
    // showSynchronizingError.
    swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        presenter.onSynchronizeClick();
      }
    });

    // Init MVP
    presenter = new MyActivityAppPresenterImpl(this, (DataSource) getArguments().getParcelable(ARG_DATA_SOURCE));
    presenter.onCreate();

    return view;
  }

  @OnClick(R.id.fab_scroll_top) public void onScrollTopClick() {
    presenter.onScrollToTopClick();
  }

  @Override public void onDestroyView() {
    // The presenter is stopped before unbind clears the view fields its callbacks use.
    presenter.onDestroy();
    unbinder.unbind();
    super.onDestroyView();
  }

  //region IMyActivityAppView
  @Override public void setUnits(boolean meter, boolean kg, boolean cubicCentimiter) {
    adapter.setUnits(meter, kg, cubicCentimiter);
  }

  @Override public void enableSynchronization() {
    swipeLayout.setEnabled(true);
  }

  @Override public void disableSynchronization() {
    swipeLayout.setEnabled(false);
  }

  @Override public void showSynchronizing(float progress) {
    // The progress value is not shown; the swipe spinner only shows that a sync is running.
    swipeLayout.setRefreshing(true);
  }

  @Override public void showSynchronizingError(@StringRes int messageId) {
    swipeLayout.setRefreshing(false);
    Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
  }

  @Override public void scrollToTop() {
    recyclerView.smoothScrollToPosition(0);
  }

  @Override public void showData(@Nullable List<? extends IAppDayData> data) {
    // The spinner stops whether the data came from a sync or from the first load; a null list
    // shows as empty.
    swipeLayout.setRefreshing(false);
    adapter.setData(data);
  }
  //endregion
}
