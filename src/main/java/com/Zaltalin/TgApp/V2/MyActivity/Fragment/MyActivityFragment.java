/*
 * Hosts the My Activity screen and swaps in a child fragment that matches the current main data
 * source. onCreateView inflates the layout, binds views, then creates the presenter and calls its
 * onCreate. onResume forwards to the presenter, which works because onResume runs after
 * onCreateView. The presenter's results come back through setDataSource or updateDataSource, and
 * createFragment picks the child that replaces whatever is in the placeholder container.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.IMyActivityPresenter;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.MyActivityPresenterImpl;
import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityView;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

/**
 * @see IMyActivityView
 */
public class MyActivityFragment extends Fragment implements IMyActivityView {
  private IMyActivityPresenter presenter;
  /**
   * The source last shown; updateDataSource compares against it to skip replacing the child
   * needlessly.
   */
  private DataSource dataSource;
  private Unbinder unbinder;

  public static MyActivityFragment newInstance() {
    MyActivityFragment fragment = new MyActivityFragment();
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_activity, container, false);

    // Bind Views
    unbinder = ButterKnife.bind(this, view);

    // Init MVP
    presenter = new MyActivityPresenterImpl(this);
    // The presenter is built with this fragment as its view and is started only after the layout
    // is bound.
    presenter.onCreate();

    return view;
  }

  @Override public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override public void onDestroyView() {
    // Drops the view references set at bind time; a second unbind on the same binding throws, so
    // each onCreateView must pair with exactly one of these.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override public void setDataSource(DataSource dataSource) {
    // A failure in building the child or committing the transaction is printed and reported to the
    // application instead of being thrown; the source field is already updated by then.
    try {
      this.dataSource = dataSource;

      // The child fragment manager places the replaced fragment inside this fragment's
      // placeholder, so it follows this fragment's lifecycle.
      FragmentTransaction ft = getChildFragmentManager().beginTransaction();
      ft.replace(R.id.my_activity_placeholder, createFragment());
      ft.commit();
    } catch (Exception e) {
      e.printStackTrace();
      ClassApplication.getInstance().reportException(e);
    }
  }

  @Override public void updateDataSource(DataSource dataSource) {
    // Null-safe inequality: stored null and new null skips; stored null and new non-null replaces;
    // two equal sources skip, so repeated identical updates do not rebuild the child.
    if (this.dataSource == null ? dataSource != null : !this.dataSource.equals(dataSource)) {
      setDataSource(dataSource);
    }
  }

  /**
   * A null source shows the "no source" screen. GOOGLE_FIT_APP shows the app activity screen,
   * WEARABLE gives no fragment, and any other type throws.
   */
  private Fragment createFragment() {
    Fragment fragment;
    if (dataSource == null) {
      fragment = MyActivityNoSourceFragment.newInstance();
    } else {
      switch (dataSource.type) {
        case DataSource.Type.WEARABLE: { // TG Band
          // The band yields a null fragment, which is passed on to replace().
          fragment = null;
          break;
        }
        case DataSource.Type.GOOGLE_FIT_APP: { // Google Fit
          fragment = MyActivityAppFragment.newInstance(dataSource);
          break;
        }
        default: {
          // setDataSource catches this, so an unsupported type reaches reportException and no
          // transaction is committed.
          throw new IllegalArgumentException("This type of data source is not supported: type=" + dataSource.type);
        }
      }
    }
    return fragment;
  }
}
