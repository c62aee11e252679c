/*
 * Shows the message and button used when no data source is selected. onCreateView inflates the
 * layout, binds the text view and button, applies the app font and string resources, and creates a
 * presenter with this fragment as its view. A tap on the button is passed to the presenter.
 * navigateToChangeMainDataSource opens the screen for choosing a source with a slide animation.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.ChangeDataSourceActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.IMyActivityNoSourcePresenter;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.MyActivityNoSourcePresenterImpl;
import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityNoSourceView;

/**
 * @see IMyActivityNoSourceView
 */
public class MyActivityNoSourceFragment extends Fragment implements IMyActivityNoSourceView {
  private IMyActivityNoSourcePresenter presenter;
  private Unbinder unbinder;
  @BindView(R.id.tv_no_data_msg) TextView noDataMsg;
  @BindView(R.id.btn_no_data) Button noDataButton;

  public static MyActivityNoSourceFragment newInstance() {
    MyActivityNoSourceFragment fragment = new MyActivityNoSourceFragment();
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_activity_no_data_source, container, false);

    // Bind Views
    unbinder = ButterKnife.bind(this, view);

    // Init UI
    setFont();
    // setFont and setText use the bound fields, so both must stay after the bind call.
    setText();

    // Init MVP
    presenter = new MyActivityNoSourcePresenterImpl(this);

    return view;
  }

  private void setFont() {
    Funciones.setFont(getActivity(), noDataMsg);
    Funciones.setFont(getActivity(), noDataButton);
  }

  private void setText() {
    noDataMsg.setText(R.string.txt_my_activity_no_data_source_msg);
    noDataButton.setText(R.string.txt_my_activity_no_data_source_button);
  }

  @OnClick(R.id.btn_no_data) public void onSelectDataSourceClick() {
    presenter.onSelectDataSourceClick();
  }

  @Override public void navigateToChangeMainDataSource() {
    // getActivity() returns null once the fragment is detached, so this must run while attached;
    // the transition override follows start so it applies to that launch.
    ChangeDataSourceActivity.start(getActivity());
    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
  }

  @Override public void onDestroyView() {
    // Clears noDataMsg, noDataButton and the click listener; the fields stay null until the next
    // onCreateView binds again.
    unbinder.unbind();
    super.onDestroyView();
  }
}
